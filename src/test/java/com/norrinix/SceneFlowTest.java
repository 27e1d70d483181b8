/*
 * Launches the game afresh before each test and checks, through Phone's screen text, the
 * splash-to-menu handover, the sound toggle and its persistence, the ad board, the play button,
 * and pause and resume.
 */
package com.norrinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norrinix.base.GameData;
import com.norrinix.host.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The splash, the main menu and the way into the game, played from the start. */
@RunWith(RobolectricTestRunner.class)
public class SceneFlowTest {
    private final Phone phone = new Phone();

    @Before
    public void launch() throws Exception {
        phone.start(true);
    }

    private void assertShows(String... parts) throws Exception {
        String screen = phone.screen();
        for (String part : parts) {
            assertTrue(part + " in\n" + screen, screen.contains(part));
        }
    }

    @Test
    public void theSplashComesFirstThenTheMenu() throws Exception {
        // Right after start the splash is the scene and the music already plays.
        assertShows("scene SCENE_SPLASH\n  gfx/splash.png at 240,400", "music playing");
        phone.play("wait 0.2");
        String menu = phone.screen();
        assertFalse(menu, menu.contains("splash"));
        // Splitting into three pieces means two enemy sprites on the menu.
        assertEquals(3, menu.split("gfx/main/enemy2.png").length);
        // Pins the order of the menu's children: background, logo with BigPlane inside, play, best
        // score, then the ranking lines.
        assertTrue(menu, menu.matches("(?s)scene SCENE_MENU\n  gfx/menu/menu_background.png at 240,400.*"
                + "  gfx/menu/logo.png at 240,550 scale 1.00\n    gfx/main/BigPlane.png.*"
                + "  gfx/menu/play.png at 240,320.*text \"Best Score: \\\\n0\".*text \"World Ranking:\".*"
                + "text \"1\\) 500\".*text \"5\\) 20\".*music playing.*"));
        assertTrue(menu, menu.contains("gfx/menu/menu_sound.png tile 0 at 433,47"));
    }

    @Test
    public void theSoundToggleMutesUnmutesAndIsRemembered() throws Exception {
        // One toggle switches both music and sound off.
        phone.play("wait 0.2 touch 433 47");
        assertShows("menu_sound.png tile 1", "music paused");
        assertFalse(GameData.getInstance().getmMusicSwitch());
        assertFalse(GameData.getInstance().getmSoundSwitch());

        // A second launch reads the stored setting, so the toggle stays muted and the music does
        // not start.
        Phone again = new Phone();
        again.start(true);
        again.play("wait 0.2");
        assertTrue(again.screen().contains("menu_sound.png tile 1"));
        assertFalse(again.music().isPlaying());

        again.play("touch 433 47");
        assertTrue(again.screen().contains("menu_sound.png tile 0"));
        assertTrue(again.music().isPlaying());
        assertTrue(GameData.getInstance().getmMusicSwitch());
        assertTrue(GameData.getInstance().getmSoundSwitch());
    }

    @Test
    public void theBackKeyShowsTheAdBoardAndATapSlidesItAway() throws Exception {
        phone.play("wait 0.2 back wait 0.5");
        // After the 0.3 s slide, the board's centre is 64 below the top, at 736.
        assertShows("scene SCENE_MENU", "hud\n  ADboard at 240,736");
        phone.play("touch 240 736 wait 0.5");
        assertShows("hud\n  ADboard at 240,864");
    }

    @Test
    public void playGrowsWhilePressedAndOpensTheGameOnRelease() throws Exception {
        phone.play("wait 0.2 down 240 320");
        // Pressed but not released, play is scaled up and the menu stays.
        assertShows("scene SCENE_MENU", "gfx/menu/play.png at 240,320 scale 1.10", "banner visible");
        phone.play("up 240 320");
        assertShows("scene SCENE_GAME", "banner hidden");
    }

    @Test
    public void pauseStopsTheMusicAndResumeRestartsItUnlessMuted() throws Exception {
        phone.play("wait 0.2 pause");
        assertFalse(phone.music().isPlaying());
        phone.play("resume");
        assertTrue(phone.music().isPlaying());
        // While muted, a resume keeps the music paused.
        phone.play("touch 433 47 pause resume");
        assertFalse(phone.music().isPlaying());
        // Unmutes again, since the stored setting outlives this Phone and would reach later tests.
        phone.play("touch 433 47");
    }
}
