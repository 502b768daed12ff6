/*
 * Runs a landscape, full-screen bubble game in which each round spawns five picture bubbles at
 * random spots and plays the audio of one target word. When its argument is "start", startRound
 * first draws 54 distinct 0-based indices from 0 to 55. On every call it then spawns five bubbles
 * through addBubble, moving roundIndex forward by five, and plays the word at finishedCount.
 * addBubble sizes each bubble from the container width, grows it in over five seconds, and passes
 * it to fadeOutLater and a SharedClickHandler. showFinishDialog, the skip and next views and the
 * back callback hand control to helper classes, which share the public fields.
 */
package com.jalvotia.entertainment.kids_fruit;

import tasks.ScreenStep;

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
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import callbacks.ScreenBackCallback;
import androidx.activity.EdgeToEdge;

import tyrantgit.explosionfield.ExplosionField;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui2.BaseActivity;
import app.ui2.SharedClickHandler;
import app.ui2.BubbleClickListener;
import app.ui2.DismissFinishListener;
import app.ui2.RadioConfirmListener;

import java.util.ArrayList;
import java.util.Random;

public class ActivityBubble extends BaseActivity {
    public static final int INITIAL_STATE = 0;
    public String audioPrefix = "fa";
    public RelativeLayout bubbleContainer;
    public Button nextButton;
    public TextView titleView,skipView;
    public int score = 0;
    public boolean flagOne,flagTwo,flagThree,flagFour,flagFive;
    public  String  currentWordText = "";
    public MediaPlayer soundPlayer,clickPlayer,celebrationPlayer;
    public ExplosionField explosionField;
    public LayoutInflater inflater;
    /**
     * Holds 54 distinct 0-based entry indices. roundIndex picks the bubble pictures from it, and
     * finishedCount picks the target word.
     */
    public  final ArrayList<Integer> selectedIndices = new ArrayList<>();
    public  final ArrayList<String> wordKeys = new ArrayList<>();
    /**
     * bubbleSize and innerSize are recomputed from the container size on every addBubble call.
     */
    public int randomIndex, containerWidth, containerHeight, bubbleSize, innerSize;
    public CircleImageView mainImage;
    public int missCount = 0, hitCount = 1, stepOne = 0, stepTwo = 1, stepThree = 0, stepFour = 3, stepFive = 4;
    public int stepSix = 3, stepSeven = 4,  stepEight = 3,  wordsInRound = 0;
    /**
     * imageCycle runs from 1 to 5 and becomes the tag of each new bubble image. finishedCount
     * indexes the target word in selectedIndices.
     */
    public int finishedCount = 0, imageCycle = 1;
    /**
     * The index in selectedIndices of the next bubble. It grows by five on each startRound call
     * and is never reset in this class.
     */
    public int roundIndex = 0;
    public final Integer[] bubbleImages = {
            R.drawable.ic_bubble_1,
            R.drawable.ic_bubble_2,
            R.drawable.ic_bubble_3,
            R.drawable.ic_bubble_4,
            R.drawable.ic_bubble_5
    };

