package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/** Stand-in for AndEngine's PathModifier: moves through the path's points at constant speed. */
public class PathModifier extends EntityModifier {
    private final Path mPath;

    public PathModifier(float pDuration, Path pPath) {
        super(pDuration);
        mPath = pPath;
    }

    @Override
    protected void onSetValue(Entity pEntity, float pPercentageDone) {
        float left = mPath.getLength() * pPercentageDone;
        int i = 0;
        while (i < mPath.mCount - 2 && left > mPath.segment(i)) {
            left -= mPath.segment(i++);
        }
        float share = mPath.segment(i) == 0 ? 1 : Math.min(1, left / mPath.segment(i));
        pEntity.setPosition(mPath.mX[i] + (mPath.mX[i + 1] - mPath.mX[i]) * share,
                mPath.mY[i] + (mPath.mY[i + 1] - mPath.mY[i]) * share);
    }

    public static class Path {
        private final float[] mX, mY;
        private int mCount;

        public Path(int pLength) {
            mX = new float[pLength];
            mY = new float[pLength];
        }

        public Path to(float pX, float pY) {
            mX[mCount] = pX;
            mY[mCount++] = pY;
            return this;
        }

        private float segment(int pIndex) {
            return (float) Math.hypot(mX[pIndex + 1] - mX[pIndex], mY[pIndex + 1] - mY[pIndex]);
        }

        public float getLength() {
            float length = 0;
            for (int i = 0; i < mCount - 1; i++) {
                length += segment(i);
            }
            return length;
        }
    }
}
