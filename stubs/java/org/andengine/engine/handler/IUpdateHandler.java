package org.andengine.engine.handler;

/** Stand-in for AndEngine's IUpdateHandler: run on each engine or entity update. */
public interface IUpdateHandler {
    void onUpdate(float pSecondsElapsed);

    void reset();
}
