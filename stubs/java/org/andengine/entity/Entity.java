package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Stand-in for AndEngine's Entity: a node of the scene graph, no drawing. Its position is its
 * centre, y grows upward, and a child's (0,0) is its parent's bottom-left corner. Each update runs
 * its update handlers, its entity modifiers and then its children, unless updates are ignored.
 */
public class Entity {
    protected float mX, mY, mWidth, mHeight;
    private float mScale = 1, mRotation;
    private boolean mVisible = true, mIgnoreUpdate;
    private int mZIndex;
    private Entity mParent;
    private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
    private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

    public Entity(float pX, float pY, float pWidth, float pHeight) {
        mX = pX;
        mY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public float getX() { return mX; }
    public float getY() { return mY; }
    public float getWidth() { return mWidth; }
    public float getHeight() { return mHeight; }
    public float getScaleX() { return mScale; }
    public boolean isVisible() { return mVisible; }
    public int getChildCount() { return mChildren.size(); }
    public Entity getChildByIndex(int pIndex) { return mChildren.get(pIndex); }

    public void setPosition(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public void setScale(float pScale) { mScale = pScale; }
    public void setRotation(float pRotation) { mRotation = pRotation; }
    public void setVisible(boolean pVisible) { mVisible = pVisible; }
    public void setIgnoreUpdate(boolean pIgnoreUpdate) { mIgnoreUpdate = pIgnoreUpdate; }
    public void setZIndex(int pZIndex) { mZIndex = pZIndex; }
    /** Nothing is drawn, so there is nothing to cull. */
    public void setCullingEnabled(boolean pCullingEnabled) { }

    /**
     * Unlike AndEngine, which throws when the child already has a parent, this stub just
     * re-parents it and leaves it in the old parent's list.
     */
    public void attachChild(Entity pChild) {
        pChild.mParent = this;
        mChildren.add(pChild);
    }

    public boolean detachChild(Entity pChild) {
        // The parent is cleared even when pChild was not a child here, while AndEngine clears it
        // only when the removal succeeds.
        pChild.mParent = null;
        return mChildren.remove(pChild);
    }

    public boolean detachSelf() {
        return mParent != null && mParent.detachChild(this);
    }

    /** Orders the children by z-index; equal ones keep their order. */
    public void sortChildren() {
        Collections.sort(mChildren, new Comparator<Entity>() {
            public int compare(Entity a, Entity b) { return Integer.compare(a.mZIndex, b.mZIndex); }
        });
    }

    public void registerEntityModifier(IEntityModifier pModifier) { mEntityModifiers.add(pModifier); }
    public void clearEntityModifiers() { mEntityModifiers.clear(); }
    public void registerUpdateHandler(IUpdateHandler pHandler) { mUpdateHandlers.add(pHandler); }

    /** Visible and updating again at scale 1 and rotation 0; its modifiers start over. */
    public void reset() {
        mVisible = true;
        mIgnoreUpdate = false;
        mScale = 1;
        mRotation = 0;
        for (IEntityModifier modifier : mEntityModifiers) {
            modifier.reset();
        }
    }

    /** The centre in scene coordinates, through the parents' bottom-left corners. */
    public float[] getSceneCenterCoordinates() {
        if (mParent == null) {
            return new float[] {mX, mY};
        }
        float[] parent = mParent.getSceneCenterCoordinates();
        return new float[] {parent[0] - mParent.mWidth * .5f + mX, parent[1] - mParent.mHeight * .5f + mY};
    }

    /** Whether a scene point lies within the scaled bounds. */
    public boolean contains(float pX, float pY) {
        float[] centre = getSceneCenterCoordinates();
        return Math.abs(pX - centre[0]) <= mWidth * mScale * .5f && Math.abs(pY - centre[1]) <= mHeight * mScale * .5f;
    }

    /** Whether the scaled bounds of the two overlap, in scene coordinates. */
    public boolean collidesWith(Entity pOther) {
        float[] a = getSceneCenterCoordinates();
        float[] b = pOther.getSceneCenterCoordinates();
        return Math.abs(a[0] - b[0]) < (mWidth * mScale + pOther.mWidth * pOther.mScale) * .5f
                && Math.abs(a[1] - b[1]) < (mHeight * mScale + pOther.mHeight * pOther.mScale) * .5f;
    }

    /** Called when this is a touch area that holds the event; true consumes it. */
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return false;
    }

    public final void onUpdate(float pSecondsElapsed) {
        if (!mIgnoreUpdate) {
            onManagedUpdate(pSecondsElapsed);
        }
    }

    protected void onManagedUpdate(float pSecondsElapsed) {
        for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
            handler.onUpdate(pSecondsElapsed);
        }
        for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
            modifier.onUpdate(pSecondsElapsed, this);
            if (modifier.isFinished()) {
                mEntityModifiers.remove(modifier);
            }
        }
        for (Entity child : new ArrayList<Entity>(mChildren)) {
            child.onUpdate(pSecondsElapsed);
        }
    }
}
