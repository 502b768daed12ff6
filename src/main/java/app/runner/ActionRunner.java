/*
 * Runs one deferred action, picked by an integer kind, against a target object fixed at
 * construction. run() switches on kind, casts target to the screen or task that case drives, and
 * changes that object's public fields directly before calling its methods. The actions advance a
 * bubble word game, fire a particle burst, leave the splash screen, dismiss a progress dialog,
 * forward to another Runnable, tick a quiz countdown, prepare a painting canvas, or play a phone
 * track. Only the two final fields are kept, so one instance can be posted and run many times,
 * each time acting on its target's current state.
 */
package app.runner;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.util.Log;

import com.jalvotia.entertainment.kids_fruit.ActivityBubble;
import com.jalvotia.entertainment.kids_fruit.ActivityFeed;
import com.jalvotia.entertainment.kids_fruit.ActivityMain;
import com.jalvotia.entertainment.kids_fruit.ActivitySplash;
import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.animalquize.SecendActivityAnimalQuize;
import com.jalvotia.entertainment.kids_fruit.image_painting.ActivityPainting;
import com.jalvotia.entertainment.kids_tools.kotlin.ActivityPhoneKidsKotlin;

import animation.FrameTickTask;
import animation.ParticleEmitter;

import app.ui2.BaseActivity;

import helpers.RandomHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * One Runnable whose action is chosen by kind. target is cast to the type that case expects, so a
 * kind paired with the wrong target fails with ClassCastException when run. Kinds with no case here
 * use the default case.
 */
public final class ActionRunner implements Runnable {
    /**
     * Values 17 to 21, 23 and 28 have their own cases in run(); any other value, such as 22, falls
     * to the phone case.
     */
    public final int kind;
    public final Object target;

