package com.norrinix.manager;

import com.norrinix.base.GameData;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;
import org.andengine.util.debug.Debug;

/**
 * A Singleton class for managing music and sound effects.
 * 
 * It initializes the sound and music in its constructor, and
 * holds references to the loaded resources as member variables
 */
public class SFXManager
{

    /**
     * Built eagerly when the class initializes, so the first call to any static method here runs
     * the constructor; ResourcesManager must by then hold the engine, activity and context it
     * reads.
     */
    private static final SFXManager INSTANCE = new SFXManager();
    
    /**
     * @return the only instance of SFXManager
     */
    public static SFXManager getInstance()
    {
        return INSTANCE;
    }

    /*----------------
     * Resources
     -----------------*/

    private static Music mMusic;
    /**
     * Both flags are overwritten in the constructor from the stored switches, so this initial true
     * holds only until construction finishes.
     */
    public boolean mSoundsMuted = true;
    public boolean mMusicMuted = true;

    /**
     * Static, yet assigned by the instance constructor; static accessors still find them set
     * because touching the class first builds INSTANCE.
     */
    private static Sound mGameOver;
    private static Sound mClick;
    private static Sound mShot;
    private static Sound mBomb;

    /*----------------
     * SFXManager
     -----------------*/

    /**
     * Loads the sounds and music from assets and create a SoundManager
     */
	public SFXManager()
    {
        //Music
        MusicFactory.setAssetBasePath("sfx/");

        // A load failure is only logged, and mMusic then stays null; the music methods below
        // dereference it without a check.
        try {
            mMusic = MusicFactory.createMusicFromAsset(ResourcesManager.getInstance().engine.getMusicManager(), ResourcesManager.getInstance().activity, "music.mp3");
            mMusic.setLooping(true);
        }
        catch (IOException e) {Debug.e(e);}

        // Sounds go to this locally created SoundManager, while the music uses the engine's music
        // manager.
        SoundManager lSoundManager = new SoundManager();

        //SFX
        SoundFactory.setAssetBasePath("sfx/");

        // One try covers all four loads, so if one fails, every sound assigned after it stays
        // null.
        try {
            mClick = SoundFactory.createSoundFromAsset(lSoundManager,ResourcesManager.getInstance().activity,"click.ogg");
            mShot = SoundFactory.createSoundFromAsset(lSoundManager,ResourcesManager.getInstance().activity,"shot.ogg");
            mBomb = SoundFactory.createSoundFromAsset(lSoundManager,ResourcesManager.getInstance().activity,"bomb.ogg");
            mGameOver = SoundFactory.createSoundFromAsset(lSoundManager,ResourcesManager.getInstance().activity,"gameover.ogg");
        }
        catch (IOException e) {Debug.e(e);}
        
        // GameData has to be initialized before its switches are read just below.
        GameData.getInstance().init(ResourcesManager.getInstance().context);
        
        // A muted flag is the inverse of its stored switch. Only the flags are set here; music is
        // neither played nor paused and no volume is changed.
        if(GameData.getInstance().getmMusicSwitch()){
        	mMusicMuted = false;
        }else{
        	mMusicMuted = true;
        }
        if(GameData.getInstance().getmSoundSwitch()){
        	mSoundsMuted = false;
        }else{
        	mSoundsMuted = true;
        }
    }

    /**
     * Sets the volume of all sounds managed by this
     * @param pVolume (float between 0.0f and 1.0f inclusive)
     */
    private static void setVolumeForAllSounds(float pVolume)
    {
        mClick.setVolume(pVolume);
    }

    /**
     * @return whether or not sounds are muted
     */
    public static boolean isSoundMuted()
    {
        return getInstance().mSoundsMuted;
    }

    /**
     * Set the muted state of sound
     * @param pMuted
     */
    public static void setSoundMuted(boolean pMuted)
    {
        // The stored switch is written as the inverse, so muting saves false.
        getInstance().mSoundsMuted = pMuted;
        setVolumeForAllSounds(getInstance().mSoundsMuted ? 0.0f : 1.0f);
        GameData.getInstance().setmSoundSwitch(!pMuted);
    }

    /**
     * Toggle sound muting
     * @return the new value of soundMuted
     */
    public static boolean toggleSoundMuted()
    {
        // Returns the new muted state, not the stored switch value.
        getInstance().mSoundsMuted = !getInstance().mSoundsMuted;
        setVolumeForAllSounds(getInstance().mSoundsMuted ? 0.0f : 1.0f);
        GameData.getInstance().setmSoundSwitch(!getInstance().mSoundsMuted);
        return getInstance().mSoundsMuted;
    }

    /**
     * @return whether or not music is muted
     */
    public static boolean isMusicMuted()
    {
        return getInstance().mMusicMuted;
    }
    
    /**
     * Set the muted state of music
     * @param pMuted
     */
    public static void setMusicMuted(boolean pMuted)
    {
        // Muting pauses rather than stops, and unmuting calls play().
        getInstance().mMusicMuted = pMuted;

        if (getInstance().mMusicMuted) {
            mMusic.pause();
        } else {
            mMusic.play();
        }
        GameData.getInstance().setmMusicSwitch(!pMuted);
    }

    /**
     * Toggle music muting
     * @return the new value of mMusicMuted
     */
    public static boolean toggleMusicMuted()
    {
        getInstance().mMusicMuted = !getInstance().mMusicMuted;

        if (getInstance().mMusicMuted) {
            mMusic.pause();
        } else {
            mMusic.play();
        }
        
        GameData.getInstance().setmMusicSwitch(!getInstance().mMusicMuted);
        

        return getInstance().mMusicMuted;
    }

    /**
     * Play music
     */
    public static void playMusic()
    {
        // Ignores the mute flag; callers must check isMusicMuted() themselves.
        mMusic.play();
    }

    /**
     * Pause music
     */
    public static void pauseMusic()
    {
        mMusic.pause();
    }

    /**
     * Resume music
     */
    public static void resumeMusic()
    {
        // Unlike playMusic() and pauseMusic(), this respects the mute flag.
        if (!isMusicMuted() )
            mMusic.resume();
    }

    /**
     * @return the music volume
     */
    public static float getMusicVolume()
    {
        return mMusic.getVolume();
    }

    /**
     * Set the volume for music
     * @param pVolume
     */
    public static void setMusicVolume(float pVolume)
    {
        mMusic.setVolume(pVolume);
    }

    public static void playClick (float pRate, float pVolume)
    {
        playSound(mClick, pRate, pVolume);
    }
    
    public static void playShoot(float pRate, float pVolume)
    {
        playSound(mShot, pRate, pVolume);
    }
    
    public static void playBomb(float pRate, float pVolume)
    {
        playSound(mBomb, pRate, pVolume);
    }
    
    public static void playGameOver(float pRate, float pVolume)
    {
        playSound(mGameOver, pRate, pVolume);
    }
    
    /**
     * Plays a sound at the given rate and volume
     * 
     * @param pSound - the sound to be played
     * @param pRate
     * @param pVolume
     */
    private static void playSound(Sound pSound, float pRate, float pVolume)
    {
        // Muted sounds are skipped entirely. Unmuted plays overwrite the volume with pVolume, so
        // the 0/1 from setVolumeForAllSounds lasts only until the next play, and rate and volume
        // stay on the Sound for later plays.
        if (!isSoundMuted()) {
            pSound.setRate(pRate);
            pSound.setVolume(pVolume);
            pSound.play();
        }
    }
}
