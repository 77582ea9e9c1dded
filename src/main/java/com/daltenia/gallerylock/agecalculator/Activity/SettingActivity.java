/*
 * Binds the string preference myDateFormate in the file myAgePrefs to a radio group whose button
 * labels are the possible values. On creation it checks the button that matches the stored value,
 * or dd-MM-yyyy when nothing is stored, and each later selection saves the new label.
 */
package com.daltenia.gallerylock.agecalculator.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.daltenia.gallerylock.R;

/**
 * The date order that HomeActivity moves focus along. Each button's text is the saved value.
 */
public class SettingActivity extends AppCompatActivity {

    SharedPreferences myPrefs;
    RadioGroup rgDateFormate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        rgDateFormate = findViewById(R.id.rgDateFormate);

        myPrefs = getSharedPreferences("myAgePrefs", MODE_PRIVATE);
        String myDateFormate = myPrefs.getString("myDateFormate", "dd-MM-yyyy");

        for (int i = 0; i < rgDateFormate.getChildCount(); i++) {
            RadioButton rbFormate = (RadioButton) rgDateFormate.getChildAt(i);
            // Each button is set explicitly, so when no label matches the stored value, none stays
            // checked.
            rbFormate.setChecked(rbFormate.getText().toString().equals(myDateFormate));
        }

        // Registered after the loop, so the initial checking writes nothing back; apply() saves in
        // the background.
        rgDateFormate.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton rbFormate = findViewById(checkedId);
            myPrefs.edit().putString("myDateFormate", rbFormate.getText().toString()).apply();
        });
    }
}