    public ActionRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind at 20, the case that dismisses baseActivity's progress dialog.
     */
    public ActionRunner(BaseActivity baseActivity, Activity activity) {
        this.kind = 20;
        this.target = baseActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 17:
                ActivityBubble activityBubble = (ActivityBubble) this.target;
                // wordsInRound counts the words played in the current round. On the fourth word the
                // round is reset, and finishedCount is advanced a second time before startRound.
                activityBubble.finishedCount++;
                activityBubble.wordsInRound++;
                activityBubble.releaseSoundPlayer();
                // Any language other than "en" takes the Persian string list.
                boolean isEnglish = FruitApplication.language.equals("en");
                ArrayList selectedIndices = activityBubble.selectedIndices;
                if (isEnglish) {
                    Resources resources = FruitApplication.resources;
                    // The resource name is a prefix plus the selected index plus one: a selected
                    // index of 2 gives t_english3. selectedIndices must hold more entries than the
                    // incremented finishedCount, or get throws IndexOutOfBoundsException.
                    activityBubble.currentWordText = resources.getString(resources.getIdentifier("t_english" + (((Integer) selectedIndices.get(activityBubble.finishedCount)).intValue() + 1), "string", FruitApplication.packageName));
                } else {
                    Resources resources = FruitApplication.resources;
                    activityBubble.currentWordText = resources.getString(resources.getIdentifier("t_persian" + (((Integer) selectedIndices.get(activityBubble.finishedCount)).intValue() + 1), "string", FruitApplication.packageName));
                }
                String wordKey = activityBubble.wordKeys.get((Integer) selectedIndices.get(activityBubble.finishedCount));
                // The audio resource uses audioPrefix with the same index plus one.
                // releaseSoundPlayer is called before soundPlayer is reassigned here, so the old
                // player is released before it is replaced.
                activityBubble.soundPlayer = MediaPlayer.create(activityBubble, FruitApplication.resources.getIdentifier(activityBubble.audioPrefix + (((Integer) selectedIndices.get(activityBubble.finishedCount)).intValue() + 1), "raw", FruitApplication.packageName));
                activityBubble.soundPlayer.start();
                // Trace: with finishedCount 3 and wordsInRound 3, this run reads entry 4, then
                // resets the round, leaves finishedCount at 5 and calls startRound("next") before
                // wordsInRound returns to 0.
                if (activityBubble.wordsInRound == 4) {
                    activityBubble.flagOne = false;
                    activityBubble.flagTwo = false;
                    activityBubble.flagThree = false;
                    activityBubble.flagFour = false;
                    activityBubble.flagFive = false;
                    activityBubble.bubbleContainer.removeAllViews();
                    activityBubble.finishedCount++;
                    activityBubble.startRound("next");
                    activityBubble.wordsInRound = 0;
                    return;
                }
                return;
            case 18:
                final ActivityFeed activityFeed = (ActivityFeed) this.target;
                // Each run builds a new emitter and adds its angle, rotation-speed and rotation
                // modifiers before start emits from particleAnchor.
                ParticleEmitter particleEmitter = new ParticleEmitter(activityFeed, 500, 2131230844, 500L);
                particleEmitter.addAngleModifier(0.2f);
                particleEmitter.addRotationSpeedModifier();
                particleEmitter.addRotationModifier();
                particleEmitter.start(activityFeed.particleAnchor, 30);
                return;
            case 19:
                ActivitySplash activitySplash = (ActivitySplash) this.target;
                // The new activity is started from the application context, and the splash is then
                // finished so it leaves the back stack.
                activitySplash.startActivity(new Intent(FruitApplication.appContext, ActivityMain.class));
                activitySplash.finish();
                return;
            case 20:
                BaseActivity baseActivity = (BaseActivity) this.target;
                Log.e("TAG_mInterstitialAd", "The interstitial ad wasn't ready yet.");
                // A null progressDialog means there is nothing to dismiss, so only the log line
                // has effect.
                if (baseActivity.progressDialog != null) {
                    baseActivity.progressDialog.dismiss();
                    return;
                }
                return;
            case 21:
                Runnable runnable = (Runnable) this.target;
                // Casting null succeeds in Java, so kind 21 with a null target does nothing
                // instead of throwing.
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 23:
                // The target here is a FrameTickTask, and the quiz screen is reached through its
                // own target field. Each run is one countdown step.
                SecendActivityAnimalQuize secendActivityAnimalQuize = (SecendActivityAnimalQuize) ((FrameTickTask) this.target).target;
                int timeLimit = secendActivityAnimalQuize.timeLimit;
                // At zero the round counts as a wrong answer with a score of 0. timeLimit is not
                // lowered below zero.
                if (timeLimit == 0) {
                    secendActivityAnimalQuize.answered = true;
                    secendActivityAnimalQuize.lastAnswer = "false";
                    secendActivityAnimalQuize.roundScore = 0;
                    secendActivityAnimalQuize.handleAnswer("false");
                    return;
                }
                secendActivityAnimalQuize.timeLimit = timeLimit - 1;
                secendActivityAnimalQuize.timerText.setText(String.valueOf(secendActivityAnimalQuize.timeLimit));
                // The warning sound starts on the first step below 11, for example going from 11
                // to 10. roundBusy then stays true, so later steps skip it.
                if (secendActivityAnimalQuize.timeLimit >= 11 || secendActivityAnimalQuize.roundBusy) {
                    return;
                }
                secendActivityAnimalQuize.timerSound.start();
                secendActivityAnimalQuize.roundBusy = true;
                return;
            case 28:
                ActivityPainting activityPainting = (ActivityPainting) this.target;
                AssetManager assets = activityPainting.getAssets();
                try {
                    // picId is put into the asset path: picId 4 opens
                    // image_painting/p_paint_4.png.
                    InputStream inputStream = assets.open("image_painting/p_paint_" + activityPainting.picId + ".png");
                    try {
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        activityPainting.touchArea.setImageBitmap(bitmap);
                    } catch (Throwable error) {
                        // The stream is closed on both the error path and the normal path. A close
                        // failure during a decode error is attached to the first error as
                        // suppressed.
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (Throwable closeError) {
                                error.addSuppressed(closeError);
                            }
                        }
                        throw error;
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException ignored) {
                }
                // Bitmap.createBitmap throws IllegalArgumentException for a zero width or height,
                // so drawingView must already be laid out when this runs.
                activityPainting.drawBitmap = Bitmap.createBitmap(activityPainting.drawingView.getWidth(), activityPainting.drawingView.getHeight(), Bitmap.Config.ARGB_8888);
                activityPainting.drawCanvas = new Canvas(activityPainting.drawBitmap);
                return;
            default:
                // Every kind without its own case lands here, so the target must be an
                // ActivityPhoneKidsKotlin.
                ActivityPhoneKidsKotlin activityPhoneKidsKotlin = (ActivityPhoneKidsKotlin) this.target;
                // A track is played only while paused, picked at random from 1 to 11.
                if (activityPhoneKidsKotlin.paused) {
                    activityPhoneKidsKotlin.playTrack(RandomHelper.randomBetween(1, 11));
                    return;
                }
                return;
        }
    }
}
