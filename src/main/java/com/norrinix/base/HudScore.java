/*
 * Score counter that starts at 0, gains 50 on each addPoints call, and goes back to 0 on reset.
 */
package com.norrinix.base;

public class HudScore {
    private int score = 0;

    public HudScore() {

    }

    public void reset() {
        this.score = 0;
    }

    public int getScore() {
        return this.score;
    }

    public void addPoints() {
        this.score += 50;
    }
}
