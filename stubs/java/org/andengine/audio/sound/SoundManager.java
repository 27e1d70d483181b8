package org.andengine.audio.sound;

/** Stand-in for AndEngine's SoundManager: owns sounds, with nothing to manage here. */
public class SoundManager {
}
