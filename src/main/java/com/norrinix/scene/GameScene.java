/*
 * Runs one round on the update thread. createScene builds the background, pools, ship, HUD text
 * and the ready and go sprites. It then registers timers that fire and spawn only while playing,
 * plus a per-frame handler that scrolls, moves the ship and calls checkEntities. checkEntities
 * routes each bullet and enemy among the scene's children to a check that recycles it to its pool
 * or calls hitShip. The hit that empties health runs gameOver once: it freezes play, keeps the
 * best score, may send the score and shows a board whose buttons go through SceneManager.
 */
package com.norrinix.scene;

import com.norrinix.activity.GameActivity;
import com.norrinix.base.BaseScene;
import com.norrinix.base.Enemy.EnemyPool;
import com.norrinix.base.Enemy.EnemyShip;
import com.norrinix.base.GameData;
import com.norrinix.base.HudScore;
import com.norrinix.base.player.AnimatedBullet;
import com.norrinix.base.player.AnimatedBulletPool;
import com.norrinix.base.player.Bullet;
import com.norrinix.base.player.BulletPool;
import com.norrinix.base.player.PlayerShip;
import com.norrinix.manager.ResourcesManager;
import com.norrinix.manager.SFXManager;
import com.norrinix.manager.SceneManager;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * The game: a scrolling background, the player's ship steered by tilting, enemies flying down
 * along paths and shooting at the ship. "ready" and "go" come first; three hits end the game with
 * the score board. Fields that createScene sets have no initializers (see BaseScene).
 */
public class GameScene extends BaseScene {
	private static final int WIDTH = ResourcesManager.CAMERA_WIDTH;
	private static final int HEIGHT = ResourcesManager.CAMERA_HEIGHT;
	private static final float BACKGROUND_SPEED = 2;
	private static final float FIRE_SECONDS = 0.3f;
	private static final float SPAWN_SECONDS = 1.2f;
	private static final float ENEMY_PATH_SECONDS = 6;
	/** Each update, an enemy on screen fires with one chance in this many. */
	private static final int ENEMY_FIRE_CHANCE = 150;
	private static final String PLAYER_NAME = "Player";

	public AnimatedBulletPool bulletPool;
	public BulletPool enemyBulletPool;
	public EnemyPool enemyPool;
	public PlayerShip ship;
	public HudScore hudScore;
	private Cover back1, back2;
	private Text scoreText;
	private Random random;
	/** True from "go" until the game is over: enemies come and the ship fires. */
	private boolean playing;
	/**
	 * Set only by gameOver and never cleared, since a restart builds a new GameScene. It stops
	 * ship movement and every collision check.
	 */
	private boolean gameOver;

	@Override
	public void createScene() {
		hudScore = new HudScore();
		random = new Random();
		back1 = new Cover(WIDTH * .5f, HEIGHT * .5f, resourcesManager.mGameBackgroundRegion, vbom);
		// The second copy starts one image height above the first, so the two cover the screen
		// between them as both scroll.
		back2 = new Cover(WIDTH * .5f, HEIGHT * .5f + back1.getHeight(), resourcesManager.mGameBackgroundRegion, vbom);
		back1.setSpeed(BACKGROUND_SPEED);
		back2.setSpeed(BACKGROUND_SPEED);
		attachChild(back1);
		attachChild(back2);
		// Each pool is given this scene, and checkEntities finds their bullets and enemies among
		// the scene's children.
		bulletPool = new AnimatedBulletPool(resourcesManager.mBulletTextureRegion, this);
		enemyBulletPool = new BulletPool(resourcesManager.mEnemyBulletTextureRegion, this);
		enemyPool = new EnemyPool(resourcesManager.Enemy2TextureRegion, this);
		ship = new PlayerShip(WIDTH * .5f, 100, resourcesManager.mShipTextureRegion, this);
		attachChild(ship);

		HUD hud = new HUD();
		// Capacity of 20 characters: "Score: " plus up to 13 digits.
		scoreText = new Text(100, 770, resourcesManager.font, "Score: 0", 20, vbom);
		hud.attachChild(scoreText);
		camera.setHUD(hud);

		final Sprite ready = new Sprite(WIDTH * .5f, HEIGHT * .5f, resourcesManager.ReadyTextureRegion, vbom);
		final Sprite go = new Sprite(WIDTH * .5f, HEIGHT * .5f, resourcesManager.GoTextureRegion, vbom);
		go.setVisible(false);
		attachChild(ready);
		attachChild(go);
		// One-shot timers counted from scene creation. At 1 s ready gives way to go, and at 2 s go
		// disappears and play begins.
		registerUpdateHandler(new TimerHandler(1, new ITimerCallback() {
			public void onTimePassed(TimerHandler pTimerHandler) {
				ready.detachSelf();
				go.setVisible(true);
			}
		}));
		registerUpdateHandler(new TimerHandler(2, new ITimerCallback() {
			public void onTimePassed(TimerHandler pTimerHandler) {
				go.detachSelf();
				// If the game already ended before go, playing stays false.
				playing = !gameOver;
			}
		}));
		// These repeating timers tick from the start but act only while playing, so nothing fires
		// or spawns before go or after game over.
		registerUpdateHandler(new TimerHandler(FIRE_SECONDS, true, new ITimerCallback() {
			public void onTimePassed(TimerHandler pTimerHandler) {
				if (playing) {
					ship.fire();
				}
			}
		}));
		registerUpdateHandler(new TimerHandler(SPAWN_SECONDS, true, new ITimerCallback() {
			public void onTimePassed(TimerHandler pTimerHandler) {
				if (playing) {
					spawnEnemy();
				}
			}
		}));
		// The background keeps scrolling after game over; only the ship stops.
		registerUpdateHandler(new IUpdateHandler() {
			public void onUpdate(float pSecondsElapsed) {
				back1.update();
				back2.update();
				if (!gameOver) {
					ship.move();
				}
				checkEntities();
			}

			public void reset() {
			}
		});
	}

