/*
 * Shows a memory game's level and status screen. onCreate binds the views and loads the banner ad.
 * It reads the sound setting, game condition and level from the default shared preferences, then
 * passes clicks and check changes to handler objects that take this activity and a small integer
 * code. preferences is the shared state that updateSoundState and loadStatuses read, so onCreate
 * assigns it before its first updateSoundState call. loadStatuses fills statuses for currentLevel
 * and sortStatuses reorders that list in place, so sorting only means something after a load.
 */
package com.jalvotia.entertainment.kids_fruit;

import app.ui2.SystemBarInsetsListener;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import com.google.android.gms.ads.AdRequest;

import app.ui2.ClickActionHandler;
import app.ui2.CheckChangeHandler;
import app.ui2.ResultListAdapter;
import app.ui2.BaseActivity;
import app.ui2.ItemData;
import app.ui2.AdListenerAdapter;

import java.util.ArrayList;

public class ActivityMemoryGameLevel extends BaseActivity {

    public static final int zeroValue = 0;

    /**
     * Default condition; onCreate and onResume pass it as the fallback for MEMORY_GAME_CONDITION,
     * so it stays "p_" while that preference is unset.
     */
    public String gameCondition = "p_";
    /**
     * Level whose entries loadStatuses reads; onCreate sets it from MEMORY_GAME_LEVEL, with 1 when
     * that key is unset.
     */
    public int currentLevel = 1;
    /**
     * Mirrors MEMORY_GAME_SOUND as last read by updateSoundState; nothing else in this class
     * writes it.
     */
    public boolean soundOn;

    public RelativeLayout normalLayout;
    public RelativeLayout speedLayout;
    public ImageView soundIcon;
    public CheckBox soundCheckBox;
    public TextView labelOne, labelTwo, labelThree, labelFour;
    public RadioButton radioOne, radioTwo, radioThree, radioFour;
    public SharedPreferences preferences;
    public ResultListAdapter statusAdapter;
    /**
     * The same list object is refilled on each load, so anything holding this reference sees the
     * new entries without being handed a new list.
     */
    public final ArrayList<ItemData> statuses = new ArrayList<>();

    /**
     * Always rebuilds exactly ten entries for currentLevel, using keys such as "Status2_0" …
     * "Status2_9" for level 2. A missing key gives count 30000, label "-" and time 0. Needs
     * preferences to be set first.
     */
    public final void loadStatuses() {
        // Without the clear, a second call would append ten more entries, and sorting would mix
        // two loads.
        statuses.clear();
        for (int i = 0; i < 10; i++) {
            ItemData statusEntry = new ItemData();
            // Keys join the prefix, the level and the slot with no separator before the level, so
            // level 12, slot 3 reads "Status12_3", "StatusName12_3" and "StatusTime12_3".
            statusEntry.count = preferences.getInt("Status" + currentLevel + "_" + i, 30000);
            statusEntry.label = preferences.getString("StatusName" + currentLevel + "_" + i, "-");
            statusEntry.time = preferences.getInt("StatusTime" + currentLevel + "_" + i, 0);
            statuses.add(statusEntry);
        }
    }

    /**
     * Needs preferences, soundCheckBox and soundIcon assigned first. In onResume the check box
     * listener is already attached, so setChecked calls it whenever the stored value differs from
     * the box.
     */
    public final void updateSoundState() {
        soundOn = preferences.getBoolean("MEMORY_GAME_SOUND", true);
        soundCheckBox.setChecked(soundOn);
        if (soundOn) {
            soundIcon.setImageResource(R.drawable.sound);
        } else {
            soundIcon.setImageResource(R.drawable.mute);
        }
    }

