// Stand-in for the Google Mobile Ads SDK (not served here): only what this app calls, no ad service.
package com.google.android.gms.ads;

/**
 * Has no code or message getters, unlike the SDK's AdError.
 */
public class AdError {
}
