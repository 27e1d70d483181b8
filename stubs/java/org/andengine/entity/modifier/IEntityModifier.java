package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/** Stand-in for AndEngine's IEntityModifier: changes an entity over time. */
public interface IEntityModifier {
    /** Advances by at most pSecondsElapsed and answers the seconds it used. */
    float onUpdate(float pSecondsElapsed, Entity pEntity);

    boolean isFinished();

    void reset();
}
