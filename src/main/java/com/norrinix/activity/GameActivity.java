/*
 * Runs the game as an AndEngine activity with a fixed-portrait 480x800 camera, a frame-limited
 * engine, a render surface with a banner ad laid over its top edge, and an interstitial ad that
 * loads again after each close. Startup goes through the engine's callbacks in order:
 * ResourcesManager is prepared, the splash scene is created and music starts, then a one-shot 0.1
 * second timer switches to the menu scene. Pause and resume save or load preferences, pause or
 * resume music once the game has loaded, and turn the accelerometer off or on. Accelerometer
 * readings are kept in gravity as pooled vectors. The ad methods post their work to the UI thread,
 * because Android views may only be changed there.
 */
package com.norrinix.activity;

import android.content.res.Configuration;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.badlogic.gdx.math.Vector2;
import com.norrinix.manager.ResourcesManager;
import com.norrinix.manager.SFXManager;
import com.norrinix.manager.SceneManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity implements IAccelerationListener {
    /**
     * World size in pixels for the ShakeCamera; FillResolutionPolicy stretches this area to fill
     * the device screen.
     */
    public static final int CAMERA_WIDTH = 480;
    public static final int CAMERA_HEIGHT = 800;
    /**
     * Passed to LimitedFPSEngine as its frames-per-second cap, so updates run at most 60 times a
     * second.
     */
    public static final int ANIMATION_FRAMELENGTH = 60;
    public static final String MYPREFS = "GAME";
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private static final String FULLAD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
    public boolean DEBUG = true;
    /**
     * Static, so it can be reached without an activity reference; it is null until
     * onSetContentView runs, and showBannerAds and hideBannerAds dereference it.
     */
    public static AdView adView;
    private ShakeCamera camera;
    private InterstitialAd interstitialAd;
    /**
     * Kept from the first onCreateScene call so that reset can run that step again with the same
     * callback.
     */
    private IGameInterface.OnCreateSceneCallback createSceneCallback;
    /**
     * Latest accelerometer x and y, taken from Vector2Pool; null until the first reading arrives.
     */
    public Vector2 gravity;
    public boolean mMotionStreaking = false;
    public int LastTwo = 0;
    public int LastOne = 0;

    /**
     * Can be called from the engine's update thread; the visibility change itself runs later on
     * the UI thread.
     */
    public void showBannerAds() {
        runOnUiThread(new Runnable() {
            public void run() {
                adView.setVisibility(View.VISIBLE);
            }
        });
    }

    public void hideBannerAds() {
        runOnUiThread(new Runnable() {
            public void run() {
                adView.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * If no ad has finished loading yet, the call does nothing, and no show is queued for later.
     */
    public void showInterstitialAds() {
        runOnUiThread(new Runnable() {
            public void run() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });
    }

    public void loadInterstitialAds() {
        runOnUiThread(new Runnable() {
            public void run() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    @Override
    protected void onSetContentView() {
        final FrameLayout frameLayout = new FrameLayout(this);
        final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(FULLAD_UNIT_ID);
        // Preload the next interstitial once the current one is dismissed
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        // First load, so an ad can be ready before the first showInterstitialAds call.
        loadInterstitialAds();

        adView = new AdView(GameActivity.this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
        adView.refreshDrawableState();
        adView.loadAd(new AdRequest.Builder().build());
        // Transparent background, so the game stays visible around a banner that is narrower than
        // the screen.
        adView.setBackgroundColor(0x00000000);
        adView.setVisibility(View.VISIBLE);
        final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        mRenderSurfaceView = new RenderSurfaceView(GameActivity.this);
        // The surface renders through mEngine, so the engine must already exist when this view is
        // built.
        mRenderSurfaceView.setRenderer(mEngine, GameActivity.this);
        final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(BaseGameActivity.createSurfaceViewLayoutParams());
        frameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
        // Added after the render surface, so the banner is drawn above the game and is anchored to
        // the top by Gravity.TOP.
        frameLayout.addView(adView, adViewLayoutParams);
        this.setContentView(frameLayout, frameLayoutLayoutParams);

    }

    @Override
    public void onConfigurationChanged(final Configuration pNewConfig) {
        super.onConfigurationChanged(pNewConfig);
    }

    @Override
    public Engine onCreateEngine(final EngineOptions pEngineOptions) {
        return new LimitedFPSEngine(pEngineOptions, ANIMATION_FRAMELENGTH);
    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        // Kept in a field because onCreateResources passes the same camera to ResourcesManager.
        camera = new ShakeCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        // The first argument asks for fullscreen.
        final EngineOptions engineOptions = new EngineOptions(true,
                ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(),
                camera);
        engineOptions.getAudioOptions().setNeedsMusic(true)
                .setNeedsSound(true);
        engineOptions.getRenderOptions().getConfigChooserOptions()
                .setRequestedMultiSampling(true);
        engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
        engineOptions.getTouchOptions().setNeedsMultiTouch(true);
        return engineOptions;
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back saves preferences and then hands control to the current scene, so a scene must
        // already be set when the key arrives.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            savePreferences();
            SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
        }
        // Returns false for every key, so no key press is reported as consumed.
        return false;
    }

    @Override
    public void onCreateResources(
            final IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
            throws IOException {
        // BaseScene constructors read engine, activity, camera and vbom from ResourcesManager, so
        // this call must come before any scene is built.
        ResourcesManager.prepareManager(mEngine, GameActivity.this, camera,
                GameActivity.this, getVertexBufferObjectManager());
        // AndEngine's startup only moves on to scene creation once this callback is invoked.
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(final IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
            throws IOException {
        // The callback is passed to SceneManager rather than called here.
        SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
        SFXManager.playMusic();
        createSceneCallback = pOnCreateSceneCallback;
    }

    @Override
    public void onPopulateScene(final Scene pScene,
                                final IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback)
            throws IOException {
        // The timer unregisters itself on its first tick, so the menu scene is created once, about
        // 0.1 seconds after populate.
        mEngine.registerUpdateHandler(new TimerHandler(0.1f,
                new ITimerCallback() {
                    public void onTimePassed(
                            final TimerHandler pTimerHandler) {
                        mEngine.unregisterUpdateHandler(pTimerHandler);
                        SceneManager.getInstance().createMenuScene();
                    }
                }));
        // Reports populate as done at once; the menu switch happens later on the update thread.
        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once the game has loaded, destroying the activity saves preferences and ends the whole
        // process, so static state such as adView and the manager singletons does not survive into
        // the next launch.
        if (this.isGameLoaded()) {
            savePreferences();
            System.exit(0);
        }
    }

    @Override
    public void onResumeGame() {
        super.onResumeGame();
        // Preferences are loaded on every resume, even before the game has loaded; music is
        // guarded by the same isGameLoaded check that onPauseGame uses.
        loadPreferences();
        if (this.isGameLoaded()) {

            SFXManager.resumeMusic();
        }
        // Paired with disableAccelerationSensor in onPauseGame, so readings only arrive while the
        // game is in the foreground.
        GameActivity.this.enableAccelerationSensor(GameActivity.this);
    }

    @Override
    public void onPauseGame() {
        super.onPauseGame();
        savePreferences();
        if (this.isGameLoaded()) {
            SFXManager.pauseMusic();
        }
        this.disableAccelerationSensor();
    }

    public void savePreferences() {
    }

    public void loadPreferences() {
    }

    /**
     * Shows the splash scene again and restarts music. It needs onCreateScene to have run once;
     * otherwise createSceneCallback is null.
     */
    public void reset() throws IOException {
        this.onCreateScene(createSceneCallback);
    }

    @Override
    public void onAccelerationAccuracyChanged(
            final AccelerationData pAccelerationData) {
    }

    @Override
    public void onAccelerationChanged(final AccelerationData pAccelerationData) {
        // The previous reading goes back to the pool; the field keeps the new one.
        if (gravity != null) {
            Vector2Pool.recycle(gravity);
        }
        // Only x and y are kept; the z axis of the reading is dropped.
        gravity = Vector2Pool.obtain(pAccelerationData.getX(),
                pAccelerationData.getY());
    }

}
