/*
 * Offers a font type and a font size setting and mirrors each change into FruitApplication's
 * static fields before the preference stores it. Each listener casts the incoming value to String.
 */
package com.jalvotia.entertainment.kids_fruit.story;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.LayoutInflater;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.R;

/**
 * Settings screen built from R.xml.prefs. Font changes are pushed into FruitApplication as soon as they happen,
 * through the preference listeners; onSharedPreferenceChanged is left empty.
 */
@SuppressWarnings("deprecation")
public class ActivitySettings extends PreferenceActivity implements
        SharedPreferences.OnSharedPreferenceChangeListener {
    public int mDefValueColor = Color.YELLOW;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.prefs);
        LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.story_prefs_layout, null);
        // findPreference returns null for a key that R.xml.prefs lacks, so both keys must exist
        // there or onCreate throws.
        getPreferenceManager()
                .findPreference("key_font_type")
                .setOnPreferenceChangeListener(
                        new Preference.OnPreferenceChangeListener() {

                            @Override
                            public boolean onPreferenceChange(Preference preference,
                                                              Object newValue) {
                                String fontType = (String) newValue;
                                // Stored before FruitApplication.applyFont so that the call sees the new type.
                                // Returning true lets the preference persist the value.
                                FruitApplication.fontType = String.valueOf(newValue);
                                FruitApplication.applyFont();

                                return true;
                            }
                        });
        getPreferenceManager()
                .findPreference("key_font_size")
                .setOnPreferenceChangeListener(
                        new Preference.OnPreferenceChangeListener() {

                            @Override
                            public boolean onPreferenceChange(Preference preference,
                                                              Object newValue) {
                                // The value arrives as a String and is parsed to an int, so "18"
                                // becomes 18, while a non-numeric value throws
                                // NumberFormatException. Unlike the font type, no apply call
                                // follows here, so the size only changes where
                                // FruitApplication.fontSize is read later.
                                FruitApplication.fontSize = Integer.valueOf((String) newValue);
                                return true;
                            }
                        });
    }

    /**
     * Nothing in this class registers it as a SharedPreferences listener, so changes are handled
     * only by the two preference listeners above.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                          String key) {
    }
}
