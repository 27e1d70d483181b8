/*
 * Passes its position and size to AndEngine's Camera unchanged and adds no behaviour of its own.
 */
package com.norrinix.activity;

import org.andengine.engine.camera.Camera;

/**
 * The camera over the 480x800 world that GameActivity builds.
 */
public class ShakeCamera extends Camera {

    public ShakeCamera(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY, pWidth, pHeight);
    }
}
