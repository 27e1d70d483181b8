package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

/**
 * Stand-in for AndEngine's EngineOptions. Only the camera is read here; the audio, render and
 * touch option groups are this same object and keep nothing.
 */
public class EngineOptions {
    private final Camera mCamera;

    public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, FillResolutionPolicy pResolutionPolicy, Camera pCamera) {
        mCamera = pCamera;
    }

    public Camera getCamera() { return mCamera; }
    public EngineOptions getAudioOptions() { return this; }
    public EngineOptions getRenderOptions() { return this; }
    public EngineOptions getConfigChooserOptions() { return this; }
    public EngineOptions getTouchOptions() { return this; }
    public EngineOptions setNeedsMusic(boolean pNeedsMusic) { return this; }
    public EngineOptions setNeedsSound(boolean pNeedsSound) { return this; }
    public EngineOptions setRequestedMultiSampling(boolean pRequestedMultiSampling) { return this; }
    public EngineOptions setNeedsMultiTouch(boolean pNeedsMultiTouch) { return this; }
    public EngineOptions setWakeLockOptions(WakeLockOptions pWakeLockOptions) { return this; }
}
