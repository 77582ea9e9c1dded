/*
 * One process-wide static counter, starting at zero, shared between classes.
 */
package com.daltenia.gallerylock.share;

public class Share {
    public static int pass = 0;
}
