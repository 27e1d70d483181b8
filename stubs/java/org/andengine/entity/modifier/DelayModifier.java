package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/** Stand-in for AndEngine's DelayModifier: only takes time. */
public class DelayModifier extends EntityModifier {
    public DelayModifier(float pDuration) {
        super(pDuration);
    }

    @Override
    protected void onSetValue(Entity pEntity, float pPercentageDone) {
    }
}