	private float randomX(float halfWidth) {
		// Keeps the whole sprite on screen. With halfWidth 32, 32 + r × (480 − 64) gives 32 up to
		// just under 448.
		return halfWidth + random.nextFloat() * (WIDTH - 2 * halfWidth);
	}

	private void spawnEnemy() {
		// Enemies start half their height above the top edge. They pass through a random x at
		// mid-height and end at y equal to minus their width, below the bottom.
		float half = resourcesManager.Enemy2TextureRegion.getWidth() * .5f;
		float top = HEIGHT + resourcesManager.Enemy2TextureRegion.getHeight() * .5f;
		float x = randomX(half);
		EnemyShip enemy = enemyPool.obtainSprite(x, top);
		enemy.follow(new PathModifier.Path(3).to(x, top).to(randomX(half), HEIGHT * .5f).to(randomX(half), -2 * half),
				x, top, ENEMY_PATH_SECONDS);
	}

	private boolean isOffScreen(Entity entity) {
		// True once the centre is more than half the sprite's size past an edge. For a 64-high
		// sprite that is y below −32 or above HEIGHT + 32.
		return entity.getY() < -entity.getHeight() * .5f || entity.getY() > HEIGHT + entity.getHeight() * .5f
				|| entity.getX() < -entity.getWidth() * .5f || entity.getX() > WIDTH + entity.getWidth() * .5f;
	}

	/** Hits, ships and bullets that left the screen, and finished explosions. */
	private void checkEntities() {
		// A snapshot is taken because the checks detach children and explode attaches new ones
		// mid-loop. Explosions added now are seen on the next update.
		ArrayList<Entity> children = new ArrayList<Entity>();
		for (int i = 0; i < getChildCount(); i++) {
			children.add(getChildByIndex(i));
		}
		for (Entity child : children) {
			// Invisible children are skipped, and once the game is over no bullet or enemy is
			// checked.
			boolean active = child.isVisible() && !gameOver;
			if (child instanceof AnimatedBullet) {
				if (active) {
					checkPlayerBullet((AnimatedBullet) child, children);
				}
			} else if (child instanceof Bullet) {
				if (active) {
					checkEnemyBullet((Bullet) child);
				}
			} else if (child instanceof EnemyShip) {
				if (active) {
					checkEnemy((EnemyShip) child);
				}
			} else if (child instanceof AnimatedSprite && child != ship && !((AnimatedSprite) child).isAnimationRunning()) {
				detachChild(child);
			}
		}
	}

	private void checkPlayerBullet(AnimatedBullet bullet, ArrayList<Entity> children) {
		for (Entity child : children) {
			// The first visible enemy touched takes the hit. The return keeps one bullet from
			// scoring twice and skips the off-screen test.
			if (child instanceof EnemyShip && child.isVisible() && bullet.collidesWith(child)) {
				EnemyShip enemy = (EnemyShip) child;
				enemy.removeFromScene();
				// explode reads the enemy's position, so it must run before the enemy goes back to
				// its pool.
				explode(enemy);
				enemyPool.recyclePoolItem(enemy);
				bullet.clearEntityModifiers();
				bulletPool.recyclePoolItem(bullet);
				hudScore.addPoints();
				scoreText.setText("Score: " + hudScore.getScore());
				SFXManager.playBomb(1, 1);
				return;
			}
		}
		if (isOffScreen(bullet)) {
			bullet.clearEntityModifiers();
			bulletPool.recyclePoolItem(bullet);
		}
	}

