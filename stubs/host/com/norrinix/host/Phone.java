/*
 * Drives the game under Robolectric. start wires the score server, accelerometer and network and
 * launches the activity. act turns each text action into engine frames, touch, sensor or key
 * events, or lifecycle calls. screen walks the scene and HUD into text, adding music, banner and
 * interstitial state. A wait runs round(seconds × 60) updates of 1/60 s, so 0.02 s is one frame
 * and wait 0 runs none. soundsShown makes each screen report only sounds played since the previous
 * call.
 */
package com.norrinix.host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;
import com.norrinix.activity.GameActivity;
import com.norrinix.manager.SFXManager;
import com.norrinix.manager.SceneManager;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Scanner;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;

/**
 * The phone's part under Robolectric, and the game's start. It starts the score-server stand-in,
 * points ScoreoID at it, reports a connected network (none when the first action is "offline"),
 * launches GameActivity through its real lifecycle and plays the actions of the system property
 * "actions" in order, printing the screen before the first and after each:
 * wait S (the game's background threads end before each frame and at the end), touch X Y,
 * down X Y, up X Y, tilt X Y (an accelerometer reading), back, pause, resume.
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {
    private static final long FRAME_NANOS = 1000000000L / 60;
    public ActivityController<GameActivity> controller;
    public GameActivity activity;
    public ScoreServer server;
    private int soundsShown;

    @Test
    public void play() throws Exception {
        Scanner actions = new Scanner(System.getProperty("actions", "wait 1"));
        boolean online = !actions.hasNext("offline");
        if (!online) {
            actions.next();
        }
        start(online);
        System.out.println(screen());
        while (actions.hasNext()) {
            String action = act(actions);
            System.out.println("> " + action + "\n" + screen());
        }
        server.stop();
    }

    /** Starts the score server and launches the game, with or without a connected network. */
    public void start(boolean online) throws Exception {
        server = new ScoreServer("stubs/scores.txt");
        System.setProperty("scoreoid.api", server.url());
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED) : null);
        soundsShown = Sound.PLAYED.size();
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
    }

    /** Plays the actions in order, without printing. */
    public void play(String actions) throws Exception {
        Scanner scanner = new Scanner(actions);
        while (scanner.hasNext()) {
            act(scanner);
        }
    }

    /** Plays the next action and answers it with its arguments. */
    private String act(Scanner actions) throws Exception {
        String action = actions.next();
        switch (action) {
            case "wait":
                float seconds = actions.nextFloat();
                for (int frame = 0; frame < Math.round(seconds * 60); frame++) {
                    joinBackgroundThreads();
                    activity.getEngine().onUpdate(FRAME_NANOS);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                joinBackgroundThreads();
                return action + " " + seconds;
            case "touch":
            case "down":
            case "up":
                float x = actions.nextFloat(), y = actions.nextFloat();
                if (!action.equals("up")) {
                    activity.getEngine().onTouchEvent(TouchEvent.obtain(x, y, TouchEvent.ACTION_DOWN));
                }
                if (!action.equals("down")) {
                    activity.getEngine().onTouchEvent(TouchEvent.obtain(x, y, TouchEvent.ACTION_UP));
                }
                shadowOf(Looper.getMainLooper()).idle();
                return action + " " + x + " " + y;
            case "tilt":
                float[] values = {actions.nextFloat(), actions.nextFloat(), 0};
                shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
                        SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                                .setValues(values).setTimestamp(0).build());
                return action + " " + values[0] + " " + values[1];
            case "back":
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            case "pause":
                controller.pause();
                break;
            case "resume":
                controller.resume();
                break;
            default:
                throw new IllegalArgumentException("Unknown action: " + action);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return action;
    }

    /** The game's background threads (the ranking, a score sent) end before the next frame. */
    private static void joinBackgroundThreads() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread != Thread.currentThread() && thread.getName().startsWith("Thread-")) {
                thread.join(10000);
            }
        }
    }

    public Music music() throws Exception {
        return (Music) field(SFXManager.class, null, "mMusic");
    }

    public InterstitialAd interstitial() throws Exception {
        return (InterstitialAd) field(GameActivity.class, activity, "interstitialAd");
    }

    private static Object field(Class<?> type, Object owner, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** What the screen shows now, and the sounds played since the last call. */
    public String screen() throws Exception {
        StringBuilder out = new StringBuilder("scene " + SceneManager.getInstance().getCurrentScene().getSceneType() + "\n");
        describe(activity.getEngine().getScene(), "  ", out);
        HUD hud = activity.getEngine().getCamera().getHUD();
        if (hud != null) {
            out.append("hud\n");
            describe(hud, "  ", out);
        }
        out.append("music ").append(music().isPlaying() ? "playing" : "paused").append("\nsounds");
        synchronized (Sound.PLAYED) {
            for (String sound : Sound.PLAYED.subList(soundsShown, Sound.PLAYED.size())) {
                out.append(' ').append(sound);
            }
            soundsShown = Sound.PLAYED.size();
        }
        out.append("\nbanner ").append(GameActivity.adView.getVisibility() == View.VISIBLE ? "visible" : "hidden");
        return out.append(", interstitial ").append(interstitial().isShown() ? "shown" : "not shown").toString();
    }

    private static void describe(Entity parent, String indent, StringBuilder out) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            Entity child = parent.getChildByIndex(i);
            if (!child.isVisible()) {
                continue;
            }
            out.append(indent);
            if (child instanceof Text) {
                out.append("text \"").append(((Text) child).getText().toString().replace("\n", "\\n")).append('"');
            } else if (child instanceof Sprite) {
                out.append(((Sprite) child).getTextureRegion());
                if (child instanceof AnimatedSprite) {
                    out.append(" tile ").append(((AnimatedSprite) child).getCurrentTileIndex());
                }
            } else {
                out.append(child.getClass().getSimpleName());
            }
            out.append(String.format(Locale.ROOT, " at %.0f,%.0f scale %.2f%n", child.getX(), child.getY(), child.getScaleX()));
            describe(child, indent + "  ", out);
        }
    }
}
