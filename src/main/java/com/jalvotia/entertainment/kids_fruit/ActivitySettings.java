/*
 * Settings screen that loads the app's display and sound choices from the "ANIMALSETTINGS11"
 * preferences into radio buttons and check boxes, and writes them back. onCreate sets the window
 * flags and picks the language, applies that locale to the resources, and inflates the layout. It
 * then restores each control from the stored keys before attaching listeners. saveSettings reads
 * the controls, stores them under the same keys and copies the picture, sound and dialog choices
 * into static fields of MultiTypeAdapter, so other code can read them without going back to
 * preferences. The keys and defaults read in onCreate must stay in step with those written in
 * saveSettings.
 */
package com.jalvotia.entertainment.kids_fruit;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import clicks.ScreenClickListener;

import app.ui2.MultiTypeAdapter;
import app.ui2.RadioCheckListener;
import app.ui2.SettingsClickListener;
import app.ui2.ToggleCheckListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class ActivitySettings extends AppCompatActivity {

    /**
     * Same value as the fallback used when SOUNDFORPLAY1 has never been stored, which checks the
     * sound-off button.
     */
    public static final int defaultSoundMode = 0;

    public TextView titleView;
    public TextView subtitleView;
    public TextView footerView;

    public RadioButton soundOption1Button;
    public RadioButton soundOption2Button;
    public RadioButton soundOffButton;
    public RadioButton dialogOnButton;
    public RadioButton dialogOffButton;

    public RadioButton showOriginalButton;
    public RadioButton hideOriginalButton;

    public RadioGroup soundGroup;
    public RadioGroup pictureGroup;
    public RadioGroup dialogGroup;

    public CheckBox persianNameCheck;
    public CheckBox englishNameCheck;
    public ImageView shareButton;
    public ImageView infoButton;

    public String language;
    public SharedPreferences prefs;
    /**
     * Both start true, matching the fallbacks read for the two name keys in onCreate.
     */
    public boolean showPersianName = true;
    public boolean showEnglishName = true;
    public boolean showOriginalPicture;

    /**
     * Sound choice as mapped in both saveSettings and onCreate: 0 for the off button, 1 for the
     * first option, 2 for the second option.
     */
    public int soundMode = 0;
    public boolean showDialog = false;

    /**
     * Reads every control into the fields and the editor, then copies three of the values into
     * MultiTypeAdapter's statics. It reopens the same preferences file that onCreate read.
     */
    public final void saveSettings() {
        prefs = getSharedPreferences("ANIMALSETTINGS11", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        showPersianName = persianNameCheck.isChecked();
        showEnglishName = englishNameCheck.isChecked();
        editor.putBoolean("SHOWPERSIANNAME1", showPersianName);
        editor.putBoolean("SHOWENGLISHNAME1", showEnglishName);


        // The three tests run in order and the last checked button wins, so soundOption2Button
        // checked gives soundMode = 2. If no sound button is checked, soundMode keeps its earlier
        // value.
        if (soundOffButton.isChecked())
        {
            soundMode = 0;
        }


        if (soundOption1Button.isChecked())
        {
            soundMode = 1;
        }

        if (soundOption2Button.isChecked())
        {
            soundMode = 2;
        }

        // The picture flag is true whenever the hide button is unchecked, whatever the show
        // button's state.
        showOriginalPicture = !hideOriginalButton.isChecked();

        showDialog = dialogOnButton.isChecked();
        showDialog = !dialogOffButton.isChecked();

        editor.putInt("SOUNDFORPLAY1", soundMode);
        editor.putBoolean("DOSHOWORIGINALPICTURE1", showOriginalPicture);
        editor.putBoolean("DOSHOWDIALOG1", showDialog);

        // The statics are set before apply, so code reading MultiTypeAdapter sees the new values
        // at once, while apply writes the file in the background.
        MultiTypeAdapter.usePicPrefix = showOriginalPicture;
        MultiTypeAdapter.soundMode = soundMode;
        MultiTypeAdapter.showDialog = showDialog;
        editor.apply();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Runs after super has started finishing the activity, so the fade replaces the default
        // exit transition.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because requestWindowFeature is rejected once content
        // has been added, and because it sets the language field read on the next line.
        setInitialState();

        // apply the detected language to the resources
        Locale locale = new Locale(language);

        // Changing the configuration here means the layout inflated below takes its strings from
        // the fa or en resources.
        Resources res = this.getResources();
        Configuration config = res.getConfiguration();
        config.locale = locale;
        res.updateConfiguration(config, res.getDisplayMetrics());

        setContentView(2131558469);

        // The field named titleView holds the mainSubtitle view. Its click goes to its own
        // SettingsClickListener rather than the shared screen listener.
        titleView = findViewById(R.id.mainSubtitle);
        subtitleView = findViewById(R.id.settingsGuide);
        footerView = findViewById(R.id.footerText);
        ImageView shareImage = findViewById(R.id.settingsLogo);

        pictureGroup = findViewById(R.id.pictureSettings);
        soundGroup = findViewById(R.id.soundSettings);
        dialogGroup = findViewById(R.id.dialogSettings);

        soundOffButton = findViewById(R.id.soundOFF);
        soundOption2Button = findViewById(R.id.soundOption2);
        soundOption1Button = findViewById(R.id.soundOption1);
        // The first sound option is hidden from view, but it is still restored below and read in
        // saveSettings like the other buttons.
        soundOption1Button.setVisibility(View.GONE);
        dialogOnButton = findViewById(R.id.dialogON);
        dialogOffButton = findViewById(R.id.dialogOFF);

        showOriginalButton = findViewById(R.id.showOriginalPicture);
        hideOriginalButton = findViewById(R.id.hideOriginalPicture);

        englishNameCheck = findViewById(R.id.englishNameCheck);
        persianNameCheck = findViewById(R.id.persianNameCheck);
        prefs = getSharedPreferences("ANIMALSETTINGS11", MODE_PRIVATE);
        // The fallbacks for a first run are: picture hidden, sound off, both names shown and
        // dialog off.
        boolean doesShowOriginalPicture = prefs.getBoolean("DOSHOWORIGINALPICTURE1", false);

        if (doesShowOriginalPicture) {
            showOriginalButton.setChecked(true);
            hideOriginalButton.setChecked(false);

        } else {
            hideOriginalButton.setChecked(true);
            showOriginalButton.setChecked(false);
        }


        int soundOption = prefs.getInt("SOUNDFORPLAY1", 0);
        // A stored value outside 0 to 2 matches no case, so the three buttons keep the state the
        // layout gives them.
        switch (soundOption) {

            case 0:
                soundOffButton.setChecked(true);
                soundOption1Button.setChecked(false);
                soundOption2Button.setChecked(false);
                break;
            case 1:
                soundOption1Button.setChecked(true);
                soundOption2Button.setChecked(false);
                soundOffButton.setChecked(false);
                break;

            case 2:
                soundOption2Button.setChecked(true);
                soundOption1Button.setChecked(false);
                soundOffButton.setChecked(false);
                break;
        }

        boolean chkPersianNameCheck = prefs.getBoolean("SHOWPERSIANNAME1", true);
        persianNameCheck.setChecked(chkPersianNameCheck);
        boolean chkEnglishNameCheck = prefs.getBoolean("SHOWENGLISHNAME1", true);
        englishNameCheck.setChecked(chkEnglishNameCheck);
        // The dialog pair is restored the same way as the picture pair, with exactly one of the
        // two buttons checked.
        boolean doesShowDialog = prefs.getBoolean("DOSHOWDIALOG1", false);

        if (doesShowDialog) {
            dialogOnButton.setChecked(true);
            dialogOffButton.setChecked(false);

        } else {
            dialogOffButton.setChecked(true);
            dialogOnButton.setChecked(false);
        }

        titleView.setVisibility(View.VISIBLE);

        // The fonts are statics loaded in FruitApplication.onCreate, which runs before any
        // activity is created.
        hideOriginalButton.setTypeface(FruitApplication.persianFont);
        soundOffButton.setTypeface(FruitApplication.persianFont);
        soundOption2Button.setTypeface(FruitApplication.persianFont);
        soundOption1Button.setTypeface(FruitApplication.persianFont);
        showOriginalButton.setTypeface(FruitApplication.persianFont);
        dialogOnButton.setTypeface(FruitApplication.persianFont);
        dialogOffButton.setTypeface(FruitApplication.persianFont);

        persianNameCheck.setTypeface(FruitApplication.persianFont);
        englishNameCheck.setTypeface(FruitApplication.persianFont);
        titleView.setTypeface(FruitApplication.persianFont);
        subtitleView.setTypeface(FruitApplication.lalehFont);
        footerView.setTypeface(FruitApplication.lalehFont);

        subtitleView = findViewById(R.id.settingsGuide);
        footerView = findViewById(R.id.footerText);
        ImageView settingsLogo = findViewById(R.id.settingsLogo);
        shareButton = findViewById(R.id.shareSettingsButton);
        infoButton = findViewById(R.id.infoSettingsButton);

        LinearLayout splashPanel = findViewById(R.id.settingsPaybackLayout);

        splashPanel.setVisibility(View.INVISIBLE);
        // A single listener, built with 10 and this activity, serves the share, footer and info
        // taps.
        ScreenClickListener eventListener = new ScreenClickListener(10, this);
        shareButton.setOnClickListener(eventListener);

        footerView.setOnClickListener(eventListener);
        infoButton.setOnClickListener(eventListener);
        titleView.setOnClickListener(new SettingsClickListener(1));

        // Each radio group and check box gets its own listener instance, built with this activity
        // and a distinct number.
        pictureGroup.setOnCheckedChangeListener(new RadioCheckListener(this, 1));
        soundGroup.setOnCheckedChangeListener(new RadioCheckListener(this, 0));
        dialogGroup.setOnCheckedChangeListener(new RadioCheckListener(this, 2));

        englishNameCheck.setOnCheckedChangeListener(new ToggleCheckListener(this, 0));
        persianNameCheck.setOnCheckedChangeListener(new ToggleCheckListener(this, 1));
    }


    /**
     * Sets up a full-screen window with no title bar that keeps the screen on, then chooses the
     * language. Persian is used only when the device's default language is "fa", and any other
     * language falls back to "en". The result is also copied to FruitApplication.language for
     * other screens.
     */
    private void setInitialState()
    {

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        switch (FruitApplication.appCode)
        {
            case 501:
            case 502:
            case 503:
            case 504:
            case 432:
                break;

            case 435:
            case 443:
            case 444:
            case 444444:
            case 530:
            case 532:
            case 533:
            case 408:
            case 415:
                break;

            case 450:
            default:
                break;

        }

        if (Locale.getDefault().getLanguage().equals("fa")) {
            language = "fa";
        } else {
            language = "en";
        }
        FruitApplication.language = language;
    }

}
