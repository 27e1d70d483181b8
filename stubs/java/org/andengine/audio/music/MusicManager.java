package org.andengine.audio.music;

/** Stand-in for AndEngine's MusicManager: the engine's owner of music, with nothing to manage here. */
public class MusicManager {
}
