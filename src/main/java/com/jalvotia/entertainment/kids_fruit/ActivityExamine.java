/*
 * Runs a picture quiz: four fruit drawables named "p_" plus a number are shown, a raw audio clip
 * names one of them, and the child taps the matching picture. onCreate binds the views, restores
 * the question mode saved under "EXAMINE", then calls generateOptions and showQuestion.
 * generateOptions fills options and correctAnswer, and showQuestion tags each picture with its
 * number. checkAnswer compares a tapped picture's tag against correctAnswer and moves on to
 * showCorrectDialog or wrongAnswer. voicePlayer and explainPlayer are shared by every method that
 * plays sound, and releasePlayers is called before new audio and in the pause, stop and back
 * callbacks so no clip keeps playing.
 */
package com.jalvotia.entertainment.kids_fruit;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.ui2.BaseActivity;
import app.ui2.CompletionListener;
import app.ui2.DismissClickListener;
import app.ui2.ExamineClickListener;
import app.ui2.ExamineDismissListener;
import app.ui2.RadioCheckListener;
import app.ui2.AnswerSoundListener;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

public class ActivityExamine extends BaseActivity {
    public ImageView soundButton;
    public RadioButton enRadio;
    public RadioButton faRadio;
    public RadioButton soundRadio;
    public RadioGroup languageGroup;
    /**
     * Number of the fruit the clip names; generateOptions takes it from options, so it matches one
     * of the four picture tags.
     */
    public int correctAnswer;
    /**
     * Raw list holding four Integer fruit numbers, where index 0 to 3 feeds optionOne to
     * optionFour in showQuestion.
     */
    public ArrayList options = new ArrayList();
    public RoundRectCornerImageView optionOne, optionTwo, optionThree, optionFour;
    public MediaPlayer voicePlayer, explainPlayer;
    /**
     * Cycles 1 to 4 in showCorrectDialog to choose the "exam_true_" clip; it is 0 only before the
     * first correct answer.
     */
    public int questionIndex = 0;
    public final int questionCount = 4;
    public TextView replayButton;
    public static final int DEFAULT_STATE = 0;
    /**
     * Set on the first showQuestion call so the intro branch runs once per activity instance.
     */
    public boolean introPlayed = false;
    /**
     * Holds "fa", "en" or "sound" and selects the "fa" or "en" clip prefix in showQuestion;
     * "sound" uses the "fa" clips.
     */
    public String questionMode = "fa";
    @SuppressLint("DiscouragedApi")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupUi();
        setLocale();
        setContentView(R.layout.activity_examine);
        LinearLayout navBack = findViewById(R.id.navBack);
        LinearLayout languageBar = findViewById(R.id.languageBar);

        replayButton = findViewById(R.id.btn_repeat);
        optionOne = findViewById(R.id.p_one);
        optionTwo = findViewById(R.id.p_two);
        optionThree = findViewById(R.id.p_three);
        optionFour = findViewById(R.id.p_four);
        soundButton = findViewById(R.id.img_voice);
        languageGroup = findViewById(R.id.languageGroup);
        faRadio = findViewById(R.id.fa_radio);
        enRadio = findViewById(R.id.en_radio);
        soundRadio = findViewById(R.id.sound_radio);
        // With the app language set to "en", the Persian radio button is hidden, leaving only the
        // English and sound choices.
        if (FruitApplication.language.equals("en"))
            faRadio.setVisibility(View.GONE);
        loadAds();
        optionOne.setRadius(40);
        optionTwo.setRadius(40);
        optionThree.setRadius(40);
        optionFour.setRadius(40);
        replayButton.setOnClickListener(new ExamineClickListener(this, 0));

        // This will Release all players
        releasePlayers();

