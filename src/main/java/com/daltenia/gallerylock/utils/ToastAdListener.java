/*
 * Receives ad lifecycle callbacks and ignores every one of them, since each handler body is empty.
 * The context passed to the constructor is only stored.
 */
package com.daltenia.gallerylock.utils;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class ToastAdListener extends AdListener {
    /**
     * Kept from the constructor and not read by any handler.
     */
    private Context mContext;

    public ToastAdListener(Context context) {
        mContext = context;
    }

    public void onAdLeftApplication() {
    }

    @Override
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }
}
