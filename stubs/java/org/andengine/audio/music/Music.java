package org.andengine.audio.music;

/** Stand-in for AndEngine's Music: keeps whether it plays and its volume; no sound comes out. */
public class Music {
    private boolean mPlaying;
    private float mVolume = 1;

    Music() {
    }

    public boolean isPlaying() { return mPlaying; }
    public void play() { mPlaying = true; }
    public void resume() { mPlaying = true; }
    public void pause() { mPlaying = false; }
    /**
     * Looping is ignored here, while AndEngine's Music passes it on to its player.
     */
    public void setLooping(boolean pLooping) { }
    public float getVolume() { return mVolume; }
    public void setVolume(float pVolume) { mVolume = pVolume; }
}