        // The first state set matches unchecked buttons, which are tinted gray, and the second
        // matches checked buttons, which are tinted white.
        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}}, new int[]{getResources().getColor(R.color.gray), getResources().getColor(R.color.white)});
        faRadio.setButtonTintList(colorStateList);
        enRadio.setButtonTintList(colorStateList);
        soundRadio.setButtonTintList(colorStateList);

        // The saved question mode defaults to "sound"; any other stored value leaves questionMode at
        // "fa" with no button checked.
        SharedPreferences prefs = getSharedPreferences("EXAMINE", MODE_PRIVATE);
        String savedMode = prefs.getString("QUESTIONSTATE", "sound");
        switch (savedMode) {
            case "fa": {
                questionMode = "fa";
                faRadio.setChecked(true);
                faRadio.setBackgroundResource(R.drawable.radio_button_active2);
                faRadio.setTextColor(getResources().getColor(R.color.white));
                break;
            }
            case "en": {
                questionMode = "en";
                enRadio.setChecked(true);
                enRadio.setBackgroundResource(R.drawable.radio_button_active2);
                enRadio.setTextColor(getResources().getColor(R.color.white));
                break;
            }
            case "sound": {
                questionMode = "sound";
                soundRadio.setChecked(true);
                soundRadio.setBackgroundResource(R.drawable.radio_button_active2);
                soundRadio.setTextColor(getResources().getColor(R.color.white));
                break;
            }
        }

        // A single ExamineClickListener instance serves all four pictures and the sound button.
        languageGroup.setOnCheckedChangeListener(new RadioCheckListener(this, 3));
        ExamineClickListener examineClick = new ExamineClickListener(this, 1);
        optionOne.setOnClickListener(examineClick);
        optionTwo.setOnClickListener(examineClick);
        optionThree.setOnClickListener(examineClick);
        optionFour.setOnClickListener(examineClick);
        soundButton.setOnClickListener(examineClick);

        // Order matters: showQuestion reads options indices 0 to 3 and correctAnswer, so
        // generateOptions must fill them first.
        generateOptions();
        showQuestion();
    }

    public final void generateOptions() {
        ArrayList temp = new ArrayList();
        Random random = new Random();
        int randomOption;
        int count;
        count = 0;
        // nextInt(57) returns 0 to 56, so each pick is a fruit number from 1 to 57; for example, 0
        // becomes 1 and 56 becomes 57.
        randomOption = random.nextInt(57) + 1;
        temp.add(count, randomOption);
        for (int i = 1; i < 4; i++) {
            randomOption = random.nextInt(57) + 1;
            temp.add(i, randomOption);
            // Each new pick is compared with the earlier entries; on a match it is removed and i
            // is stepped back so that slot is drawn again.
            for (int j = 0; j < i; j++) {
                if (Objects.equals(temp.get(i),
                        temp.get(j))) {
                    temp.remove(i);
                    i--;
                    j = 0;
                }
            }
        }
        this.options = temp;
        random = new Random();
        // The index is 0 to 3, so correctAnswer is always one of the four numbers just chosen.
        int i = random.nextInt(4);
        correctAnswer = (int) this.options.get(i);
    }

    public final void checkAnswer(int optionId) {
        // showQuestion stored Integer tags, so each tag is turned back into an int through its
        // string form before comparison.
        int tagOne = Integer.parseInt(optionOne.getTag().toString());
        int tagTwo = Integer.parseInt(optionTwo.getTag().toString());
        int tagThree = Integer.parseInt(optionThree.getTag().toString());
        int tagFour = Integer.parseInt(optionFour.getTag().toString());
        // The view ids of the four pictures select which tag is checked; any other id, such as the
        // sound button, does nothing here.
        switch (optionId) {
            case R.id.p_one:
                if (tagOne == correctAnswer) {
                    showCorrectDialog();
                } else
                    wrongAnswer(optionOne);
                break;
            case R.id.p_two:
                if (tagTwo == correctAnswer) {
                    showCorrectDialog();
                } else
                    wrongAnswer(optionTwo);
                break;
            case R.id.p_three:
                if (tagThree == correctAnswer) {
                    showCorrectDialog();
                } else
                    wrongAnswer(optionThree);
                break;
            case R.id.p_four:
                if (tagFour == correctAnswer) {
                    showCorrectDialog();
                } else
                    wrongAnswer(optionFour);
                break;
        }
    }

    public final void showCorrectDialog() {
        releasePlayers();
        // questionIndex goes 1, 2, 3, 4 and then back to 1, because the value 5 is caught by the
        // check below.
        questionIndex += 1;
        if (questionIndex > questionCount) {
            questionIndex = 1;
        }
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_examine);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        ImageView img = dialog.findViewById(R.id.img_dialog_correct);
        // The dialog shows the same "p_" drawable as the correct picture.
        img.setImageResource(getResources().getIdentifier("p_" + correctAnswer, "drawable", getPackageName()));
        img.startAnimation(bounceAnimation);
        img.setOnClickListener(new DismissClickListener(dialog, 0));
        dialog.setOnDismissListener(new ExamineDismissListener(this));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Only the Persian language plays a praise clip, "exam_true_1" to "exam_true_4", chosen by
        // questionIndex.
        if (FruitApplication.language.equals("fa")) {
            voicePlayer = MediaPlayer.create(this, getResources().getIdentifier("exam_true_" + questionIndex, "raw", getPackageName()));
            voicePlayer.start();
            voicePlayer.setOnCompletionListener(new CompletionListener(0, dialog));
        }
    }

    @SuppressLint({"DiscouragedApi", "NonConstantResourceId"})
    public final void showQuestion() {
        releasePlayers();
        // Resource names are built from the fruit numbers; for example, options entry 12 gives
        // drawable "p_12".
        String question1 = "p_" + options.get(0);
        String question2 = "p_" + options.get(1);
        String question3 = "p_" + options.get(2);
        String question4 = "p_" + options.get(3);

        // A transparent ColorDrawable background is needed by wrongAnswer, which casts the
        // background and checks for white to tell whether the picture was already marked wrong.
        optionOne.setBackgroundColor(Color.TRANSPARENT);
        optionTwo.setBackgroundColor(Color.TRANSPARENT);
        optionThree.setBackgroundColor(Color.TRANSPARENT);
        optionFour.setBackgroundColor(Color.TRANSPARENT);
        // Each picture grows from zero to full size around its own centre over one second, and
        // fillAfter keeps the final scale.
        Animation animation = new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        animation.setDuration(1000);
        optionOne.startAnimation(animation);
        optionTwo.startAnimation(animation);
        optionThree.startAnimation(animation);
        optionFour.startAnimation(animation);
        optionOne.setImageResource(getResources().getIdentifier(question1, "drawable", getPackageName()));
        optionTwo.setImageResource(getResources().getIdentifier(question2, "drawable", getPackageName()));
        optionThree.setImageResource(getResources().getIdentifier(question3, "drawable", getPackageName()));
        optionFour.setImageResource(getResources().getIdentifier(question4, "drawable", getPackageName()));
        // These tags are what checkAnswer compares against correctAnswer.
        optionOne.setTag(options.get(0));
        optionTwo.setTag(options.get(1));
        optionThree.setTag(options.get(2));
        optionFour.setTag(options.get(3));

        if (!introPlayed) {
            introPlayed = true;
            // On the first question with English as the language, the fruit clip plays at once;
            // any other language first plays "exam_explain_1" and hands its end to
            // AnswerSoundListener.
            if (FruitApplication.language.equals("en")) {
                switch (questionMode) {
                    case "fa":
                    case "sound":
                        voicePlayer = MediaPlayer.create(this, getResources().getIdentifier("fa" + correctAnswer, "raw", getPackageName()));
                        break;
                    case "en":
                        voicePlayer = MediaPlayer.create(this, getResources().getIdentifier("en" + correctAnswer, "raw", getPackageName()));
                        break;
                }
                voicePlayer.start();
            } else {
                explainPlayer = MediaPlayer.create(this, getResources().getIdentifier("exam_explain_1", "raw", getPackageName()));
                explainPlayer.start();
                explainPlayer.setOnCompletionListener(new AnswerSoundListener(this, 1));
            }
        } else {
            // On later questions the fruit clip plays straight away, using the same prefix rule as
            // the intro.
            switch (questionMode) {
                case "fa":
                case "sound":
                    voicePlayer = MediaPlayer.create(this, getResources().getIdentifier("fa" + correctAnswer, "raw", getPackageName()));
                    break;
                case "en":
                    voicePlayer = MediaPlayer.create(this, getResources().getIdentifier("en" + correctAnswer, "raw", getPackageName()));
                    break;
            }
            voicePlayer.start();
        }
    }

    /**
     * The players are released when leaving by back, pause or stop, so audio does not continue off
     * screen.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        releasePlayers();
    }

    @Override
    public final void onPause() {
        super.onPause();
        releasePlayers();
    }

    @Override
    public final void onStop() {
        super.onStop();
        releasePlayers();
    }

    /**
     * Each player has its own try block, so a null or already released voicePlayer still lets
     * explainPlayer be stopped; both fields are set to null only after a successful release.
     */
    public final void releasePlayers() {
        try {
            voicePlayer.stop();
            voicePlayer.release();
            voicePlayer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            explainPlayer.stop();
            explainPlayer.release();
            explainPlayer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("DiscouragedApi")
    public void wrongAnswer(View view) {
        releasePlayers();
        view.startAnimation(FruitApplication.slideUpAnimation);
        int randomResponse;
        // The English language draws one of "exam_false_1" to "exam_false_7"; every other language
        // draws one of "exam_false_1" to "exam_false_10".
        if (FruitApplication.language.equals("en"))
            randomResponse = new Random().nextInt(7) + 1;
        else
            randomResponse = new Random().nextInt(10) + 1;

        // This relies on the ColorDrawable background that showQuestion sets.
        ColorDrawable cd = (ColorDrawable) view.getBackground();
        int color = cd.getColor();
        voicePlayer = MediaPlayer.create(this, getResources().getIdentifier("exam_false_" + randomResponse, "raw", getPackageName()));
        // The sound plays only on the first wrong tap of a picture, because the picture is painted
        // white right after and later taps find it already white.
        if (color != Color.WHITE)
            voicePlayer.start();
        view.setBackgroundColor(Color.WHITE);
        voicePlayer.setOnCompletionListener(new AnswerSoundListener(this, 0));
    }
}
