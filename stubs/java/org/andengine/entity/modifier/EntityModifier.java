package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/** Stand-in for AndEngine's timed modifiers: sets the entity's value for the share of its duration that has passed. */
public abstract class EntityModifier implements IEntityModifier {
    private final float mDuration;
    private float mSecondsElapsed;

    protected EntityModifier(float pDuration) {
        mDuration = pDuration;
    }

    @Override
    public float onUpdate(float pSecondsElapsed, Entity pEntity) {
        // After finishing, this still sets the value at 1 on each call, while AndEngine's
        // modifiers then do nothing.
        float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
        mSecondsElapsed = used < pSecondsElapsed ? mDuration : mSecondsElapsed + used;
        onSetValue(pEntity, mDuration == 0 ? 1 : mSecondsElapsed / mDuration);
        return used;
    }

    @Override
    public boolean isFinished() {
        return mSecondsElapsed >= mDuration;
    }

    @Override
    public void reset() {
        mSecondsElapsed = 0;
    }

    protected abstract void onSetValue(Entity pEntity, float pPercentageDone);
}
