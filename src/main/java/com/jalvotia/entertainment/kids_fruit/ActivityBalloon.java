/*
 * Runs a landscape, full-screen word game in which each round plays the audio for one of 43
 * picture-word entries, drawn at random without repeats. onCreate binds the views and the
 * long-lived sound players. It also builds the word keys and the shuffled order, then shows an
 * instruction dialog whose buttons hand off to ActionClickListener and SharedClickHandler.
 * nextRound takes the next shuffled index, looks up its text, key and audio by resource name, and
 * schedules BalloonTask step 2. The listeners and the task are given this activity and a numeric
 * code, and the public fields hold the state they share with it.
 */
package com.jalvotia.entertainment.kids_fruit;

import app.ui2.SystemBarInsetsListener;

import androidx.core.view.ViewCompat;

import helpers.RandomHelper;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import tyrantgit.explosionfield.ExplosionField;

import app.ui2.BaseActivity;
import app.ui2.BalloonTask;
import app.ui2.BalloonClickListener;
import app.ui2.ActionClickListener;
import app.ui2.SharedClickHandler;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

public class ActivityBalloon extends BaseActivity {
    public static final int INITIAL_STATE = 0;
    /**
     * Key of the current round's entry in the form "pa_N", taken from wordKeys.
     */
    public  String currentWord;
    public String audioPrefix = "fa";
    public RelativeLayout balloonContainer;
    public Button nextButton;
    public TextView scoreView;
    public int score = 0;
    public TextView titleView,skipView;
    public MediaPlayer soundPlayer,clickPlayer,trueSoundPlayer,clapsPlayer,celebrationPlayer;
    public ExplosionField explosionField;
    /**
     * currentRound is the 1-based number of the current entry, one more than its shuffledOrder
     * value.
     */
    public int currentRound,containerWidth,wordHeight,balloonWidth,wordWidth,balloonHeight;
    public LayoutInflater inflater;
    public final Integer[] balloonImages = {
            R.drawable.ic_balloon_blue,
            R.drawable.ic_balloon_green,
            R.drawable.ic_balloon_pink,
            R.drawable.ic_balloon_yellow
    };
    public int selectedIndex = 0;

    /**
     * Raw list that nextRound clears together with the container's views when isReset is set.
     */
    public final ArrayList addedViews = new ArrayList();


    public int currentNumber;
    public boolean isReset = false;
    public int roundIndex = 0;
    /**
     * Index i holds "pa_" + (i + 1), so a 0-based shuffled value maps straight to its key.
     */
    public final ArrayList<String> wordKeys = new ArrayList<>();
    /**
     * Holds 43 distinct 0-based entry indices, filled once in onCreate and walked in a cycle by
     * nextRound.
     */
    public final ArrayList<Integer> shuffledOrder = new ArrayList<>();

    public String currentWordText = "";

