package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the ad SDK's banner: a plain, empty view. There is no ad network, so loading gets nothing. */
public class AdView extends View {
    public AdView(Context pContext) {
        super(pContext);
    }

    public void setAdSize(AdSize pAdSize) { }
    public void setAdUnitId(String pAdUnitId) { }
    public void loadAd(AdRequest pAdRequest) { }
}