    @Override
    public final void setupUi()
    {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public final void addBubble(String tag) {
        // Get container dimensions and calculate bubble sizes
        containerWidth = bubbleContainer.getWidth();
        containerHeight = bubbleContainer.getHeight();
        bubbleSize = containerWidth / 6;
        innerSize = (int) ((double) bubbleSize / 1.3);

        // Inflate the bubble layout
        final View bubbleView = inflater.inflate(R.layout.i_bubble, null);
        final ImageView bubbleImage = bubbleView.findViewById(R.id.i_bubbleImage);
        final ImageView innerImage = bubbleView.findViewById(R.id.i_bubbleInner);

        // Set bubble outer image size and position
        RelativeLayout.LayoutParams outerParams = new RelativeLayout.LayoutParams(bubbleSize, bubbleSize);
        // Both images are centred within the bubble layout, with the picture smaller than the
        // outer bubble so the bubble frame shows around it.
        outerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        bubbleImage.setLayoutParams(outerParams);

        // Set bubble inner image size and position
        RelativeLayout.LayoutParams innerParams = new RelativeLayout.LayoutParams(innerSize, innerSize);
        innerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        innerImage.setLayoutParams(innerParams);

        // Set bubble background image
        bubbleImage.setImageResource(bubbleImages[RandomHelper.randomBetween(0, bubbleImages.length - 1)]);

        // Set inner image (picture representation)
        int imageResId = getResources().getIdentifier(wordKeys.get(selectedIndices.get(roundIndex)), "drawable", getPackageName());
        innerImage.setImageResource(imageResId);

        // Set tag for identification
        bubbleView.setTag(tag);

        // Cycle the image tag through 1 to 5
        if (imageCycle == 6) {
            imageCycle = 1;
        }
        bubbleImage.setTag(String.valueOf(imageCycle));
        imageCycle++;

        // Place bubble at a random position inside the container
        Random random = new Random();
        // Random.nextInt needs a positive bound, so the container must already be laid out with a
        // nonzero size when this runs.
        int randomX = random.nextInt(bubbleContainer.getWidth());
        int randomY = random.nextInt(bubbleContainer.getHeight());
        bubbleView.setTranslationY(randomY);
        bubbleView.setTranslationX(randomX);

        // Add bubble to the container
        bubbleContainer.addView(bubbleView);

        // Animate bubble spawn
        AnimationSet animationSet = new AnimationSet(false);
        // Scales from nothing to full size around the bubble's centre over 5000 ms. fillAfter
        // keeps the final size once the animation ends.
        animationSet.addAnimation(new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        animationSet.setDuration(5000);
        animationSet.setFillAfter(true);
        bubbleView.setAnimation(animationSet);

        fadeOutLater(bubbleView);

        // Listener for bubble click
        bubbleView.setOnClickListener(new SharedClickHandler(this, 1, bubbleImage));
    }


    public final void startRound(String action) {
        // Only "start" rebuilds the index list. Any other action keeps the list and the counters
        // and continues from them.
        if (action.equals("start")) {
            selectedIndices.clear();
            Random random = new Random();

            // Pick a random starting index
            randomIndex = random.nextInt(56);
            selectedIndices.add(randomIndex);

            // Collect 54 unique random indices
            while (selectedIndices.size() < 54) {
                randomIndex = random.nextInt(56);
                boolean isUnique = true;
                for (int i = 0; i < selectedIndices.size(); i++) {
                    if (selectedIndices.get(i) == randomIndex) {
                        isUnique = false;
                    }
                }
                if (isUnique) {
                    selectedIndices.add(randomIndex);
                }
            }
        }

        // Checked before spawning, so reaching 50 (ten rounds of five words, the last that fit in
        // the 54 entries) shows the dialog and adds no bubbles.
        if (finishedCount == 50) {
            Toast.makeText(this, "finished", Toast.LENGTH_SHORT).show();
            showFinishDialog();
            return;
        }

        // Spawn 5 bubbles for current round
        for (int i = 0; i < 5; i++) {
            String bubbleText;
            if (FruitApplication.language.equals("en")) {
                int resId = FruitApplication.resources.getIdentifier("t_english" + (selectedIndices.get(roundIndex) + 1), "string", FruitApplication.packageName);
                bubbleText = FruitApplication.resources.getString(resId);
            } else {
                int resId = FruitApplication.resources.getIdentifier("t_persian" + (selectedIndices.get(roundIndex) + 1), "string", FruitApplication.packageName);
                bubbleText = FruitApplication.resources.getString(resId);
            }
            addBubble(bubbleText);
            roundIndex++;
        }

        // Release the previous sound
        try {
            // On the first round soundPlayer is still null. The resulting exception is caught
            // here, so the new player is still created.
            soundPlayer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Load the target word and play its audio
        if (FruitApplication.language.equals("en")) {
            int resId = FruitApplication.resources.getIdentifier("t_english" + (selectedIndices.get(finishedCount) + 1), "string", FruitApplication.packageName);
            currentWordText = FruitApplication.resources.getString(resId);
        } else {
            int resId = FruitApplication.resources.getIdentifier("t_persian" + (selectedIndices.get(finishedCount) + 1), "string", FruitApplication.packageName);
            currentWordText = FruitApplication.resources.getString(resId);
        }

        String wordImageName = wordKeys.get(selectedIndices.get(finishedCount));
        // Loads the raw audio named by audioPrefix plus the 1-based entry number, such as "fa7"
        // for index 6 with the default prefix.
        soundPlayer = MediaPlayer.create(
                ActivityBubble.this,
                FruitApplication.resources.getIdentifier(audioPrefix + (selectedIndices.get(finishedCount) + 1), "raw", FruitApplication.packageName)
        );
        soundPlayer.start();
    }

    public final void fadeOutLater(final View bubbleView) {
        // ScreenStep with code 16 runs after 5 ms on this thread's looper.
        new Handler().postDelayed(new ScreenStep(ActivityBubble.this, 16, bubbleView), 5);
    }


    /**
     * Used both at startup and when finishedCount reaches 50, each time with t_bubble_finish as
     * its message.
     */
    public final void showFinishDialog() {
        // The dialog and its views are built fresh on every call.
        Dialog dialog = new Dialog(ActivityBubble.this);
        // The later setCancelable(false) overrides this, and touching outside the dialog is also
        // ignored.
        dialog.setCancelable(true);
        // Window features are requested before setContentView, which Android requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.requestWindowFeature(Window.FEATURE_OPTIONS_PANEL);
        dialog.setContentView(R.layout.elt_dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        TextView title = dialog.findViewById(R.id.t_dialogTitle);
        Button confirmBtn = dialog.findViewById(R.id.b_confirm);
        Button cancelBtn = dialog.findViewById(R.id.b_cancel);
        RadioGroup answerGroup = dialog.findViewById(R.id.rg_answer);

        RadioButton persianRadio = dialog.findViewById(R.id.r_persian);
        RadioButton dualRadio = dialog.findViewById(R.id.r_persian_english);
        RadioButton englishRadio = dialog.findViewById(R.id.r_english);

        title.setTypeface(FruitApplication.titleTypeface);
        confirmBtn.setTypeface(FruitApplication.titleTypeface);
        cancelBtn.setTypeface(FruitApplication.titleTypeface);
        persianRadio.setTypeface(FruitApplication.textTypeface);
        dualRadio.setTypeface(FruitApplication.textTypeface);
        englishRadio.setTypeface(FruitApplication.textTypeface);

        // In English mode the Persian-only choice is hidden.
        if (FruitApplication.language.equals("en")) {
            persianRadio.setVisibility(View.GONE);
        }

        String messageText = getResources().getString(R.string.t_bubble_finish);
        title.setText(messageText);

        // Confirm passes the radio group to RadioConfirmListener, and cancel goes to
        // DismissFinishListener. Both also receive the dialog.
        confirmBtn.setOnClickListener(new RadioConfirmListener(ActivityBubble.this, answerGroup, dialog));
        cancelBtn.setOnClickListener(new DismissFinishListener(ActivityBubble.this, dialog));

        dialog.show();
    }

    public final void releaseSoundPlayer() {
        try {
            // Setting the field to null makes repeated calls a no-op.
            if (soundPlayer != null) {
                soundPlayer.release();
                soundPlayer = null;
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Releases the click and celebration players, which last as long as the activity.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both players are created unconditionally in onCreate. soundPlayer is not released here.
        celebrationPlayer.release();
        clickPlayer.release();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupUi runs before setContentView because it requests a window feature.
        setupUi();
        setLocale();
        setContentView(R.layout.a_bubble);
        EdgeToEdge.enable(this);
        View rootView = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SystemBarInsetsListener(17));
        // Back presses go to ScreenBackCallback with code 3 through the dispatcher.
        getOnBackPressedDispatcher().addCallback(this, new ScreenBackCallback(3, this));

        LinearLayout instructionLayout = findViewById(R.id.i_main);

        // titleView is bound to t_title and shows the game title. skipView is bound to t_skip and
        // later gets the code-0 listener.
        titleView = findViewById(R.id.t_title);
        skipView = findViewById(R.id.t_skip);
        mainImage = findViewById(R.id.i_imageMain);
        nextButton = findViewById(R.id.b_next);

        titleView.setTypeface(FruitApplication.textTypeface);
        skipView.setTypeface(FruitApplication.textTypeface);
        titleView.setText(getResources().getString(R.string.t_game_title));

        bubbleContainer = findViewById(R.id.i_containerGame);
        RelativeLayout adContainer = findViewById(R.id.i_containerAd);

        // These two players last as long as the activity. The per-round soundPlayer is created in
        // startRound.
        celebrationPlayer = MediaPlayer.create(ActivityBubble.this, R.raw.celebration2);
        clickPlayer = MediaPlayer.create(ActivityBubble.this, R.raw.click2);
        explosionField = ExplosionField.attach2Window(ActivityBubble.this);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Builds the 57 keys pa_1 to pa_57, so the key at index i matches the 1-based resource
        // number i + 1.
        for (int i = 0, counter = 0; i < 57; i++) {
            counter++;
            wordKeys.add("pa_" + counter);
        }

        // The dialog appears at startup, before any bubbles exist.
        showFinishDialog();
        
        loadAds();

        // The skip view uses BubbleClickListener code 0 and the next button code 1.
        skipView.setOnClickListener(new BubbleClickListener(this, 0));
        nextButton.setOnClickListener(new BubbleClickListener(this, 1));
    }
}
