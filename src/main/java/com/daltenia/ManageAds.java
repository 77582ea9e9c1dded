/*
 * Starts one asynchronous native ad request for the unit id in Constant; when the loader reports a
 * loaded ad, the callback wraps it in a new NativeAdView and makes that view the frame's only
 * child.
 */
package com.daltenia;

import android.app.Activity;
import android.widget.FrameLayout;

import com.daltenia.gallerylock.Constant;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdView;

public class ManageAds {

    /**
     * Loads one native ad and, once it has loaded, shows it in layNative in place of what was there.
     */
    public static void loadAdmobNative(Activity activity, FrameLayout layNative) {
        new AdLoader.Builder(activity, Constant.nativeId)
                .forNativeAd(nativeAd -> {
                    NativeAdView adView = new NativeAdView(activity);
                    adView.setNativeAd(nativeAd);
                    // Clearing first means a repeated call leaves only the latest ad in the frame.
                    layNative.removeAllViews();
                    layNative.addView(adView);
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
