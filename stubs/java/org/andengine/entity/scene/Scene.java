package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;

/** Stand-in for AndEngine's Scene: the root of what the engine shows, with its touch areas. */
public class Scene extends Entity {
    private final ArrayList<Entity> mTouchAreas = new ArrayList<Entity>();

    public Scene() {
        super(0, 0, 0, 0);
    }

    public void registerTouchArea(Entity pTouchArea) { mTouchAreas.add(pTouchArea); }

    /**
     * Offers the event to the touch areas, the last registered first. The first visible area that
     * holds the point and answers true takes it.
     */
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
        for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
            Entity area = mTouchAreas.get(i);
            if (area.isVisible() && area.contains(x, y)) {
                float[] centre = area.getSceneCenterCoordinates();
                if (area.onAreaTouched(pSceneTouchEvent, x - centre[0] + area.getWidth() * .5f, y - centre[1] + area.getHeight() * .5f)) {
                    return true;
                }
            }
        }
        // When no touch area takes the event this stub returns false; AndEngine's Scene then
        // passes it to its scene touch listener, which this stub cannot hold.
        return false;
    }
}
