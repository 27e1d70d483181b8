package com.google.android.gms.ads;

/** Stand-in for the ad SDK's AdListener. */
public abstract class AdListener {
    public void onAdClosed() { }
}
