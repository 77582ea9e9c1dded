// Stand-in for the Google Mobile Ads SDK (not served here): only what this app calls, no ad service.
package com.google.android.gms.ads;

import android.content.Context;

/** A banner size in dp. */
public class AdSize {
    final int width;
    final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The full given width, and a standard banner's height of 50 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The SDK derives an adaptive height from the width and the device; this stub always uses
        // 50.
        return new AdSize(width, 50);
    }
}
