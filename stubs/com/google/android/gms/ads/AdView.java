// Stand-in for the Google Mobile Ads SDK (not served here): only what this app calls, no ad service.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** A blank banner: a plain grey view as tall as its ad size. */
public class AdView extends View {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdUnitId(String adUnitId) {
        // Stored but never read here, whereas the SDK requests ads for this unit.
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        setMinimumHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
    }

    /** Shows nothing. */
    public void loadAd(AdRequest adRequest) {
    }
}
