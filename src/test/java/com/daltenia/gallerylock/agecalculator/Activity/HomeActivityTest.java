/*
 * Drives HomeActivity under Robolectric through its package-visible fields and views, and checks
 * the age arithmetic by starting AgeDetailsActivity with hand-made intents. The stub ads post
 * their callbacks to the main looper. Most tests therefore set mInterstitialAd to null so that
 * Calculate and Clear act at once, while the last test keeps the ad and idles the looper to let it
 * run.
 */
package com.daltenia.gallerylock.agecalculator.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.daltenia.gallerylock.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * setup() also runs what was posted to the main looper during creation, so the stub ads are
     * already loaded when it returns, as the last test relies on.
     */
    private HomeActivity start() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private void type(HomeActivity home, String day, String month, String year) {
        home.etBDay.setText(day);
        home.etBMonth.setText(month);
        home.etBYear.setText(year);
    }

    /**
     * Idling after the click runs any posted ad callbacks before the test asserts.
     */
    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String age(Intent intent) {
        AgeDetailsActivity details = Robolectric.buildActivity(AgeDetailsActivity.class, intent).setup().get();
        return ((TextView) details.findViewById(R.id.tvAge)).getText().toString();
    }

    private String age(int bDay, int bMonth, int bYear, int cDay, int cMonth, int cYear) {
        return age(new Intent().putExtra("BDAY", bDay).putExtra("BMONTH", bMonth).putExtra("BYEAR", bYear)
                .putExtra("CDAY", cDay).putExtra("CMONTH", cMonth).putExtra("CYEAR", cYear));
    }

    @Test
    public void calculateWithoutAdOpensAgeDetailsAsOfToday() {
        HomeActivity home = start();
        home.mInterstitialAd = null;
        type(home, "05", "03", "2000");
        click(home.tvCalculate);

        Intent intent = shadowOf(home).getNextStartedActivity();
        Calendar today = Calendar.getInstance();
        assertEquals(AgeDetailsActivity.class.getName(), intent.getComponent().getClassName());
        String[] keys = {"BDAY", "BMONTH", "BYEAR", "CDAY", "CMONTH", "CYEAR"};
        // Today's month goes out 1-based, hence Calendar.MONTH + 1.
        int[] values = {5, 3, 2000, today.get(Calendar.DAY_OF_MONTH), today.get(Calendar.MONTH) + 1, today.get(Calendar.YEAR)};
        for (int i = 0; i < keys.length; i++) assertEquals(keys[i], values[i], intent.getIntExtra(keys[i], 0));
        assertTrue(age(intent).matches("2\\d Years \\d+ Months \\d+ Days"));
    }

    @Test
    public void ageBorrowsDaysAndMonths() {
        // No borrow here: 15 - 10 = 5 days and 5 - 3 = 2 months.
        assertEquals("24 Years 2 Months 5 Days", age(10, 3, 2000, 15, 5, 2024));
        // The day borrow adds the 31 days of March, the month before April.
        assertEquals("24 Years 0 Months 26 Days", age(20, 3, 2000, 15, 4, 2024));
        // In January it adds December's 31 days, and then a year is borrowed.
        assertEquals("23 Years 11 Months 21 Days", age(25, 1, 2000, 15, 1, 2024));
        // Equal days give 0 without a borrow; 5 - 10 = -5 months becomes 7, and 24 years becomes
        // 23.
        assertEquals("23 Years 7 Months 0 Days", age(15, 10, 2000, 15, 5, 2024));
    }

    @Test
    public void calculateWithEmptyFieldShowsToastAndOpensNothing() {
        HomeActivity home = start();
        home.mInterstitialAd = null;
        // An empty year alone is enough to refuse the calculation.
        type(home, "01", "01", "");
        click(home.tvCalculate);

        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("Please enter your Birthdate Properly!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearEmptiesFieldsAndFocusesDay() {
        HomeActivity home = start();
        home.mInterstitialAd = null;
        type(home, "01", "01", "2000");
        click(home.tvClear);

        // Joining the three texts checks in one assertion that all of them are empty.
        assertEquals("", home.etBDay.getText().toString() + home.etBMonth.getText() + home.etBYear.getText());
        assertTrue(home.etBDay.hasFocus());
        assertEquals("Reset", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fieldsFollowTheSavedDateOrder() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // With the default order, a filled day moves focus to month, and a one-digit month is
        // padded to two digits before focus moves on to year.
        home.etBDay.setText("12");
        assertTrue(home.etBMonth.hasFocus());
        home.etBMonth.setText("5");
        assertEquals("05", home.etBMonth.getText().toString());
        assertTrue(home.etBYear.hasFocus());

        click(home.findViewById(R.id.imgSetting));
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RadioGroup group = setting.findViewById(R.id.rgDateFormate);
        // Clicking the second option checks it, and SettingActivity saves its label; the asserts
        // below show that this option orders month, day, year.
        group.getChildAt(1).performClick();

        // Back on the same screen, the new order holds.
        controller.pause().stop().restart().start().resume();
        home.etBMonth.setText("11");
        assertTrue(home.etBDay.hasFocus());
        home.etBDay.setText("03");
        assertTrue(home.etBYear.hasFocus());
    }

    @Test
    public void adsFillTheirSlotsAndInterstitialRunsFirst() {
        HomeActivity home = start();
        assertTrue(((ViewGroup) home.findViewById(R.id.layBanner)).getChildAt(0) instanceof AdView);
        assertTrue(((ViewGroup) home.findViewById(R.id.layNative)).getChildAt(0) instanceof NativeAdView);

        type(home, "01", "01", "2000");
        // Clicked without idling, so the state before the interstitial's posted callbacks can be
        // checked.
        home.tvCalculate.performClick();
        // Nothing starts until the posted shown and dismissed callbacks run.
        assertNull(shadowOf(home).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AgeDetailsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.tvClear.performClick();
        // Clear also waits for the interstitial: the fields keep their text until the looper
        // idles.
        assertEquals("2000", home.etBYear.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", home.etBYear.getText().toString());
    }
}
