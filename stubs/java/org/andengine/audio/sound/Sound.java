package org.andengine.audio.sound;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for AndEngine's Sound: no sound comes out; each play is recorded by the sound's file name. */
public class Sound {
    /** The file names of the sounds played, in order, for the host to read. */
    public static final List<String> PLAYED = Collections.synchronizedList(new ArrayList<String>());
    private final String mName;

    Sound(String pName) {
        mName = pName;
    }

    public void setVolume(float pVolume) { }
    /**
     * Volume and rate are dropped here, while AndEngine's Sound keeps and applies them.
     */
    public void setRate(float pRate) { }

    public void play() {
        PLAYED.add(mName);
    }
}
