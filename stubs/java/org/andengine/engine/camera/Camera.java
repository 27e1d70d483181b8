package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

/** Stand-in for AndEngine's Camera: nothing is rendered, so it only carries the HUD shown over the scene. */
public class Camera {
    private HUD mHUD;

    public Camera(float pX, float pY, float pWidth, float pHeight) {
    }

    public HUD getHUD() { return mHUD; }
    public void setHUD(HUD pHUD) { mHUD = pHUD; }
}