	private void checkEnemyBullet(Bullet bullet) {
		// Computed once, because the bullet is recycled before hitShip, which may end the game.
		boolean hit = bullet.collidesWith(ship);
		if (hit || isOffScreen(bullet)) {
			bullet.clearEntityModifiers();
			enemyBulletPool.recyclePoolItem(bullet);
		}
		if (hit) {
			hitShip();
		}
	}

	/** An enemy enters from above the top edge, so only leaving below or aside takes it away. */
	private void checkEnemy(EnemyShip enemy) {
		// Ramming costs the ship a hit, and the enemy leaves with no explosion and no points.
		if (enemy.collidesWith(ship)) {
			enemy.removeFromScene();
			enemyPool.recyclePoolItem(enemy);
			hitShip();
		} else if (enemy.getY() < HEIGHT && isOffScreen(enemy)) {
			enemy.clearEntityModifiers();
			enemyPool.recyclePoolItem(enemy);
		} else if (playing && enemy.getY() < HEIGHT && random.nextInt(ENEMY_FIRE_CHANCE) == 0) {
			enemy.fire();
		}
	}

	private void explode(Entity where) {
		AnimatedSprite explosion = new AnimatedSprite(where.getX(), where.getY(), resourcesManager.ExplosionTextureRegion, vbom);
		explosion.animate(GameActivity.ANIMATION_FRAMELENGTH, false);
		attachChild(explosion);
	}

	private void hitShip() {
		ship.hit();
		// The !gameOver test makes gameOver run only once, even if a later hit lowers health
		// further.
		if (ship.getHealth() <= 0 && !gameOver) {
			gameOver();
		}
	}

	/**
	 * The flags go first so checkEntities and the timers stop at once. The explosion is placed at
	 * the ship before the ship is removed.
	 */
	private void gameOver() {
		gameOver = true;
		playing = false;
		explode(ship);
		ship.kill();
		ship.removeFromScene();
		SFXManager.playGameOver(1, 1);
		final int score = hudScore.getScore();
		if (score > GameData.getInstance().getmBestScore()) {
			GameData.getInstance().setBestScore(score);
		}
		// Only scores above the stored third rank are sent. The send runs on a new thread, keeping
		// the network call off the update thread, and only when ScoreoID reports internet.
		if (score > GameData.getInstance().getRank3()) {
			new Thread(new Runnable() {
				public void run() {
					ScoreoID scoreoid = new ScoreoID();
					if (scoreoid.isHaveInternet(resourcesManager.context)) {
						scoreoid.setGameData("YOUR_SCOREOID_API_KEY", "YOUR_SCOREOID_GAME_ID", PLAYER_NAME, score);
					}
				}
			}).start();
		}
		// The board sits at the centre with the score at y 470, restart at x 150 and exit at x
		// 330, both buttons at y 330.
		attachChild(new Sprite(WIDTH * .5f, HEIGHT * .5f, resourcesManager.mBoardMenu, vbom));
		attachChild(new Text(WIDTH * .5f, 470, resourcesManager.font, "Score: " + score, 20, vbom));
		createBoardButton(150, resourcesManager.mRestartMenu, true);
		createBoardButton(330, resourcesManager.mExitMenu, false);
		resourcesManager.activity.showInterstitialAds();
	}

	/** RESTART starts a new game, EXIT goes back to the main menu. */
	private void createBoardButton(float x, ITextureRegion region, final boolean restart) {
		Sprite button = new Sprite(x, 330, region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Acts on release only but returns true for every event, so the button consumes
				// its touches.
				if (pSceneTouchEvent.isActionUp()) {
					SFXManager.playClick(1, 1);
					if (restart) {
						// SceneManager disposes this scene and builds a fresh GameScene.
						SceneManager.getInstance().loadGameScene(engine);
					} else {
						SceneManager.getInstance().loadMenuScene(engine);
					}
				}
				return true;
			}
		};
		registerTouchArea(button);
		attachChild(button);
	}

	@Override
	public void onBackKeyPressed() {
		SceneManager.getInstance().loadMenuScene(engine);
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_GAME;
	}

	@Override
	public void disposeScene() {
	}
}
