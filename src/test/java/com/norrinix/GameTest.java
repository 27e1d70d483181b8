/*
 * Plays whole rounds through Phone, each test starting with a new game opened from the menu's play
 * button. Checks the screen text, the pools, the ship's health and position, and GameData after
 * given numbers of frames.
 */
package com.norrinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.norrinix.base.Enemy.EnemyShip;
import com.norrinix.base.GameData;
import com.norrinix.base.player.AnimatedBullet;
import com.norrinix.host.Phone;
import com.norrinix.manager.SceneManager;
import com.norrinix.scene.GameScene;

import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game, from the menu's play button. Enemies come and ships fire only after "go" (2 s). */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private final Phone phone = new Phone();
    private GameScene game;

    @Before
    public void play() throws Exception {
        phone.start(true);
        phone.play("wait 0.2 touch 240 320");
        game = (GameScene) SceneManager.getInstance().getCurrentScene();
        // Reading the screen once clears the sounds played while starting, so later checks see
        // only new ones.
        phone.screen();
    }

    private void assertShows(boolean shown, String... parts) throws Exception {
        String screen = phone.screen();
        for (String part : parts) {
            assertEquals(part + " in\n" + screen, shown, screen.contains(part));
        }
    }

    /** Three enemy bullets on the ship: three hits in one update. */
    private void hitThreeTimes() throws Exception {
        for (int i = 0; i < 3; i++) {
            // All three bullets sit on the ship, so the next checkEntities pass counts three hits.
            game.enemyBulletPool.obtainSprite(game.ship.getX(), game.ship.getY());
        }
        // 0.02 s × 60 rounds to one frame.
        phone.play("wait 0.02");
    }

    @Test
    public void aGameBeginsWithReadyAndGoThenEnemiesComeAndTheShipFires() throws Exception {
        // The second background copy sits 800 above the first: 400 + 800 = 1200.
        assertShows(true, "gfx/main/back.png at 240,400", "gfx/main/back.png at 240,1200",
                "gfx/main/ship2.png tile 0 at 240,100", "gfx/main/ready.png", "hud\n  text \"Score: 0\"");
        phone.play("wait 1.5");
        // 1.5 s is 90 updates of 2 pixels: 400 − 180 = 220. go is up since the 1 s timer.
        assertShows(true, "gfx/main/go.png", "gfx/main/back.png at 240,220");
        assertShows(false, "ready.png", "enemy2.png", "meci.png", "shot.ogg");
        phone.play("wait 1");
        assertShows(true, "gfx/main/enemy2.png", "gfx/main/meci.png", "shot.ogg");
        assertShows(false, "go.png");
        assertEquals(240, game.ship.getX(), 0);
    }

    @Test
    public void tiltingMovesTheShipToThatSideUpToTheEdge() throws Exception {
        phone.play("tilt -5 0");
        Vector2Pool.obtain(9, 0); // another user of the vector pool
        phone.play("wait 0.5");
        // A tilt of −5 moves the ship 5 pixels right per frame, so 30 frames give 150.
        assertEquals(240 + 30 * 5, game.ship.getX(), 0.01);
        phone.play("wait 1");
        // The ship stops 32, its half width, from the right edge.
        assertEquals(480 - 32, game.ship.getX(), 0.01);
        phone.play("tilt 9 0 wait 1");
        // Moving 9 pixels left a frame, the 416 pixels to x 32 take about 47 frames, within the
        // second.
        assertEquals(32, game.ship.getX(), 0.01);
    }

    @Test
    public void shootingAnEnemyExplodesItScoresAndRecyclesBoth() throws Exception {
        EnemyShip enemy = game.enemyPool.obtainSprite(200, 400);
        // The bullet overlaps the enemy, so one frame brings the hit.
        AnimatedBullet bullet = game.bulletPool.obtainSprite(210, 410);
        phone.play("wait 0.02");
        assertShows(true, "gfx/main/explosion2.png tile 0 at 200,400", "hud\n  text \"Score: 50\"", "sounds bomb.ogg\n");
        assertEquals(50, game.hudScore.getScore());
        assertFalse(enemy.isVisible());
        assertFalse(bullet.isVisible());
        // A recycled item is the next one its pool hands out.
        assertSame(enemy, game.enemyPool.obtainPoolItem());
        assertFalse(enemy.isKilled());
        assertSame(bullet, game.bulletPool.obtainPoolItem());
        phone.play("wait 0.5");
        // The explosion plays once, and checkEntities detaches it within 0.5 s.
        assertShows(false, "explosion2.png");
    }

    @Test
    public void anEnemyShotFliesAtTheShipAndHitsIt() throws Exception {
        game.enemyPool.obtainSprite(400, 500).fire();
        // After 0.8 s the shot from 400,500 has not yet reached the ship at 240,100; by 1.2 s it
        // has.
        phone.play("wait 0.8");
        assertEquals(3, game.ship.getHealth());
        phone.play("wait 0.4");
        assertEquals(2, game.ship.getHealth());
        assertShows(false, "meci_neprijatelji.png");
    }

    @Test
    public void threeHitsEndTheGameAndAHigherScoreIsStoredAsTheBest() throws Exception {
        // The single kill's 50 beats this best, so it must be stored.
        GameData.getInstance().setBestScore(20);
        game.enemyPool.obtainSprite(200, 400);
        game.bulletPool.obtainSprite(200, 400);
        phone.interstitial().setLoaded(true);
        phone.play("wait 0.02");
        hitThreeTimes();
        assertEquals(0, game.ship.getHealth());
        assertTrue(game.ship.isKilled());
        assertShows(true, "gfx/main/menuboard.png", "text \"Score: 50\" at 240,470", "gfx/main/menu_reset.png",
                "gfx/main/menu_exit.png", "gfx/main/explosion2.png tile 0 at 240,100", "gameover.ogg", "interstitial shown");
        assertShows(false, "ship2.png at 240,100");
        assertEquals(50, GameData.getInstance().getmBestScore());
        // Over three more seconds, with play stopped, nothing spawns or fires.
        phone.play("wait 3");
        assertShows(false, "shot.ogg", "enemy2.png");
    }

    @Test
    public void restartBeginsAFreshGameAndExitOrBackShowTheBestScore() throws Exception {
        GameData.getInstance().setBestScore(70);
        hitThreeTimes();
        // A 0-point game leaves the best of 70 alone.
        assertEquals(70, GameData.getInstance().getmBestScore());
        phone.play("touch 150 330");
        GameScene fresh = (GameScene) SceneManager.getInstance().getCurrentScene();
        assertNotSame(game, fresh);
        assertEquals(0, fresh.hudScore.getScore());
        assertEquals(3, fresh.ship.getHealth());
        assertShows(true, "scene SCENE_GAME", "gfx/main/ready.png", "click.ogg");

        game = fresh;
        hitThreeTimes();
        // Exit opens a fresh menu with the best score and the banner back.
        phone.play("touch 330 330 wait 0.2");
        assertShows(true, "scene SCENE_MENU", "text \"Best Score: \\n70\"", "banner visible");
        // Plays again, then leaves the game with back, which also returns to the menu.
        phone.play("touch 240 320 back wait 0.2");
        assertShows(true, "scene SCENE_MENU", "text \"Best Score: \\n70\"");
    }
}
