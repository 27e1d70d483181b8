/*
 * Moves the board vertically with 0.3 s MoveModifiers. show and a released tap both go through
 * slideTo. Taps reach the board only after init has registered it on a HUD.
 */
package com.norrinix.tiledmap;

import com.norrinix.manager.ResourcesManager;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The ad board: a rectangle holding adboard.png, parked just above the top edge. show() slides it
 * down into view and a tap on it slides it back up.
 */
public class ADboard extends Rectangle {
    private static final float SLIDE_SECONDS = 0.3f;

    public ADboard(float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
        attachChild(new Sprite(pWidth * .5f, pHeight * .5f, ResourcesManager.getInstance().adBoardTextureRegion,
                pVertexBufferObjectManager));
    }

    public void init(HUD hud) {
        hud.registerTouchArea(this);
    }

    public void show() {
        // Places the top edge flush with the screen top. For a 128-high board, y = 800 − 64 = 736.
        slideTo(ResourcesManager.CAMERA_HEIGHT - getHeight() * .5f);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionUp()) {
            // Moves it wholly above the screen: 800 + 64 = 864 for the same board.
            slideTo(ResourcesManager.CAMERA_HEIGHT + getHeight() * .5f);
        }
        return true;
    }

    private void slideTo(float y) {
        // Clearing first stops a slide in progress, and the new one starts from wherever the board
        // is now.
        clearEntityModifiers();
        registerEntityModifier(new MoveModifier(SLIDE_SECONDS, getX(), getY(), getX(), y));
    }
}
