package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/** Stand-in for AndEngine's LoopEntityModifier: repeats a modifier pLoopCount times, or forever for -1. The listeners are not called here. */
public class LoopEntityModifier implements IEntityModifier {
    private final IEntityModifier mModifier;
    private final int mLoopCount;
    private int mLoop;

    public LoopEntityModifier(Object pListener, int pLoopCount, Object pLoopListener, IEntityModifier pModifier) {
        mLoopCount = pLoopCount;
        mModifier = pModifier;
    }

    @Override
    public float onUpdate(float pSecondsElapsed, Entity pEntity) {
        float used = 0;
        while (!isFinished() && used < pSecondsElapsed) {
            float step = mModifier.onUpdate(pSecondsElapsed - used, pEntity);
            used += step;
            if (mModifier.isFinished()) {
                mLoop++;
                mModifier.reset();
            }
            if (step == 0) {
                break;
            }
        }
        return used;
    }

    @Override
    public boolean isFinished() {
        return mLoopCount != -1 && mLoop >= mLoopCount;
    }

    @Override
    public void reset() {
        mLoop = 0;
        mModifier.reset();
    }
}
