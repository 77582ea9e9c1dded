// Stand-in for the Google Mobile Ads SDK (not served here): only what this app calls, no ad service.
package com.google.android.gms.ads.nativead;

/** A blank native ad. */
public class NativeAd {
    /**
     * Has none of the SDK's asset getters, such as getHeadline.
     */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
