/*
 * Process-wide static state: two flags starting false, a theme number starting at 1, and an
 * Activity reference.
 */
package com.daltenia.gallerylock.share;

import android.app.Activity;

public class share_calc {
    public static Boolean Delete = false;
    public static int Theme_Selected_no = 1;
    public static Activity Theme_Selection_Activity;
    public static Boolean flag_expand = false;
}
