/*
 * Holds ad unit ids as static strings that are read when an ad is built; ManageAds passes nativeId
 * to AdLoader.
 */
package com.daltenia.gallerylock;

/**
 * Ad unit ids. These are Google's published test units.
 */
public class Constant {
    public static String bannerId = "ca-app-pub-3940256099942544/9214589741";
    public static String interstitialId = "ca-app-pub-3940256099942544/1033173712";
    public static String nativeId = "ca-app-pub-3940256099942544/2247696110";
}