    @Override
    public final void setupUi()
    {
        // requestWindowFeature only works before content is added, which is why onCreate calls
        // setupUi ahead of setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }



    /**
     * Starts a round from shuffledOrder.get(roundIndex). Each call moves roundIndex forward by
     * one, back to 0 after the last of the 43 entries.
     */
    public final void nextRound() {

        // A Handler built with no arguments posts to the calling thread's looper. BalloonTask step
        // 2 therefore runs about a second after this call, after the word audio below has started.
        new Handler().postDelayed(new BalloonTask(this, 2), 1000);

        // Example: a shuffled value of 4 gives the string t_english5 or t_persian5, the key pa_5
        // and the raw resource "fa5" with the default prefix.
        if (FruitApplication.language.equals("en")) {
            currentWordText = FruitApplication.resources.getString(
                    FruitApplication.resources.getIdentifier("t_english" + (shuffledOrder.get(roundIndex) + 1),
                            "string", FruitApplication.packageName)
            );
        } else {
            currentWordText = FruitApplication.resources.getString(
                    FruitApplication.resources.getIdentifier("t_persian" + (shuffledOrder.get(roundIndex) + 1),
                            "string", FruitApplication.packageName));
        }

        currentRound = shuffledOrder.get(roundIndex) + 1;
        currentWord = wordKeys.get(shuffledOrder.get(roundIndex));
        soundPlayer = MediaPlayer.create(ActivityBalloon.this, FruitApplication.resources.getIdentifier(audioPrefix + (shuffledOrder.get(roundIndex) + 1), "raw", FruitApplication.packageName));
        soundPlayer.start();
        // Advance after reading, wrapping around: at roundIndex 42 the next value is 43 % 43 = 0.
        roundIndex = (roundIndex + 1) % shuffledOrder.size();

        // When isReset is set, views and tracked items from the previous round are dropped, and
        // selectedIndex restarts at 0 before the new round.
        if (isReset) {
            balloonContainer.removeAllViews();
            addedViews.clear();
            selectedIndex = 0;
        }
      

        // The skip listener is attached again on every round, each time as a new
        // BalloonClickListener with code 1.
        skipView.setOnClickListener(new BalloonClickListener(this, 1));
    }




    /**
     * Setting the field to null makes a second call a no-op. Both onBackPressed and onDestroy call
     * this method.
     */
    public final void releaseSoundPlayer() {
        try {
            if (soundPlayer != null) {
                soundPlayer.release();
                soundPlayer = null;
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        finish();
        releaseSoundPlayer();

        super.onBackPressed();

    }

    /**
     * Releases the round's sound and the feedback players, however the activity ends.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        releaseSoundPlayer();
        // These three players are created in onCreate. celebrationPlayer is not assigned in this
        // class, so it alone is checked for null.
        trueSoundPlayer.release();
        clapsPlayer.release();
        clickPlayer.release();
        if (celebrationPlayer != null) celebrationPlayer.release();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupUi must come before setContentView because of its requestWindowFeature call.
        setupUi();
        setLocale();
        setContentView(R.layout.a_balloon);
        EdgeToEdge.enable(this);
        View rootView = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SystemBarInsetsListener(16));

        scoreView = findViewById(R.id.t_score);
        titleView = findViewById(R.id.t_title);
        skipView = findViewById(R.id.t_skip);
        nextButton = findViewById(R.id.b_next);

        // Set font
        scoreView.setTypeface(FruitApplication.titleTypeface);
        titleView.setTypeface(FruitApplication.textTypeface);
        skipView.setTypeface(FruitApplication.textTypeface);

        // Set text
        scoreView.setText(String.valueOf(score));
        String gameTitle = getResources().getString(R.string.t_game_title);
        titleView.setText(gameTitle);

        LinearLayout instructionLayout = findViewById(R.id.i_main);

        balloonContainer = findViewById(R.id.i_containerGame);
        RelativeLayout adContainer = findViewById(R.id.i_containerAd);

        // Initialize media players
        trueSoundPlayer = MediaPlayer.create(ActivityBalloon.this, FruitApplication.resources.getIdentifier("exam_true_" + RandomHelper.randomBetween(1, 4), "raw", FruitApplication.packageName));
        clapsPlayer = MediaPlayer.create(ActivityBalloon.this, FruitApplication.resources.getIdentifier("claps", "raw", FruitApplication.packageName));
        clickPlayer = MediaPlayer.create(ActivityBalloon.this, R.raw.click2);

        // Initialize helper
        explosionField = ExplosionField.attach2Window(ActivityBalloon.this);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Generate word keys list
        int counter = 0;
        // Builds the 57 keys pa_1 to pa_57.
        for (int n = 0; n < 57; n++) {
            counter++;
            wordKeys.add("pa_" + counter);
        }

        // Generate random shuffled order
        Random random = new Random();
        // Draws 0-based indices from 0 to 55 and keeps only values not already in the list. A
        // repeated draw is thrown away and drawn again.
        currentNumber = random.nextInt(56);
        shuffledOrder.add(currentNumber);

        // The loop ends because there are 56 possible values and only 43 are needed.
        for (; shuffledOrder.size() < 43; ) {
            currentNumber = random.nextInt(56);
            boolean exists = false;
            for (int i = 0; i < shuffledOrder.size(); i++) {
                if (shuffledOrder.get(i) == currentNumber) {
                    exists = true;
                }
            }
            if (!exists) {
                shuffledOrder.add(currentNumber);
            }
        }

        // Show start dialog
        String instructionText = getString(R.string.t_balloon_info);
        Dialog dialog = new Dialog(this);
        // The later setCancelable(false) overrides this, so the dialog can't be dismissed with
        // back.
        dialog.setCancelable(true);
        // Window features must be requested before setContentView on the dialog as well.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.requestWindowFeature(Window.FEATURE_OPTIONS_PANEL);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.elt_dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // The lookups come after setContentView, so the dialog's views exist even though show()
        // ran first.
        TextView titleText = dialog.findViewById(R.id.t_dialogTitle);
        Button confirmBtn = dialog.findViewById(R.id.b_confirm);
        Button cancelBtn = dialog.findViewById(R.id.b_cancel);
        RadioGroup answerGroup = dialog.findViewById(R.id.rg_answer);
        RadioButton persianRadio = dialog.findViewById(R.id.r_persian);
        RadioButton dualRadio = dialog.findViewById(R.id.r_persian_english);
        RadioButton englishRadio = dialog.findViewById(R.id.r_english);

        titleText.setTypeface(FruitApplication.titleTypeface);
        confirmBtn.setTypeface(FruitApplication.titleTypeface);
        cancelBtn.setTypeface(FruitApplication.titleTypeface);
        persianRadio.setTypeface(FruitApplication.textTypeface);
        dualRadio.setTypeface(FruitApplication.textTypeface);
        englishRadio.setTypeface(FruitApplication.textTypeface);

        // In English mode the Persian-only choice is hidden, leaving the dual and English options.
        if (FruitApplication.language.equals("en")) {
            persianRadio.setVisibility(View.GONE);
        }

        titleText.setText(instructionText);

        confirmBtn.setOnClickListener(new ActionClickListener(this, answerGroup, dialog, 0));
        cancelBtn.setOnClickListener(new SharedClickHandler(this, 0, dialog));

        loadAds();


        // The next button uses BalloonClickListener code 0, and the skip view gets code 1 in
        // nextRound.
        nextButton.setOnClickListener(new BalloonClickListener(this, 0));
    }
}
