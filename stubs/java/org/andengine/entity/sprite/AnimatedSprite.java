package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine's AnimatedSprite: shows one tile of its region and steps through them while animating. */
public class AnimatedSprite extends Sprite {
    private int mCurrentTileIndex;
    private long mFrameDuration;
    private boolean mLoop, mAnimationRunning;
    private float mAnimationMillis;

    public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    public int getCurrentTileIndex() { return mCurrentTileIndex; }
    public void setCurrentTileIndex(int pTileIndex) { mCurrentTileIndex = pTileIndex; }
    public boolean isAnimationRunning() { return mAnimationRunning; }

    public void animate(long pFrameDurationEach) {
        animate(pFrameDurationEach, true);
    }

    /** From the first tile, pFrameDurationEach milliseconds a tile; without a loop it stops on the last. */
    public void animate(long pFrameDurationEach, boolean pLoop) {
        mFrameDuration = pFrameDurationEach;
        mLoop = pLoop;
        mAnimationMillis = 0;
        mCurrentTileIndex = 0;
        mAnimationRunning = true;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        if (mAnimationRunning) {
            int tiles = ((ITiledTextureRegion) getTextureRegion()).getTileCount();
            mAnimationMillis += pSecondsElapsed * 1000;
            int frame = (int) (mAnimationMillis / mFrameDuration);
            mAnimationRunning = mLoop || frame < tiles;
            mCurrentTileIndex = mAnimationRunning ? frame % tiles : tiles - 1;
        }
    }
}
