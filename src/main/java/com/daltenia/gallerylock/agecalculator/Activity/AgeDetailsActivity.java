/*
 * Takes a birth date and a current date as six int extras and subtracts them field by field. It
 * then borrows a month's days, and after that a year's months, so that no part stays negative, and
 * writes the result to tvAge.
 */
package com.daltenia.gallerylock.agecalculator.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.daltenia.gallerylock.R;

import java.util.Calendar;

/**
 * Shows the age on the current date that HomeActivity hands over, as years, months and days.
 */
public class AgeDetailsActivity extends AppCompatActivity {

    TextView tvAge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_age_details);

        tvAge = findViewById(R.id.tvAge);

        // A missing extra reads as 0, so an intent without dates still shows a result rather than
        // failing.
        int birthDay = getIntent().getIntExtra("BDAY", 0);
        int birthMonth = getIntent().getIntExtra("BMONTH", 0);
        int birthYear = getIntent().getIntExtra("BYEAR", 0);
        int currDay = getIntent().getIntExtra("CDAY", 0);
        int currMonth = getIntent().getIntExtra("CMONTH", 0);
        int currYear = getIntent().getIntExtra("CYEAR", 0);

        int years = currYear - birthYear;
        int months = currMonth - birthMonth;
        int days = currDay - birthDay;

        if (days < 0) {
            // Borrow the days of the month before the current one. Months are 1-based here and
            // 0-based in Calendar, so that month is currMonth - 2 (January rolls back to December).
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            // Calendar is lenient by default, so month -1 for a January current date is read as
            // December of currYear - 1.
            calendar.set(currYear, currMonth - 2, 1);
            days += calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            months--;
        }
        if (months < 0) {
            // Example: born in month 10 and now in month 5 on the same day gives -5, which becomes
            // 7 months with one year fewer.
            months += 12;
            years--;
        }

        tvAge.setText(years + " Years " + months + " Months " + days + " Days");
    }
}
