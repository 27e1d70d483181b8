package org.andengine.ui.activity;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

import java.io.IOException;

/**
 * Stand-in for AndEngine's BaseGameActivity. onCreate builds the engine and the content view; the
 * first onResume builds the game (resources, scene, population), and every onResume and onPause
 * then tells the game. Accelerometer readings reach the listener between enable and disable.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface, SensorEventListener {
    protected Engine mEngine;
    protected RenderSurfaceView mRenderSurfaceView;
    private boolean mGameCreated;
    private IAccelerationListener mAccelerationListener;

    public abstract Engine onCreateEngine(EngineOptions pEngineOptions);

    protected abstract void onSetContentView();

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        mEngine = onCreateEngine(onCreateEngineOptions());
        onSetContentView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!mGameCreated) {
            try {
                // All three steps run in a row whether or not each callback is called, where
                // AndEngine's BaseGameActivity starts each step from the previous one's callback,
                // on the render thread once the surface exists.
                onCreateResources(new OnCreateResourcesCallback() {
                    public void onCreateResourcesFinished() { }
                });
                onCreateScene(new OnCreateSceneCallback() {
                    public void onCreateSceneFinished(org.andengine.entity.scene.Scene pScene) { mEngine.setScene(pScene); }
                });
                onPopulateScene(mEngine.getScene(), new OnPopulateSceneCallback() {
                    public void onPopulateSceneFinished() { mGameCreated = true; }
                });
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        onResumeGame();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onPauseGame();
    }

    /**
     * Does nothing here, while AndEngine's onResumeGame starts the engine and its onPauseGame
     * stops it.
     */
    @Override
    public void onResumeGame() { }

    @Override
    public void onPauseGame() { }

    public boolean isGameLoaded() { return mGameCreated; }
    public Engine getEngine() { return mEngine; }
    public TextureManager getTextureManager() { return mEngine.getTextureManager(); }
    public FontManager getFontManager() { return mEngine.getFontManager(); }
    public VertexBufferObjectManager getVertexBufferObjectManager() { return mEngine.getVertexBufferObjectManager(); }

    public static FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
    }

    public boolean enableAccelerationSensor(IAccelerationListener pAccelerationListener) {
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mAccelerationListener = pAccelerationListener;
        return sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
    }

    public boolean disableAccelerationSensor() {
        ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(this);
        return true;
    }

    @Override
    public void onSensorChanged(SensorEvent pEvent) {
        mAccelerationListener.onAccelerationChanged(new AccelerationData(pEvent.values));
    }

    @Override
    public void onAccuracyChanged(Sensor pSensor, int pAccuracy) { }
}