    // Orders entries by count, and by time where counts are equal
    public final void sortStatuses() {
        ItemData temp;
        // Exchange sort, ascending by count, ties by ascending time; size()-1 is -1 on an empty
        // list, so nothing runs. Example: counts 5,3,3 with times 0,2,1 end as 3(1),3(2),5(0).
        for (int i = 0; i < statuses.size() - 1; i++) {
            for (int j = i + 1; j < statuses.size(); j++) {
                // The >= test lets equal counts reach the time tie-break below; a plain > would
                // leave ties in stored order.
                if (statuses.get(i).count >= statuses.get(j).count) {
                    // A strictly larger earlier count swaps, so the smaller count moves forward.
                    if (statuses.get(i).count > statuses.get(j).count) {
                        temp = statuses.get(j);
                        statuses.set(j, statuses.get(i));
                        statuses.set(i, temp);
                    } else if (statuses.get(i).count == statuses.get(j).count && statuses.get(i).time > statuses.get(j).time) {
                        // Equal counts with a larger earlier time swap, so the shorter time comes
                        // first; equal count and equal time leave the pair in stored order.
                        temp = statuses.get(j);
                        statuses.set(j, statuses.get(i));
                        statuses.set(i, temp);
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupUi();
        setLocale();
        setContentView(R.layout.activity_memory_game_status);


        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), new SystemBarInsetsListener(25));

        radioOne = findViewById(R.id.radioButtonOne);
        radioTwo = findViewById(R.id.radioButtonTwo);
        radioThree = findViewById(R.id.radioButtonThree);
        radioFour = findViewById(R.id.radioButtonFour);
        labelOne = findViewById(R.id.type_level_one);
        labelTwo = findViewById(R.id.type_level_two);
        labelThree = findViewById(R.id.type_level_three);
        labelFour = findViewById(R.id.type_level_four);
        LinearLayout mainLinearLayout = findViewById(R.id.linearLayoutMain);
        ImageView headerImageView = findViewById(R.id.imageViewHeader);
        TextView headerTextView = findViewById(R.id.textViewMenuCaption);
        soundIcon = findViewById(R.id.imageViewSoundIcon);
        normalLayout = findViewById(R.id.layoutNormal);
        speedLayout = findViewById(R.id.layoutSpeed);
        ImageView goBackImageView = findViewById(R.id.imageViewGoBack);
        soundCheckBox = findViewById(R.id.checkBoxSound);
        // Must be assigned before updateSoundState and the getString and getInt calls below, which
        // all read it.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        adView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListenerAdapter(1));

        updateSoundState();
        gameCondition = preferences.getString("MEMORY_GAME_CONDITION", gameCondition);
        currentLevel = preferences.getInt("MEMORY_GAME_LEVEL", 1);


        soundIcon.setOnClickListener(new ClickActionHandler(this, 0));

        soundCheckBox.setOnCheckedChangeListener(new CheckChangeHandler(this, 0));

        goBackImageView.setOnClickListener(new ClickActionHandler(this, 1));

        normalLayout.setOnClickListener(new ClickActionHandler(this, 2));

        speedLayout.setOnClickListener(new ClickActionHandler(this, 3));

        // One handler with code 4 serves all four labels, so the clicked view is the only thing
        // that tells them apart.
        ClickActionHandler labelListener = new ClickActionHandler(this, 4);
        labelOne.setOnClickListener(labelListener);
        labelTwo.setOnClickListener(labelListener);
        labelThree.setOnClickListener(labelListener);
        labelFour.setOnClickListener(labelListener);

        // Likewise one handler with code 1 serves all four radio buttons; the button passed to it
        // is the only per-button input.
        CheckChangeHandler listener = new CheckChangeHandler(this, 1);
        radioOne.setOnCheckedChangeListener(listener);
        radioTwo.setOnCheckedChangeListener(listener);
        radioThree.setOnCheckedChangeListener(listener);
        radioFour.setOnCheckedChangeListener(listener);

    }

    @Override
    public final void onResume() {
        super.onResume();
        updateSoundState();
        gameCondition = preferences.getString("MEMORY_GAME_CONDITION", gameCondition);

    }
}
