/*
 * Keeps settings and scores in a private SharedPreferences file. The first init call loads the
 * sound flag, the sound and music switches, the best score and rank3 into fields. Each setter
 * updates its field and writes it straight through with commit. init must run before any setter,
 * because editor stays null until then. All access goes through synchronized methods on the one
 * instance returned by getInstance.
 */
package com.norrinix.base;

import android.content.Context;
import android.content.SharedPreferences;

public class GameData {
    public static final String MYPREFS = "ClassicPaperFighter";
    /**
     * Static, and set only by the first init call, so every instance shares the same file and
     * editor.
     */
    public static SharedPreferences gamePreferences;
    public static SharedPreferences.Editor editor;
    private static GameData INSTANCE;
    private static final String SOUND_SWITCH = "soundswitch";
    private static final String MUSIC_SWITCH = "musicswitch";
    private static final String BEST_SCORE = "bestscore";
    private static final String SOUND_KEY = "soundKey";
    private static final String Rank3 = "rank3";
    private int rank3;
    private int mBestScore;
    private boolean mSoundEnabled;
    private boolean mSoundSwitch = true;
    private boolean mMusicSwitch = true;

    /**
     * An instance made with new shares the static preferences, but init will not fill its fields
     * once gamePreferences is set, so it keeps the field defaults.
     */
    public GameData() {
    }

    public static synchronized GameData getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new GameData();
        }
        return INSTANCE;
    }

    public synchronized void init(Context pContext) {
        // Only the first call loads values; later calls, even with another Context, change
        // nothing.
        if (gamePreferences == null) {
            gamePreferences = pContext.getSharedPreferences(MYPREFS,
                    Context.MODE_PRIVATE);
            editor = gamePreferences.edit();
            // Keys never written default to true for the flags and 0 for the scores.
            this.mSoundEnabled = gamePreferences.getBoolean(SOUND_KEY, true);
            this.mSoundSwitch = gamePreferences.getBoolean(SOUND_SWITCH, true);
            this.mMusicSwitch = gamePreferences.getBoolean(MUSIC_SWITCH, true);
            this.mBestScore = gamePreferences.getInt(BEST_SCORE, 0);
            this.rank3 = gamePreferences.getInt(Rank3, 0);
        }
    }

    public synchronized boolean isSoundMuted() {
        // Returns the flag stored under SOUND_KEY, which is true when that key has never been
        // written.
        return this.mSoundEnabled;
    }

    public synchronized boolean getmSoundSwitch() {
        return this.mSoundSwitch;
    }

    public synchronized boolean getmMusicSwitch() {
        return this.mMusicSwitch;
    }

    public synchronized int getmBestScore() {
        return this.mBestScore;
    }

    public synchronized int getRank3() {
        return this.rank3;
    }

    public synchronized void setSoundMuted(final boolean pEnableSound) {
        this.mSoundEnabled = pEnableSound;
        editor.putBoolean(SOUND_KEY, this.mSoundEnabled);
        // commit writes to disk synchronously on the calling thread before returning, and each
        // setter does this on every call.
        editor.commit();
    }

    public synchronized void setmSoundSwitch(final boolean sound) {
        this.mSoundSwitch = sound;
        editor.putBoolean(SOUND_SWITCH, this.mSoundSwitch);
        editor.commit();
    }

    public synchronized void setmMusicSwitch(final boolean music) {
        this.mMusicSwitch = music;
        editor.putBoolean(MUSIC_SWITCH, this.mMusicSwitch);
        editor.commit();
    }

    public synchronized void setBestScore(final int bestScore) {
        this.mBestScore = bestScore;
        editor.putInt(BEST_SCORE, this.mBestScore);
        editor.commit();
    }

    public synchronized void setRank3(final int rank3) {
        this.rank3 = rank3;
        editor.putInt(Rank3, this.rank3);
        editor.commit();
    }
}
