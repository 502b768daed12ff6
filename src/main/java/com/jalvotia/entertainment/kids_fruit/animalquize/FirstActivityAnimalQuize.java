/*
 * Runs the menu and level grid of a quiz. onCreate sets up the networking library's HTTP client
 * and binds the views. It wires a three-column grid whose adapter shares the quizItems list, and
 * fills the static key and name tables that buildQuizItems indexes into. onResume reads the player
 * name, score, volume, language and three slash-separated strings from the "mydata" preferences,
 * then starts a looping music track that onPause releases. The start button rebuilds quizItems
 * from those strings and swaps the menu for the grid, and back (via onBackPressed or the key
 * handler) swaps it back. Dialogs change level, language, name and volume, and the hardware keys
 * also step the volume.
 */
package com.jalvotia.entertainment.kids_fruit.animalquize;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.R;
import com.androidnetworking.AndroidNetworking;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.ui2.SystemBarInsetsListener;
import app.ui2.BaseActivity;
import app.ui2.ActionClickListener;
import app.ui2.SharedClickHandler;
import app.ui2.ItemAdapter;
import app.ui2.AdListenerAdapter;
import app.wrapper.ActivityWrapper;

import app.quiz.VolumeSeekListener;
import app.quiz.AnswerSlot;
import app.quiz.TapListener;
import app.quiz.ItemTouchHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class FirstActivityAnimalQuize extends BaseActivity {

    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs;
    /**
     * Static tables are shared by every instance and filled in onCreate; buildQuizItems reads
     * stageKeys, persianNames and englishNames at the numbers held in numberIdData.
     */
    public static final ArrayList<Integer> itemResourceIds = new ArrayList<>();
    public static final ArrayList<String> englishNames = new ArrayList<>();
    public RecyclerView recyclerView;
    /**
     * Index n holds "p_" + (n + 1) for n from 0 to 56, so a saved number 3 maps to the key "p_4".
     */
    public static final ArrayList<String> stageKeys = new ArrayList<>();
    public final ArrayList<Integer> pendingItems = new ArrayList<>();
    public LinearLayout menuLayout, rootLayout, languageLayout;
    public static final ArrayList<String> persianNames = new ArrayList<>();
    public RelativeLayout gameLayout;
    public ItemAdapter boardAdapter;
    /**
     * Music volume from 0.0 to 1.0, saved under "volume"; the hardware volume keys move it in
     * steps of 0.1.
     */
    public float volume;
    public MediaPlayer musicPlayer;
    public TextView scoreText, titleText;
    public TextView nameText;
    public int totalScore;
    /**
     * Set once the start button is used; from then on each onResume rebuilds the grid from freshly
     * read preferences.
     */
    public boolean continueEnabled;
    public String playerName;
    public String gameMode;
    /**
     * Placeholders of size 57; buildQuizItems replaces all three with the split saved strings, so
     * their length then equals the number of saved entries.
     */
    public String[] numberIds = new String[57];
    public String[] stageStates = new String[57];
    public String[] stageScores = new String[57];
    public int quizLanguage;
    public final int[] unlockedFlags = new int[57];
    public final int[] solvedFlags = new int[57];
    public final ArrayList<AnswerSlot> quizItems = new ArrayList<>();
    /**
     * Raw "/"-separated strings read from preferences in onResume; numberIdData is also re-read
     * whenever the grid is left.
     */
    public String stageStateData = "";
    public String stageScoreData = "";
    public String numberIdData = "";
    public int selectedIndex;

    /**
     * The three saved strings are parallel lists separated by "/": entry i of each describes the
     * same item. For example, "3/10/7" builds three items. stageStateData and stageScoreData need
     * at least as many entries as numberIdData, and every entry must parse as an int. An empty
     * numberIdData builds no items.
     */
    public final void buildQuizItems() {
        // Guarded because splitting "" yields one empty entry, which parseInt would reject; the
        // other two strings are only indexed when numberIds has entries.
        numberIds = numberIdData.equals("") ? new String[0] : numberIdData.split("/");
        stageStates = stageStateData.split("/");
        stageScores = stageScoreData.split("/");
        // Cleared in place because this same list object was handed to the board adapter in
        // onCreate.
        quizItems.clear();
        for (int i = 0; i < numberIds.length; i++) {
            // quizLanguage 0 selects the Persian name list; any other value selects the English list.
            if (quizLanguage == 0) {
                // A saved number n reads index n of stageKeys and of the name list: "3" gives the
                // key "p_4" and the name from string t_persian4, or t_english4 in the other
                // branch.
                String key = stageKeys.get(Integer.parseInt(numberIds[i]));
                String persianName = persianNames.get(Integer.parseInt(numberIds[i]));
                // State and stars come from position i of the other two lists, not from index n.
                int state = Integer.parseInt(stageStates[i]);
                int stars = Integer.parseInt(stageScores[i]);
                quizItems.add(new AnswerSlot(state, stars, key));
            } else {
                String key = stageKeys.get(Integer.parseInt(numberIds[i]));
                String englishName = englishNames.get(Integer.parseInt(numberIds[i]));
                int state = Integer.parseInt(stageStates[i]);
                int stars = Integer.parseInt(stageScores[i]);
                quizItems.add(new AnswerSlot(state, stars, key));
            }
        }
        // Redraws the whole grid, since any item may have changed.
        boardAdapter.notifyDataSetChanged();
    }

    /**
     * Any type other than "level" shows only the language buttons; all four buttons share one
     * handler, which is also given the dialog.
     */
    public final void showChoiceDialog(String type) {

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_two_choice);
        TextView t1 = dialog.findViewById(R.id.btn_level_easy);
        TextView t2 = dialog.findViewById(R.id.btn_level_hard);
        TextView t3 = dialog.findViewById(R.id.btn_english);
        TextView t4 = dialog.findViewById(R.id.btn_farsi);
        TextView t5 = dialog.findViewById(R.id.headline);
        t1.setTypeface(FruitApplication.persianFont);
        t2.setTypeface(FruitApplication.persianFont);
        t3.setTypeface(FruitApplication.persianFont);
        t4.setTypeface(FruitApplication.persianFont);
        t5.setTypeface(FruitApplication.persianFont);
        int level = prefs.getInt("level_game", 0);
        // Refreshes quizLanguage from preferences before the choice is made, so prefs must already
        // be assigned, as onResume does.
        quizLanguage = prefs.getInt("language", 0);
        if (type.equals("level")) {
            t3.setVisibility(View.GONE);
            t4.setVisibility(View.GONE);
            t5.setText(getResources().getString(R.string.select_level));
        } else {
            t1.setVisibility(View.GONE);
            t2.setVisibility(View.GONE);
            t5.setText(getResources().getString(R.string.choice_game));
        }
        SharedClickHandler listener = new SharedClickHandler(this, 12, dialog);
        t1.setOnClickListener(listener);
        t2.setOnClickListener(listener);
        t3.setOnClickListener(listener);
        t4.setOnClickListener(listener);
        dialog.show();
    }

    public final void showVolumeDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_change_volume);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.dialog_volume)));
        SeekBar s1 = dialog.findViewById(R.id.seek);
        ImageView vol = dialog.findViewById(R.id.img_volume);
        // Re-read from preferences so the bar matches the stored value rather than the field.
        volume = prefs.getFloat("volume", 1.0f);
        // SeekBar progress is tenths of the volume, truncated: 1.0 gives 10 and 0.49 gives 4.
        int progress = (int) (volume * 10);
        s1.setProgress(progress);
        Log.e("progress", String.valueOf(progress));
        SeekBar.OnSeekBarChangeListener listener = new VolumeSeekListener(this, vol, 0);
        s1.setOnSeekBarChangeListener(listener);
        dialog.show();
    }

    @SuppressLint("NonConstantResourceId")
    public void btn_click(View b) {
        // Every tapped view plays the shared flip animation before its action runs.
        b.startAnimation(FruitApplication.flipAnimation);
        switch (b.getId()) {
            case R.id.btn_start:
                // Items are built before the grid is shown, and continueEnabled makes later
                // resumes rebuild them as well.
                buildQuizItems();
                gameMode = "continue";
                continueEnabled = true;
                menuLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                gameLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_volume:
                showVolumeDialog();
                break;
            case R.id.btn_show_array:
                showChoiceDialog("lang");
                break;
            case R.id.btn_level:
                showChoiceDialog("level");
                break;
            case R.id.btn_set_name:

                Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_set_name);
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Button btn_ok = dialog.findViewById(R.id.okDialog);
                TextView t5 = dialog.findViewById(R.id.txt_enter_name);
                EditText ed_name = dialog.findViewById(R.id.ed_player_name);
                btn_ok.setTypeface(FruitApplication.persianFont);
                t5.setTypeface(FruitApplication.persianFont);
                ed_name.setTypeface(FruitApplication.persianFont);
                dialog.show();
                // The field is prefilled with the saved name; the OK button's listener receives
                // the field and the dialog.
                playerName = prefs.getString("player_name", "");
                ed_name.setText(playerName);
                btn_ok.setOnClickListener(new ActionClickListener(this, ed_name, dialog, 6));

                break;

        }
    }

    @Override
    public final void onBackPressed() {
        // The grid's visibility tells whether the game view or the menu is showing.
        if (recyclerView.getVisibility() == View.VISIBLE) {
            recyclerView.setVisibility(View.GONE);
            gameLayout.setVisibility(View.GONE);
            menuLayout.setVisibility(View.VISIBLE);
            // Returning to the menu reloads the banner ad with a fresh request.
            adView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListenerAdapter(4));
            rootLayout.setBackgroundColor(getResources().getColor(R.color.cyan_theme));
            // Start is disabled when no saved order exists, but its visibility is left unchanged.
            numberIdData = prefs.getString("str_numbers_random", "");
            if (numberIdData.equals("")) findViewById(R.id.btn_start).setEnabled(false);
        } else {
            // From the menu, back falls through to the default handling.
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupUi();
        setLocale();
        setContentView(R.layout.activity_main);

        // HTTP client with a 10 MB disk cache for the networking library
        Context applicationContext = getApplicationContext();
        OkHttpClient baseClient = new OkHttpClient();
        OkHttpClient.Builder clientBuilder = baseClient.newBuilder();
        File cacheDir = applicationContext.getCacheDir();
        File cacheFile = new File(cacheDir, "cache_an");
        clientBuilder.cache(new Cache(cacheFile, 10485760));
        TimeUnit unit = TimeUnit.SECONDS;
        // Connect, read and write each time out after 60 seconds.
        clientBuilder.connectTimeout(60, unit);
        clientBuilder.readTimeout(60, unit);
        clientBuilder.writeTimeout(60, unit);
        // hands the client to the networking library, which also sets up its request queue and
        // image loader
        AndroidNetworking.initialize(applicationContext, clientBuilder.build());
        recyclerView = findViewById(R.id.recycler_view);
        menuLayout = findViewById(R.id.layout_menu);
        scoreText = findViewById(R.id.txt_score);
        nameText = findViewById(R.id.txt_name);
        rootLayout = findViewById(R.id.mainBody);
        gameLayout = findViewById(R.id.layout_play);
        LinearLayout setNameLayout = findViewById(R.id.btn_set_name);
        LinearLayout continueButton = findViewById(R.id.btn_start);
        languageLayout = findViewById(R.id.btn_show_array);
        TextView t1 = findViewById(R.id.txt_menu_name);
        TextView t2 = findViewById(R.id.txt_menu_start);
        TextView t3 = findViewById(R.id.txt_menu_language);
        TextView t4 = findViewById(R.id.txt_menu_level);
        titleText = findViewById(R.id.headline);

        // For English the language button is hidden and language 1 is stored and used, so
        // buildQuizItems takes the English names; prefs is assigned this early only for that
        // write.
        if (FruitApplication.language.equals("en")) {
            titleText.setTypeface(FruitApplication.comicFont);
            languageLayout.setVisibility(View.GONE);
            prefs = getSharedPreferences("mydata", MODE_PRIVATE);
            prefsEditor = prefs.edit();
            prefsEditor.putInt("language", 1).apply();
            quizLanguage = 1;

        }
        ItemAdapter itemAdapter = new ItemAdapter(1);
        itemAdapter.context = this;
        itemAdapter.items = quizItems;
        boardAdapter = itemAdapter;
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(boardAdapter);
        // The game layout starts hidden, so the menu shows first.
        gameLayout.setVisibility(View.GONE);

        // The first loop fills keys p_1 to p_57 at indexes 0 to 56; the second loop appends the
        // same run again after them.
        int counter = 0;
        for (int i = 0; i < 57; i++) {
            counter++;
            stageKeys.add("p_" + counter);
        }

        // Strings are looked up by name, so t_persian1 to t_persian57 and t_english1 to
        // t_english57 must exist; index i holds number i + 1.
        for (int i = 0; i < 57; i++) {
            persianNames.add(FruitApplication.resources.getString(getResources().getIdentifier("t_persian" + (i + 1),
                    "string", FruitApplication.packageName)));
            englishNames.add(FruitApplication.resources.getString(getResources().getIdentifier("t_english" + (i + 1),
                    "string", FruitApplication.packageName)));
            stageKeys.add("p_" + (i + 1));
        }
        // raw resource ids of the 57 items, in item order
        itemResourceIds.add(2131886160);
        itemResourceIds.add(2131886171);
        itemResourceIds.add(2131886182);
        itemResourceIds.add(2131886193);
        itemResourceIds.add(2131886204);
        itemResourceIds.add(2131886213);
        itemResourceIds.add(2131886214);
        itemResourceIds.add(2131886215);
        itemResourceIds.add(2131886216);
        itemResourceIds.add(2131886161);
        itemResourceIds.add(2131886162);
        itemResourceIds.add(2131886163);
        itemResourceIds.add(2131886164);
        itemResourceIds.add(2131886165);
        itemResourceIds.add(2131886166);
        itemResourceIds.add(2131886167);
        itemResourceIds.add(2131886168);
        itemResourceIds.add(2131886169);
        itemResourceIds.add(2131886170);
        itemResourceIds.add(2131886172);
        itemResourceIds.add(2131886173);
        itemResourceIds.add(2131886174);
        itemResourceIds.add(2131886175);
        itemResourceIds.add(2131886176);
        itemResourceIds.add(2131886177);
        itemResourceIds.add(2131886178);
        itemResourceIds.add(2131886179);
        itemResourceIds.add(2131886180);
        itemResourceIds.add(2131886181);
        itemResourceIds.add(2131886183);
        itemResourceIds.add(2131886184);
        itemResourceIds.add(2131886185);
        itemResourceIds.add(2131886186);
        itemResourceIds.add(2131886187);
        itemResourceIds.add(2131886188);
        itemResourceIds.add(2131886189);
        itemResourceIds.add(2131886190);
        itemResourceIds.add(2131886191);
        itemResourceIds.add(2131886192);
        itemResourceIds.add(2131886194);
        itemResourceIds.add(2131886195);
        itemResourceIds.add(2131886196);
        itemResourceIds.add(2131886197);
        itemResourceIds.add(2131886198);
        itemResourceIds.add(2131886199);
        itemResourceIds.add(2131886200);
        itemResourceIds.add(2131886201);
        itemResourceIds.add(2131886202);
        itemResourceIds.add(2131886203);
        itemResourceIds.add(2131886205);
        itemResourceIds.add(2131886206);
        itemResourceIds.add(2131886207);
        itemResourceIds.add(2131886208);
        itemResourceIds.add(2131886209);
        itemResourceIds.add(2131886210);
        itemResourceIds.add(2131886211);
        itemResourceIds.add(2131886212);


        EdgeToEdge.enable(this);

        final View contentView = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(contentView, new SystemBarInsetsListener(8));

        final LinearLayout bottomBanner = findViewById(R.id.layout_bottom_banner);
        loadAds();
        // handle taps on the grid items
        ActivityWrapper clickCallback = new ActivityWrapper(27, this);
        // The grid's touch handler carries a gesture detector fed by the tap listener and a
        // callback that wraps this activity.
        ItemTouchHandler touchHandler = new ItemTouchHandler();
        touchHandler.listener = clickCallback;
        TapListener tapListener = new TapListener(0);
        touchHandler.gestureDetector = new GestureDetector(this, tapListener);
        recyclerView.addOnItemTouchListener(touchHandler);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                // Steps up by 0.1 and caps at 1.0, so 0.95 becomes 1.0; the value is saved,
                // applied to the player and shown in the dialog.
                if (volume >= 0.0f && volume <= 1.0f) {
                    volume = Math.min(1.0f, volume + 0.1f);
                    prefsEditor.putFloat("volume", volume).apply();
                    musicPlayer.setVolume(volume, volume);
                }
                showVolumeDialog();
                // Returning true marks the key as handled, so the default handling is skipped.
                return true;

            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (volume >= 0.0f) {
                    // Steps down by 0.1 and floors at 0.0, so 0.05 becomes 0.0.
                    volume = Math.max(0.0f, volume - 0.1f);
                    prefsEditor.putFloat("volume", volume).apply();
                    musicPlayer.setVolume(volume, volume);
                }
                showVolumeDialog();
                return true;

            // Matches onBackPressed without reloading the ad, and finishes the activity when the
            // menu is showing.
            case KeyEvent.KEYCODE_BACK: {
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.setVisibility(View.GONE);
                    gameLayout.setVisibility(View.GONE);
                    menuLayout.setVisibility(View.VISIBLE);
                    rootLayout.setBackgroundColor(getResources().getColor(R.color.cyan_theme));
                    numberIdData = prefs.getString("str_numbers_random", "");
                    if (numberIdData.equals("")) findViewById(R.id.btn_start).setEnabled(false);
                } else {
                    finish();
                }
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The player is released on every pause and recreated in onResume, so these two calls must
        // stay paired.
        musicPlayer.release();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // prefs and prefsEditor are assigned here, and the volume keys and dialogs depend on them.
        prefs = getSharedPreferences("mydata", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        totalScore = prefs.getInt("player_score_total_easy", 0);
        numberIdData = prefs.getString("str_numbers_random", "");
        // Stage states come from the key "str_animals_name"; all three strings feed
        // buildQuizItems.
        stageStateData = prefs.getString("str_animals_name", "");
        stageScoreData = prefs.getString("str_stage_score_easy", "");
        volume = prefs.getFloat("volume", 1.0f);
        quizLanguage = prefs.getInt("language", 0);
        // A new looping player starts at the saved volume on each resume.
        musicPlayer = MediaPlayer.create(this, R.raw.kids_quize);
        musicPlayer.setLooping(true);
        musicPlayer.setVolume(volume, volume);
        musicPlayer.start();
        playerName = prefs.getString("player_name", "");
        nameText.setText(getString(R.string.name) + " : " + playerName);
        scoreText.setText(getString(R.string.total_score) + " : " + totalScore);
        // With no saved order, start is both hidden and disabled; a continued game then rebuilds
        // an empty list.
        if (numberIdData.equals("")) {
            findViewById(R.id.btn_start).setEnabled(false);
            findViewById(R.id.btn_start).setVisibility(View.GONE);
        } else {
            findViewById(R.id.btn_start).setEnabled(true);
            findViewById(R.id.btn_start).setVisibility(View.VISIBLE);
        }
        // Once a game has been started, returning here rebuilds the grid so the saved states and
        // scores show.
        if (continueEnabled) {
            buildQuizItems();
            gameMode = "continue";
        }
    }
}
