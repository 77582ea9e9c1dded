// Stand-in for the Google Mobile Ads SDK (not served here): only what this app calls, no ad service.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

/** The view that a native ad is shown in. */
public class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd nativeAd) {
        // Only stores the ad, whereas the SDK's view registers it with its asset views.
        this.nativeAd = nativeAd;
    }
}
