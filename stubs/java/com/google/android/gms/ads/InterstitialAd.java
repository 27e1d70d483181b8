package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's full-screen ad. There is no ad network, so loadAd gets no ad and
 * isLoaded() stays false unless a test's own call to setLoaded sets it; show() records the show.
 */
public class InterstitialAd {
    private boolean mLoaded, mShown;

    public InterstitialAd(Context pContext) {
    }

    public void setAdUnitId(String pAdUnitId) { }
    /**
     * The listener is dropped, so onAdClosed never fires in this stub, unlike the SDK.
     */
    public void setAdListener(AdListener pAdListener) { }
    public void loadAd(AdRequest pAdRequest) { }
    public boolean isLoaded() { return mLoaded; }
    public boolean isShown() { return mShown; }
    /** For tests only. */
    public void setLoaded(boolean pLoaded) { mLoaded = pLoaded; }

    public void show() {
        mShown = true;
    }
}
