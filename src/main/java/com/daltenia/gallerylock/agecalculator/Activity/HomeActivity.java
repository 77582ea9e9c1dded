/*
 * Collects a birth date typed into three separate day, month and year fields and opens
 * AgeDetailsActivity with that date plus the current date as six int extras. A shared TextWatcher
 * moves focus between the fields in the order set by the saved date format. It also pads
 * single-digit months above one with a leading zero and hides the keyboard once the last field is
 * full. The calculate and clear buttons first show an interstitial when one is loaded and run
 * their action from the ad's dismiss or fail callback; otherwise they run it at once. Each path
 * then requests a fresh interstitial, and an adaptive banner and a native ad are loaded when the
 * screen is created.
 */
package com.daltenia.gallerylock.agecalculator.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.daltenia.ManageAds;
import com.daltenia.gallerylock.Constant;
import com.daltenia.gallerylock.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.text.DecimalFormat;
import java.util.Calendar;

public class HomeActivity extends AppCompatActivity {

    LinearLayout adContainerView;
    AdView adView;
    /**
     * Holds a loaded interstitial, or null when none is ready; the two click handlers test it to
     * choose between showing an ad first and acting at once.
     */
    InterstitialAd mInterstitialAd;

    SharedPreferences myPrefs;
    EditText etBDay, etBMonth, etBYear;
    TextView tvCalculate, tvClear;
    /**
     * Read again in onResume, so a format changed in the settings screen is picked up on return.
     */
    String myDateFormate;
    /**
     * Pads to at least two digits, so day 5 formats as "05", while a four-digit year keeps all
     * four digits.
     */
    DecimalFormat df = new DecimalFormat("00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        adContainerView = findViewById(R.id.layBanner);
        adView = new AdView(this);
        adView.setAdUnitId(Constant.bannerId);
        adContainerView.addView(adView);
        loadBanner();
        ManageAds.loadAdmobNative(this, findViewById(R.id.layNative));

        loadInterstitial();

        etBDay = findViewById(R.id.etBDay);
        etBMonth = findViewById(R.id.etBMonth);
        etBYear = findViewById(R.id.etBYear);

        tvCalculate = findViewById(R.id.tvCalculate);
        tvClear = findViewById(R.id.tvClear);

        // Any stored format other than the three strings the watcher compares against leaves the
        // fields without auto-advance or month padding.
        myPrefs = getSharedPreferences("myAgePrefs", MODE_PRIVATE);
        myDateFormate = myPrefs.getString("myDateFormate", "dd-MM-yyyy");

        etBDay.addTextChangedListener(generalTextWatcher);
        etBMonth.addTextChangedListener(generalTextWatcher);
        etBYear.addTextChangedListener(generalTextWatcher);

        // Today's date is captured once when the screen is created, so a screen left open past
        // midnight still sends the earlier date as the current one.
        final Calendar calendar = Calendar.getInstance();

        String currentDay = df.format(calendar.get(Calendar.DAY_OF_MONTH));
        // Calendar.MONTH is zero-based, so adding one gives 1 to 12; the formatted strings are
        // parsed back to int later, e.g. "03" becomes 3.
        String currentMonth = df.format(calendar.get(Calendar.MONTH) + 1);
        String currentYear = df.format(calendar.get(Calendar.YEAR));


        findViewById(R.id.imgSetting).setOnClickListener(v -> startActivity(new Intent(this, SettingActivity.class)));

        // The same validate-and-launch block appears in three places: ad dismissed, ad failed to
        // show, and no ad loaded.
        tvCalculate.setOnClickListener(v -> {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(this);
                // The callback is attached after show() is called; dismissal and failure both lead
                // to the age screen, so the user reaches it whether or not the ad displays.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Only emptiness is checked before parsing; values such as month 13 or day
                        // 0 are passed through unchanged to AgeDetailsActivity.
                        if (!etBDay.getText().toString().isEmpty() && !etBMonth.getText().toString().isEmpty() && !etBYear.getText().toString().isEmpty()) {

                            int birthDay = Integer.parseInt(etBDay.getText().toString());
                            int birthMonth = Integer.parseInt(etBMonth.getText().toString());
                            int birthYear = Integer.parseInt(etBYear.getText().toString());
                            int currDay = Integer.parseInt(currentDay);
                            int currMonth = Integer.parseInt(currentMonth);
                            int currYear = Integer.parseInt(currentYear);

                            startActivity(new Intent(HomeActivity.this, AgeDetailsActivity.class)
                                    .putExtra("BDAY", birthDay)
                                    .putExtra("BMONTH", birthMonth)
                                    .putExtra("BYEAR", birthYear)
                                    .putExtra("CDAY", currDay)
                                    .putExtra("CMONTH", currMonth)
                                    .putExtra("CYEAR", currYear));

                        } else
                            Toast.makeText(HomeActivity.this, "Please enter your Birthdate Properly!!", Toast.LENGTH_LONG).show();

                        // Requests the next interstitial so a later click can show one;
                        // mInterstitialAd stays null until that load succeeds.
                        loadInterstitial();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        if (!etBDay.getText().toString().isEmpty() && !etBMonth.getText().toString().isEmpty() && !etBYear.getText().toString().isEmpty()) {

                            int birthDay = Integer.parseInt(etBDay.getText().toString());
                            int birthMonth = Integer.parseInt(etBMonth.getText().toString());
                            int birthYear = Integer.parseInt(etBYear.getText().toString());
                            int currDay = Integer.parseInt(currentDay);
                            int currMonth = Integer.parseInt(currentMonth);
                            int currYear = Integer.parseInt(currentYear);

                            startActivity(new Intent(HomeActivity.this, AgeDetailsActivity.class)
                                    .putExtra("BDAY", birthDay)
                                    .putExtra("BMONTH", birthMonth)
                                    .putExtra("BYEAR", birthYear)
                                    .putExtra("CDAY", currDay)
                                    .putExtra("CMONTH", currMonth)
                                    .putExtra("CYEAR", currYear));

                        } else
                            Toast.makeText(HomeActivity.this, "Please enter your Birthdate Properly!!", Toast.LENGTH_LONG).show();

                        loadInterstitial();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared as soon as the ad is on screen so a second click cannot show the
                        // same ad again. loadInterstitial in the dismiss and fail callbacks fetches
                        // the next one.
                        mInterstitialAd = null;
                    }
                });
            } else {
                // No ad was ready, so the date is validated and the age screen opened immediately.
                if (!etBDay.getText().toString().isEmpty() && !etBMonth.getText().toString().isEmpty() && !etBYear.getText().toString().isEmpty()) {

                    int birthDay = Integer.parseInt(etBDay.getText().toString());
                    int birthMonth = Integer.parseInt(etBMonth.getText().toString());
                    int birthYear = Integer.parseInt(etBYear.getText().toString());
                    int currDay = Integer.parseInt(currentDay);
                    int currMonth = Integer.parseInt(currentMonth);
                    int currYear = Integer.parseInt(currentYear);

                    startActivity(new Intent(HomeActivity.this, AgeDetailsActivity.class)
                            .putExtra("BDAY", birthDay)
                            .putExtra("BMONTH", birthMonth)
                            .putExtra("BYEAR", birthYear)
                            .putExtra("CDAY", currDay)
                            .putExtra("CMONTH", currMonth)
                            .putExtra("CYEAR", currYear));

                } else
                    Toast.makeText(HomeActivity.this, "Please enter your Birthdate Properly!!", Toast.LENGTH_LONG).show();

                // Starts a load even on this path, since the field was null and a later click
                // would otherwise never find an ad.
                loadInterstitial();
            }
        });

        // Mirrors the calculate handler's ad flow, but the action is hiding the keyboard and
        // emptying the three fields.
        tvClear.setOnClickListener(v -> {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(this);
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // The keyboard is hidden before resetFields moves focus back to the day
                        // field.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etBYear.getWindowToken(), 0);

                        resetFields();
                        loadInterstitial();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etBYear.getWindowToken(), 0);

                        resetFields();
                        loadInterstitial();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared on show for the same reason as in the calculate handler.
                        mInterstitialAd = null;
                    }
                });
            } else {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etBYear.getWindowToken(), 0);

                resetFields();
                loadInterstitial();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        myDateFormate = myPrefs.getString("myDateFormate", "dd-MM-yyyy");
    }

    /**
     * Loading is asynchronous: this returns at once and mInterstitialAd is only set when the
     * callback fires, so a click soon after still takes the no-ad path.
     */
    final void loadInterstitial() {

        InterstitialAd.load(this, Constant.interstitialId, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load leaves the field null, which routes the next click
                        // straight to its action without an ad.
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * The banner view was created and added to the layout in onCreate; here it gets its size
     * before the request is sent.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Converts the screen width from pixels to density-independent units for the adaptive size,
     * e.g. 1080 px at density 2.75 gives 392 after truncation.
     */
    private AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Clearing each field fires the TextWatcher; the month branch's parse of an empty string
     * throws and is caught there, so no padding or focus change follows.
     */
    private void resetFields() {
        etBDay.setText("");
        etBMonth.setText("");
        etBYear.setText("");

        // Focus always returns to the day field, even when the saved format starts with month or
        // year.
        etBDay.requestFocus();
        Toast.makeText(this, "Reset", Toast.LENGTH_SHORT).show();
    }

    /**
     * One watcher is shared by all three fields, so afterTextChanged must first work out which
     * field changed.
     */
    private final TextWatcher generalTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (myDateFormate.equals("dd-MM-yyyy")) {
                // Identifies the field that fired by comparing the hash code of each field's text
                // with the changed Editable.
                if (etBDay.getText().hashCode() == s.hashCode()) {
                    if (s.length() == 2) {
                        etBMonth.requestFocus();
                    }
                } else if (etBMonth.getText().hashCode() == s.hashCode()) {
                    // An empty month field makes parseInt throw; the catch skips both padding and
                    // focus movement in that case.
                    try {
                        int month = Integer.parseInt(etBMonth.getText().toString());
                        // A single digit above one cannot begin a valid two-digit month, so "3"
                        // becomes "03"; "1" is left alone because 10 to 12 are possible. The
                        // setText call fires this watcher again with length 2, which then moves
                        // focus on.
                        if (s.length() == 1 && month > 1) {
                            etBMonth.setText("0" + etBMonth.getText().toString().trim());
                        }
                        if (s.length() == 2) {
                            etBYear.requestFocus();
                        }
                    } catch (Exception ignored) {
                    }
                } else if (etBYear.getText().hashCode() == s.hashCode()) {
                    // A complete four-digit year is the last field in this order, so the keyboard
                    // is hidden instead of moving focus.
                    if (s.length() == 4) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etBYear.getWindowToken(), 0);
                    }
                }
            } else if (myDateFormate.equals("MM-dd-yyyy")) {
                // Month-first order: month, then day, then year, with the same single-digit
                // padding applied to the month.
                if (etBMonth.getText().hashCode() == s.hashCode()) {
                    try {
                        int month = Integer.parseInt(etBMonth.getText().toString());
                        if (s.length() == 1 && month > 1) {
                            etBMonth.setText("0" + etBMonth.getText().toString().trim());
                        }
                        if (s.length() == 2) {
                            etBDay.requestFocus();
                        }
                    } catch (Exception ignored) {
                    }
                } else if (etBDay.getText().hashCode() == s.hashCode()) {
                    if (s.length() == 2) {
                        etBYear.requestFocus();
                    }
                } else if (etBYear.getText().hashCode() == s.hashCode()) {
                    if (s.length() == 4) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etBYear.getWindowToken(), 0);
                    }
                }
            } else if (myDateFormate.equals("yyyy-MM-dd")) {
                // Year-first order: a four-digit year advances to month, the month advances to
                // day, and a two-digit day hides the keyboard.
                if (etBYear.getText().hashCode() == s.hashCode()) {
                    if (s.length() == 4) {
                        etBMonth.requestFocus();
                    }
                } else if (etBMonth.getText().hashCode() == s.hashCode()) {
                    try {
                        int month = Integer.parseInt(etBMonth.getText().toString());
                        if (s.length() == 1 && month > 1) {
                            etBMonth.setText("0" + etBMonth.getText().toString().trim());
                        }
                        if (s.length() == 2) {
                            etBDay.requestFocus();
                        }
                    } catch (Exception ignored) {
                    }
                } else if (etBDay.getText().hashCode() == s.hashCode()) {
                    if (s.length() == 2) {
                        // The year field's window token is used here; all three fields share the
                        // activity's window, so the keyboard is hidden all the same.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etBYear.getWindowToken(), 0);
                    }
                }
            }
        }
    };
}
