/*
 * Dispatches clicks for many screens through one View.OnClickListener. Each instance is built with
 * a fixed action code, a target and an optional extra, and onClick switches on the code, casts
 * both objects to that case's types and works on the target's public fields. The cases cover game
 * taps, dialog buttons that store a preference and then dismiss, list-row taps that open screens
 * or store pages, bitmap saving, and story audio play and pause. The listener keeps no state of
 * its own. Everything lives on the target or on FruitApplication statics such as the shared
 * MediaPlayer.
 */
package app.ui2;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvotia.entertainment.kids_fruit.ActivityAboutUs;
import com.jalvotia.entertainment.kids_fruit.ActivityBalloon;
import com.jalvotia.entertainment.kids_fruit.ActivityBubble;
import com.jalvotia.entertainment.kids_fruit.ActivityExamine;
import com.jalvotia.entertainment.kids_fruit.ActivityFeed;
import com.jalvotia.entertainment.kids_fruit.ActivityMain;
import com.jalvotia.entertainment.kids_fruit.ActivityMainKinderGarten;
import com.jalvotia.entertainment.kids_fruit.ActivityMemoryGame;
import com.jalvotia.entertainment.kids_fruit.ActivityMemoryGameLevel;
import com.jalvotia.entertainment.kids_fruit.ActivityPicFullScreen;
import com.jalvotia.entertainment.kids_fruit.ActivityRealCreativity;
import com.jalvotia.entertainment.kids_fruit.ActivityRealDraw;
import com.jalvotia.entertainment.kids_fruit.ActivityRealHandPrint;
import com.jalvotia.entertainment.kids_fruit.ActivityRealOrigami;
import com.jalvotia.entertainment.kids_fruit.ActivityRealStatue;
import com.jalvotia.entertainment.kids_fruit.ActivityRealStory;
import com.jalvotia.entertainment.kids_fruit.CanvasView;
import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.R;
import com.jalvotia.entertainment.kids_fruit.RoundRectCornerImageView;
import com.jalvotia.entertainment.kids_fruit.animalquize.FirstActivityAnimalQuize;
import com.jalvotia.entertainment.kids_fruit.animalquize.SecendActivityAnimalQuize;
import com.jalvotia.entertainment.kids_fruit.gallery_online.ActivityGallery;
import com.jalvotia.entertainment.kids_fruit.image_coloring.ColoringActivity;
import com.jalvotia.entertainment.kids_fruit.image_painting.ActivityPaintRecycler;
import com.jalvotia.entertainment.kids_fruit.image_painting.ActivityPainting;
import com.jalvotia.entertainment.kids_fruit.story.ActivityStory;
import com.jalvotia.entertainment.kids_fruit.story.ActivityTextStory;
import com.jalvotia.entertainment.kids_fruit.word_game.FirstActivityWordGame;
import com.jalvotia.entertainment.kids_tools.kotlin.ActivityPhoneKidsKotlin;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Timer;
import java.util.UUID;

import app.runner.ActionRunner;
import animation.FrameTickTask;
import app.fruit.StoryDialogDismissTask;
import app.listeners.PlayerPreparedListener;
import callbacks.ItemClickCallback;
import coloring.ColoringCallback;
import coloring.SaveBitmapTask;
import tasks.ScreenStep;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;

/**
 * One click listener serves many screens. actionId picks the behaviour, target is the object each
 * case casts to its own type, and extra carries that case's payload, such as a Dialog, ImageView,
 * CanvasView or String.
 */
public final class SharedClickHandler implements View.OnClickListener {

    /**
     * Selects the case in onClick. Any value above 15 runs the story audio case.
     */
    public final int actionId;
    /**
     * Must match the type the chosen case casts to, or onClick throws ClassCastException.
     */
    public final Object target;
    /**
     * Its type depends on actionId, and each case casts it as it expects.
     */
    public final Object extra;

    /**
     * Stores the dispatch code and both objects, used unchanged on every click.
     */
    public SharedClickHandler(Object target, int actionId, Object extra) {
        this.actionId = actionId;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View clickedView) {
        Object capturedExtra = extra;
        Object capturedTarget = target;
        // Cases 0 to 15 are explicit. The default also catches negative codes, not only those
        // above 15, and treats them as a story audio tap.
        switch (actionId) {
            case 0: {
                ActivityBalloon targetActivityBalloon = (ActivityBalloon) capturedTarget;
                // popAnimation is one static Animation, so every view in this handler that uses it
                // shares the same instance.
                clickedView.startAnimation(FruitApplication.popAnimation);
                ((Dialog) capturedExtra).dismiss();
                // The dialog in extra is dismissed before finish, so it isn't left attached to a
                // finishing activity.
                targetActivityBalloon.finish();
                break;
            }
            case 1: {
                ActivityBubble targetActivityBubble = (ActivityBubble) capturedTarget;
                // The bubble's tag must equal the current word text to count as a hit.
                if (clickedView.getTag().toString().equals(targetActivityBubble.currentWordText)) {
                    // extra must be an ImageView. It is exploded here and then given the matched
                    // word's small picture below.
                    targetActivityBubble.explosionField.explode((ImageView) capturedExtra);
                    // A matched bubble is disabled so it can't score twice.
                    clickedView.setEnabled(false);
                    targetActivityBubble.celebrationPlayer.start();
                    // The title shows the matched word, while mainImage blinks and switches to
                    // that word's picture.
                    targetActivityBubble.titleView.setText(targetActivityBubble.currentWordText);
                    targetActivityBubble.mainImage.startAnimation(FruitApplication.blinkAnimation);
                    // score is read before it is incremented, so this picks the image for the word
                    // just matched. Drawable names are 1-based: index 0 gives "psmall_1".
                    targetActivityBubble.mainImage.setImageResource(FruitApplication.resources.getIdentifier("psmall_" + (targetActivityBubble.selectedIndices.get(targetActivityBubble.score) + 1)
                            , "drawable", FruitApplication.packageName));
                    ((ImageView) capturedExtra).setImageResource(FruitApplication.resources.getIdentifier("psmall_"
                            + (targetActivityBubble.selectedIndices.get(targetActivityBubble.score) + 1), "drawable", FruitApplication.packageName));
                    // score doubles as the index into selectedIndices, so that list must hold an
                    // entry for every value score reaches. With score 2, both images above use
                    // selectedIndices.get(2), say 4, which gives "psmall_5", and score then
                    // becomes 3.
                    targetActivityBubble.score += 1;
                    // The extra view's tag, not clickedView's, picks the flag. Tags other than "1"
                    // to "4" set none, and a null tag throws on toString.
                    String tagValue = ((ImageView) capturedExtra).getTag().toString();
                    switch (tagValue) {
                        case "1":
                            targetActivityBubble.flagOne = true;
                            break;
                        case "2":
                            targetActivityBubble.flagTwo = true;
                            break;
                        case "3":
                            targetActivityBubble.flagThree = true;
                            break;
                        // Tag "4" sets two flags and adds one more to score, so this bubble
                        // advances score by 2 in total.
                        case "4":
                            targetActivityBubble.flagFour = true;
                            targetActivityBubble.flagFive = true;
                            targetActivityBubble.score++;
                            break;
                    }
                    // The follow-up step runs 3.5 s after a correct match, giving the celebration
                    // sound and blink time to play.
                    new Handler().postDelayed(new ActionRunner(17, targetActivityBubble), 3500);
                } else {
                    // A wrong tap plays clickPlayer and leaves the bubble enabled, so it can be
                    // tried again.
                    targetActivityBubble.clickPlayer.start();
                    // The miss nudge scales the current translation by 1.2 and 1.4. A view whose
                    // translation is 0 stays where it is.
                    ObjectAnimator.ofFloat(clickedView, "translationX", clickedView.getTranslationX(), (float) (1.2 * clickedView.getTranslationX())).setDuration(800).start();
                    ObjectAnimator.ofFloat(clickedView, "translationY", clickedView.getTranslationY(), (float) (1.4 * clickedView.getTranslationY())).setDuration(800).start();
                }
                break;
            }
            case 2: {
                ActivityFeed targetActivityFeed = (ActivityFeed) capturedTarget;
                // The scale-in animation plays on every tap, whichever way the rain toggles.
                clickedView.startAnimation(FruitApplication.scaleInAnimation);
                // rainLevel toggles between 0 and 50. Any other value leaves it as is and only
                // reapplies that speed below.
                if (targetActivityFeed.rainLevel == 0) {
                    // 50 is both the speed handed to setRainSpeed at the end and the value tested
                    // below to switch the rain off.
                    targetActivityFeed.rainLevel = 50;
                    ((CanvasView) capturedExtra).setVisibility(View.VISIBLE);
                    targetActivityFeed.animateView(targetActivityFeed.rainButton, true);
                    // Any earlier player is released before a new one is created, so repeated taps
                    // don't hold several native players.
                    if (targetActivityFeed.rainPlayer != null) {
                        targetActivityFeed.rainPlayer.release();
                        targetActivityFeed.rainPlayer = null;
                    }
                    // Both clips are found by name and set to loop, so each keeps playing until
                    // its player is stopped or released.
                    targetActivityFeed.rainPlayer = MediaPlayer.create(FruitApplication.appContext, FruitApplication.resources.getIdentifier("rain_1", "raw", FruitApplication.packageName));
                    targetActivityFeed.rainPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    targetActivityFeed.rainPlayer.setLooping(true);
                    targetActivityFeed.rainPlayer.setOnPreparedListener(new PlayOnPreparedListener());
                    if (targetActivityFeed.dropPlayer != null) {
                        targetActivityFeed.dropPlayer.release();
                        targetActivityFeed.dropPlayer = null;
                    }
                    targetActivityFeed.dropPlayer = MediaPlayer.create(FruitApplication.appContext, FruitApplication.resources.getIdentifier("drop_effect_sound", "raw", FruitApplication.packageName));
                    targetActivityFeed.dropPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    targetActivityFeed.dropPlayer.setLooping(true);
                    targetActivityFeed.dropPlayer.setOnPreparedListener(new PlayOnPreparedListener());
                    targetActivityFeed.cloudIcon.setColorFilter(ActivityFeed.tint(-100));
                } else {
                    if (targetActivityFeed.rainLevel == 50) {
                        // Switching off goes through stopRain before the level is reset and the
                        // canvas hidden.
                        targetActivityFeed.stopRain();
                        targetActivityFeed.animateView(targetActivityFeed.rainButton, false);
                        targetActivityFeed.rainLevel = 0;
                        ((CanvasView) capturedExtra).setVisibility(View.GONE);
                        // The cloud tint is reset only when no drops remain.
                        if (targetActivityFeed.remainingDrops <= 0) {
                            targetActivityFeed.cloudIcon.setColorFilter(ActivityFeed.tint(0));
                        }
                    }
                }
                ((CanvasView) capturedExtra).setRainSpeed(targetActivityFeed.rainLevel);
                break;
            }
            case 3: {
                ActivityMain mainActivity = (ActivityMain) capturedTarget;
                // All of the menu dialog's buttons share this listener and are told apart by view
                // id. Every branch, and any unmatched id, reaches the dismiss after the switch.
                switch (clickedView.getId()) {
                    case R.id.img_instagram:
                        // The DOJOININSTA flag is saved before Instagram is opened.
                        mainActivity.prefs = mainActivity.getSharedPreferences("ACTIVITYKINDER", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = mainActivity.prefs.edit();
                        editor.putBoolean("DOJOININSTA", true);
                        editor.apply();
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, so opening Instagram doesn't wait for the write.
                        FruitApplication.instance.openInstagram();
                        break;
                    case R.id.img_developer:
                        FruitApplication.instance.openPinView(mainActivity, "contact");
                        break;
                    case R.id.img_about_us:
                        // The Intent names its component through the application context but is
                        // started by the activity, so it opens in the activity's task and the fade
                        // transition applies to it.
                        mainActivity.startActivity(new Intent(FruitApplication.appContext, ActivityAboutUs.class));
                        Animatoo.animateFade(mainActivity);

                        break;
                    case R.id.img_share:
                        // Sharing goes through the static ActivityMain.instance rather than the
                        // target cast above.
                        FruitApplication.instance.shareApp(ActivityMain.instance);
                        break;
                    case R.id.img_exit:
                        // Exit finishes only the main screen. The dismiss after the switch still
                        // runs on its dialog.
                        mainActivity.finish();
                        break;
                    case R.id.img_like:
                        FruitApplication fruitAppInstance = FruitApplication.instance;
                        PackageManager packageManager = fruitAppInstance.getPackageManager();
                        // The market: scheme is handled by an installed store app. When none is
                        // present, startActivity throws ActivityNotFoundException and the catch
                        // opens the web page for the same package id instead.
                        Uri marketUri = Uri.parse("market://details?id=" + FruitApplication.appContext.getPackageName());
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            // setFlags replaces the three flags added above, leaving only
                            // NEW_TASK, which is needed to start an activity from the application
                            // context.
                            marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            fruitAppInstance.startActivity(marketIntent);
                        } catch (ActivityNotFoundException activityNotFoundException) {
                            Intent marketLinkIntent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + FruitApplication.appContext.getPackageName()));
                            marketLinkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            fruitAppInstance.startActivity(marketLinkIntent);
                        }
                }
                ((Dialog) capturedExtra).dismiss();
                break;
            }
            case 4:
                ActivityMemoryGame memoryGame = (ActivityMemoryGame) capturedTarget;
                // inputEnabled is cleared on the first tap, so the one-second timer is created
                // only once per game and cancelled on a win.
                if (memoryGame.inputEnabled) {
                    memoryGame.inputEnabled = false;
                    memoryGame.timer = new Timer();
                    // Ticks begin one second after the first tap and repeat every second on the
                    // Timer's own thread, not the UI thread.
                    memoryGame.timer.scheduleAtFixedRate(new FrameTickTask(memoryGame, 1), 1000, 1000);
                }

                // While canFlip is false the whole tap is ignored, including the attempt count and
                // the face shown.
                if (memoryGame.canFlip) {
                    // The face drawable is named by playerName followed by the view's tag, so both
                    // cards of a pair share a tag and a picture. A playerName of "x" and tag 7
                    // give "x7".
                    int flipImageId = memoryGame.getResources().getIdentifier(ActivityMemoryGame.playerName + clickedView.getTag(), "drawable", memoryGame.getPackageName());
                    ((ImageView) capturedExtra).setImageResource(flipImageId);
                    memoryGame.attempts += 1;

                    // attempts counts face-up cards in the current turn. The first card is
                    // remembered and locked so a second tap on it can't complete a pair with
                    // itself.
                    if (memoryGame.attempts == 1) {
                        memoryGame.currentCard = clickedView.getTag().toString();
                        memoryGame.previewImage = (ImageView) capturedExtra;
                        memoryGame.previewImage.setClickable(false);
                    }

                    // The second card ends the turn. Whether or not it matches, matchCount grows
                    // and attempts returns to 0 below.
                    if (memoryGame.attempts == 2) {
                        String secondCard = clickedView.getTag().toString();

                        // A pair is decided only by string equality of the two tags. The images
                        // themselves are never compared.
                        if (memoryGame.currentCard.equals(secondCard)) {
                            // Both cards become unclickable so a matched pair stays face up and
                            // can't be counted again.
                            memoryGame.previewImage.setClickable(false);
                            clickedView.setClickable(false);
                            if (ActivityMemoryGame.soundOn) {
                                // The success sound plays only while the static soundOn is set,
                                // and releaseSound runs before each new soundPlayer is stored in
                                // the field.
                                memoryGame.releaseSound();
                                int successId = memoryGame.getResources().getIdentifier("memory_game_success", "raw", memoryGame.getPackageName());
                                memoryGame.soundPlayer = MediaPlayer.create(memoryGame, successId);
                                memoryGame.soundPlayer.start();
                            }
                            // pairsFound counts only matches, unlike matchCount, which counts
                            // every finished turn.
                            memoryGame.pairsFound++;
                            memoryGame.previewImage.startAnimation(memoryGame.matchAnimation);
                            clickedView.startAnimation(memoryGame.matchAnimation);

                            // The game is won once every pair is found. A 4 by 3 board needs 12 /
                            // 2 = 6 pairs.
                            if (memoryGame.pairsFound == memoryGame.rows_number * memoryGame.columns_number / 2) {
                                // The full-screen theme with a transparent window background
                                // leaves only the score layout visible over the board.
                                Dialog winDialog = new Dialog(memoryGame, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                                // getWindow can return null, and requireNonNull makes that fail
                                // here with NullPointerException instead of later.
                                Objects.requireNonNull(winDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                winDialog.setContentView(R.layout.activity_dialog_score_calculation);
                                // Outside touches don't close the dialog, but it stays cancelable
                                // by back, which runs the CancelHandler set below.
                                winDialog.setCanceledOnTouchOutside(false);

                                TextView levelLabel = winDialog.findViewById(R.id.text_view_level_text);
                                TextView wordLabel = winDialog.findViewById(R.id.text_view_word_text);
                                TextView levelValue = winDialog.findViewById(R.id.text_view_level_value);
                                TextView wordValue = winDialog.findViewById(R.id.text_view_word_value);
                                TextView timeValue = winDialog.findViewById(R.id.text_view_time_value);
                                TextView timeLabel = winDialog.findViewById(R.id.text_view_time_text);
                                TextView subtitleLabel = winDialog.findViewById(R.id.text_view_level_number);
                                TextView titleLabel = winDialog.findViewById(R.id.text_view_level);
                                levelLabel.setTypeface(memoryGame.gameTypeface);
                                wordLabel.setTypeface(memoryGame.gameTypeface);
                                levelValue.setTypeface(memoryGame.gameTypeface);
                                wordValue.setTypeface(memoryGame.gameTypeface);
                                titleLabel.setTypeface(memoryGame.gameTypeface);
                                subtitleLabel.setTypeface(memoryGame.gameTypeface);
                                timeLabel.setTypeface(memoryGame.gameTypeface);
                                timeValue.setTypeface(memoryGame.gameTypeface);
                                // matchCount has not yet been incremented for this final pair, so
                                // the +1 counts it. After 6 pair attempts this shows 6.
                                levelValue.setText(String.valueOf(memoryGame.matchCount + 1));
                                wordValue.setText(memoryGame.getString(R.string.word_sentence));
                                // flipCount is read as whole seconds. For example, 3725 gives 1
                                // hour, 2 minutes and 5 seconds, each padded by padNumber.
                                int elapsedSeconds = memoryGame.flipCount;
                                int hours = elapsedSeconds / 3600;
                                int minutes = (elapsedSeconds % 3600) / 60;
                                int seconds = elapsedSeconds % 60;
                                timeValue.setText(ActivityMemoryGame.padNumber(hours)
                                        + " : " + ActivityMemoryGame.padNumber(minutes) + " : " + ActivityMemoryGame.padNumber(seconds));
                                timeLabel.setText(memoryGame.getString(R.string.time));
                                // The subtitle resource is found by name from the static level.
                                // Level 2 looks up memory_game_level_text2, and a level with no
                                // such string makes getString throw Resources.NotFoundException.
                                subtitleLabel.setText(memoryGame.getString(memoryGame.getResources().getIdentifier("memory_game_level_text"
                                        + ActivityMemoryGame.level, "string", memoryGame.getPackageName())));
                                titleLabel.setText(memoryGame.getString(R.string.level));
                                // Cancelling the win dialog hands the memory game and this dialog
                                // to CancelHandler with code 0.
                                winDialog.setOnCancelListener(new CancelHandler(memoryGame, winDialog, 0));
                                winDialog.show();
                                memoryGame.releaseSound();
                                int winSoundId = memoryGame.getResources().getIdentifier("memory_game_win", "raw", memoryGame.getPackageName());
                                memoryGame.soundPlayer = MediaPlayer.create(memoryGame, winSoundId);
                                memoryGame.soundPlayer.start();
                                // Cancelling here ends the ticks started on the first tap of this
                                // game.
                                memoryGame.timer.cancel();
                            }
                        } else {
                            // canFlip blocks further taps until the delayed task runs 300 ms later
                            // with the second card's view.
                            memoryGame.canFlip = false;

                            // Only the second card's view is passed. The first is still held in
                            // previewImage when the task runs.
                            new Handler().postDelayed(new ScreenStep(memoryGame, 17, (RoundRectCornerImageView) capturedExtra), 300);
                        }
                        // Mismatches count too, so after 5 mismatched and 5 matched turns the
                        // final match shows 10 + 1 = 11 in the win dialog.
                        memoryGame.matchCount++;
                        memoryGame.attempts = 0;
                    }
                }
                break;
            case 5:
                ActivityMemoryGameLevel levelActivity = (ActivityMemoryGameLevel) capturedTarget;
                clickedView.startAnimation(levelActivity.clickAnimation);
                switch (clickedView.getId()) {
                    case R.id.child:
                        // Only these two buttons change gameCondition. Any other id saves the
                        // value already held.
                        levelActivity.gameCondition = "p_";
                        break;
                    case R.id.adult:
                        levelActivity.gameCondition = "pa_";
                        break;
                }
                // The choice is saved under MEMORY_GAME_CONDITION before the dialog closes.
                SharedPreferences.Editor editor = levelActivity.preferences.edit();
                editor.putString("MEMORY_GAME_CONDITION", levelActivity.gameCondition);
                editor.apply();
                ((Dialog) capturedExtra).dismiss();
                break;
            case 6:
                ActivityPicFullScreen picActivity = (ActivityPicFullScreen) capturedTarget;
                // SHOWDIALOG is stored as false in ACTIVITYFULLPIC before the dialog closes.
                SharedPreferences.Editor dialogEditor = picActivity.getSharedPreferences("ACTIVITYFULLPIC", Context.MODE_PRIVATE).edit();
                dialogEditor.putBoolean("SHOWDIALOG", false);
                dialogEditor.apply();
                ((Dialog) capturedExtra).dismiss();
                break;

            case 7: {
                GridItemHolder gridHolder = (GridItemHolder) capturedTarget;
                ItemAdapter itemAdapter = gridHolder.adapter;
                gridHolder.getBindingAdapterPosition();
                // items is cast to ArrayList, and the position is read at tap time, so it follows
                // rows that moved since binding.
                ContentInfo item = (ContentInfo) ((ArrayList) itemAdapter.items).get(gridHolder.getBindingAdapterPosition());
                // A tap on the row opens its picture as a tap on the row's image does.
                new StringClickListener(itemAdapter, item.imagePath, 0).onClick(clickedView);
                break;
            }
            case 8: {
                CategoryAdapter categoryAdapter = (CategoryAdapter) capturedTarget;
                clickedView.startAnimation(FruitApplication.popAnimation);
                Context adapterContext = categoryAdapter.context;
                // extra is the item's file name. It reaches the opened screen through that
                // screen's static fileName field rather than an Intent extra, so it is set before
                // startActivity.
                String itemName = (String) capturedExtra;
                // Each category opens its own screen when the item is in its folder or the adapter allows it
                switch (ActivityMainKinderGarten.category) {
                    case "origami":
                        // An item opens if its file is in the local folder or the device is
                        // online. Otherwise the no-internet message is shown.
                        if (categoryAdapter.existsInFolder("Documents/examplekids/.real_origami", itemName) || CategoryAdapter.isOnline()) {
                            ActivityRealOrigami.fileName = itemName;
                            // The Intent is built from the application context but started from
                            // the adapter's context.
                            adapterContext.startActivity(new Intent(FruitApplication.appContext, ActivityRealOrigami.class));
                        } else {
                            // The no-internet text comes from the adapter context's resources and
                            // is shown through the adapter's showMessage.
                            categoryAdapter.showMessage(adapterContext.getResources().getString(R.string.no_internet));
                        }
                        break;
                    case "statue":
                        if (categoryAdapter.existsInFolder("Documents/examplekids/.real_statue", itemName) || CategoryAdapter.isOnline()) {
                            ActivityRealStatue.fileName = itemName;
                            adapterContext.startActivity(new Intent(FruitApplication.appContext, ActivityRealStatue.class));
                        } else {
                            categoryAdapter.showMessage(adapterContext.getResources().getString(R.string.no_internet));
                        }
                        break;
                    case "draw":
                        if (categoryAdapter.existsInFolder("Documents/examplekids/.real_draw", itemName) || CategoryAdapter.isOnline()) {
                            ActivityRealDraw.fileName = itemName;
                            adapterContext.startActivity(new Intent(FruitApplication.appContext, ActivityRealDraw.class));
                        } else {
                            categoryAdapter.showMessage(adapterContext.getResources().getString(R.string.no_internet));
                        }
                        break;
                    case "story":
                        if (categoryAdapter.existsInFolder("Documents/examplekids/.ghesseh_nazeri", itemName) || CategoryAdapter.isOnline()) {
                            ActivityRealStory.fileName = itemName;
                            adapterContext.startActivity(new Intent(FruitApplication.appContext, ActivityRealStory.class));
                        } else {
                            categoryAdapter.showMessage(adapterContext.getResources().getString(R.string.no_internet));
                        }
                        break;
                    case "creativity":
                        if (categoryAdapter.existsInFolder("Documents/examplekids/.real_creativity", itemName) || CategoryAdapter.isOnline()) {
                            ActivityRealCreativity.fileName = itemName;
                            adapterContext.startActivity(new Intent(FruitApplication.appContext, ActivityRealCreativity.class));
                        } else {
                            categoryAdapter.showMessage(adapterContext.getResources().getString(R.string.no_internet));
                        }
                        break;
                    case "hand_print":
                        if (categoryAdapter.existsInFolder("Documents/examplekids/.real_hand_print", itemName) || CategoryAdapter.isOnline()) {
                            ActivityRealHandPrint.fileName = itemName;
                            adapterContext.startActivity(new Intent(FruitApplication.appContext, ActivityRealHandPrint.class));
                        } else {
                            categoryAdapter.showMessage(adapterContext.getResources().getString(R.string.no_internet));
                        }
                        break;
                    default:
                        // Categories not listed above only show a toast.
                        Toast.makeText(adapterContext, "default", Toast.LENGTH_SHORT).show();
                        break;
                }
                break;
            }
            case 9: {
                CategoryRowHolder itemHolder = (CategoryRowHolder) capturedTarget;
                CategoryAdapter parentAdapter = itemHolder.parent;
                SystemBarInsetsListener callback = parentAdapter.callback;
                itemHolder.getBindingAdapterPosition();
                // The row's item is fetched by its current binding position. callback.getClass()
                // below throws NullPointerException when the adapter's callback is null.
                TextTriple categoryItem = (TextTriple) parentAdapter.items.get(itemHolder.getBindingAdapterPosition());
                callback.getClass();
                break;
            }
            case 10: {
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) capturedTarget;
                Context adapterContext = (Context) multiTypeAdapter.context;
                // Codes "1" to "10" open screens in this app, and "11" to "24" open store pages.
                // Any other code does nothing.
                switch ((String) capturedExtra) {
                    case "1":
                        adapterContext.startActivity(new Intent(adapterContext, FirstActivityWordGame.class));
                        break;
                    case "2":
                        adapterContext.startActivity(new Intent(adapterContext, ActivityBubble.class));
                        break;
                    case "3":
                        adapterContext.startActivity(new Intent(adapterContext, ActivityBalloon.class));
                        break;
                    case "4":
                        adapterContext.startActivity(new Intent(adapterContext, FirstActivityAnimalQuize.class));
                        break;
                    case "5":
                        adapterContext.startActivity(new Intent(adapterContext, ActivityExamine.class));
                        break;
                    case "6":
                        adapterContext.startActivity(new Intent(adapterContext, ActivityGallery.class));
                        break;
                    case "7":
                        adapterContext.startActivity(new Intent(adapterContext, ActivityPaintRecycler.class));
                        break;
                    case "8":
                        adapterContext.startActivity(new Intent(adapterContext, ActivityStory.class));
                        break;
                    case "9":
                        adapterContext.startActivity(new Intent(adapterContext, ActivityMemoryGameLevel.class));
                        break;
                    case "10":
                        adapterContext.startActivity(new Intent(adapterContext, ActivityPhoneKidsKotlin.class));
                        break;
                    case "11":
                        // Each store code hands one fixed package id, from the constants at the
                        // end of this class, to openMarketPage.
                        FruitApplication.instance.openMarketPage(PACKAGE_KIDS_ANIMAL);
                        break;
                    case "12":
                        FruitApplication.instance.openMarketPage(PACKAGE_STORY_MUSIC);
                        break;
                    case "13":
                        FruitApplication.instance.openMarketPage(PACKAGE_KIDS_ANIMAL_ENGLISH);
                        break;
                    case "14":
                        FruitApplication.instance.openMarketPage(PACKAGE_ALEFBA_HUSH);
                        break;
                    case "15":
                        FruitApplication.instance.openMarketPage(PACKAGE_KIDS_ENGLISH_ALPHABET);
                        break;
                    case "16":
                        FruitApplication.instance.openMarketPage(PACKAGE_KIDS_TOOLS);
                        break;
                    case "17":
                        FruitApplication.instance.openMarketPage(PACKAGE_KIDS_BODY);
                        break;
                    case "18":
                        FruitApplication.instance.openMarketPage(PACKAGE_KIDS_RINGTONE);
                        break;
                    case "19":
                        FruitApplication.instance.openMarketPage(PACKAGE_KIDS_LALAEI);
                        break;
                    case "20":
                        FruitApplication.instance.openMarketPage(PACKAGE_KIDS_NEW_MUSIC);
                        break;
                    case "21":
                        FruitApplication.instance.openMarketPage(PACKAGE_KIDS_FRUIT_ENGLISH);
                        break;
                    case "22":
                        FruitApplication.instance.openMarketPage(PACKAGE_LUDO_LAND);
                        break;
                    case "23":
                        FruitApplication.instance.openMarketPage(PACKAGE_KIDS_ELPHY);
                        break;
                    case "24":
                        FruitApplication.instance.openMarketPage(PACKAGE_KIDS_STORY);
                        break;
                }
                break;
            }
            case 11: {
                TileViewHolder itemViewHolder = (TileViewHolder) capturedTarget;
                MultiTypeAdapter tileAdapter = itemViewHolder.parent;
                ItemClickCallback clickCallback = (ItemClickCallback) tileAdapter.callback;
                itemViewHolder.getBindingAdapterPosition();
                // Items are cast to SelectionItem, so this adapter's list must hold them at tile
                // positions. As in case 9, getClass() fails at once on a null callback.
                SelectionItem selectedItem = (SelectionItem) tileAdapter.items.get(itemViewHolder.getBindingAdapterPosition());

                clickCallback.getClass();
                break;
            }
            case 12:
                FirstActivityAnimalQuize animalQuiz = (FirstActivityAnimalQuize) capturedTarget;
                clickedView.startAnimation(FruitApplication.popAnimation);
                // A button id other than these four changes neither setting, but the dialog still
                // closes below.
                switch (clickedView.getId()) {
                    case R.id.btn_level_easy:
                        // level_game is 0 for easy and 1 for hard.
                        animalQuiz.prefsEditor.putInt("level_game", 0).apply();
                        break;
                    case R.id.btn_level_hard:
                        animalQuiz.prefsEditor.putInt("level_game", 1).apply();
                        break;
                    case R.id.btn_english:
                        // language is 1 for English and 0 for Farsi. quizLanguage holds the same
                        // value in memory.
                        animalQuiz.prefsEditor.putInt("language", 1).apply();
                        animalQuiz.quizLanguage = 1;
                        break;
                    case R.id.btn_farsi:
                        animalQuiz.prefsEditor.putInt("language", 0).apply();
                        animalQuiz.quizLanguage = 0;
                        break;
                }
                ((Dialog) capturedExtra).dismiss();
                break;
            case 13:
                SecendActivityAnimalQuize animalQuizActivity = (SecendActivityAnimalQuize) capturedTarget;
                // SHOWDIALOG is stored as false in SCRATCH before the dialog closes.
                animalQuizActivity.prefs = animalQuizActivity.getSharedPreferences("SCRATCH", Context.MODE_PRIVATE);
                SharedPreferences.Editor preferenceEditor = animalQuizActivity.prefs.edit();
                preferenceEditor.putBoolean("SHOWDIALOG", false);
                // apply makes the flag visible in memory at once, before the disk write ends and
                // before the dialog closes.
                preferenceEditor.apply();
                ((Dialog) capturedExtra).dismiss();
                break;
            case 14: {
                ColoringActivity coloringActivity = (ColoringActivity) capturedTarget;
                SaveBitmapTask bitmapTask = new SaveBitmapTask();
                // The bitmap is read from the coloring view before the dialog closes, so it holds
                // the colours as they were at the tap.
                Bitmap coloredBitmap = coloringActivity.colourImageView.getBitmap();
                String address = coloringActivity.imageUrl;
                try {
                    // Without "&image=" the split yields one element, and [1] throws
                    // ArrayIndexOutOfBoundsException, which the catch absorbs.
                    String leftPart = address.split("&image=")[0];
                    // replaceAll keeps only digits, so a side with none becomes "" and parseInt
                    // throws NumberFormatException, also caught below.
                    int leftNumber = Integer.parseInt(leftPart != null ? leftPart.replaceAll("[^0-9]", "") : "");
                    String rightPart = address.split("&image=")[1];
                    int rightNumber = Integer.parseInt(rightPart != null ? rightPart.replaceAll("[^0-9]", "") : "");
                    int[] numbers = {leftNumber, rightNumber};
                    // Turns an image URL such as "page?cat=3&image=12" into the 3 and 12 of this
                    // formatted address. Only the digits on each side of "&image=" are kept, so
                    // any digits elsewhere in the left part join the first number.
                    address = String.format("http://203.0.113.10/%d/f_%d.png", numbers[0], numbers[1]);
                } catch (Exception formatException) {
                    // On any failure, address keeps the raw imageUrl, so the bitmap is still
                    // saved, keyed by that string's hash.
                    Log.e("e", formatException.toString());
                }
                // The saved bitmap is keyed by the hash of the formatted address, so two URLs that
                // format to the same numbers map to the same key.
                bitmapTask.execute(coloredBitmap, address.hashCode());
                bitmapTask.listener = new ColoringCallback(coloringActivity);
                ((Dialog) capturedExtra).dismiss();
                break;
            }
            case 15:
                ActivityPainting paintingActivity = (ActivityPainting) capturedTarget;
                // The drawing cache must be enabled before getDrawingCache returns the layout's
                // bitmap. It is destroyed at the end on every path.
                paintingActivity.rootLayout.setDrawingCacheEnabled(true);
                Bitmap bitmap = paintingActivity.rootLayout.getDrawingCache();
                // Write access is checked first. Without it, a request goes out with code 52 and
                // nothing is saved on this tap.
                boolean canWrite = ContextCompat.checkSelfPermission(paintingActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                if (!canWrite) {
                    int requestCode = 52;
                    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    // The grant result arrives later in the activity's permission callback. This
                    // tap still destroys the cache and closes the dialog below.
                    ActivityCompat.requestPermissions(paintingActivity, permissions, requestCode);
                }
                if (canWrite) {
                    String savingMessage = paintingActivity.getResources().getString(R.string.saving);
                    paintingActivity.loadingDialog = new ProgressDialog(paintingActivity);
                    paintingActivity.loadingDialog.setMessage(savingMessage);
                    paintingActivity.loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    // The spinner can't be cancelled, so the user waits until the write ends.
                    paintingActivity.loadingDialog.setCancelable(false);
                    paintingActivity.loadingDialog.show();
                    // The folder path, ending in a slash, is kept in pictureTitle and then made
                    // into a File.
                    String sd = Environment.getExternalStorageDirectory().getAbsolutePath();
                    int appKey = FruitApplication.appCode;
                    paintingActivity.pictureTitle = sd + "/Documents/examplekids/painting/";
                    File dir = new File(paintingActivity.pictureTitle);
                    // mkdirs creates the painting folder if it doesn't exist yet.
                    dir.mkdirs();
                    // A random UUID name keeps each save from replacing an earlier painting.
                    String fileName = UUID.randomUUID().toString() + ".png";
                    File file = new File(dir, fileName);

                    // A fresh UUID name almost never exists already, but a file with that name
                    // would be removed before writing.
                    if (file.exists())
                        file.delete();
                    // try-with-resources closes the stream even when compress or flush throws. The
                    // explicit close inside makes the second close a no-op for FileOutputStream.
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        // PNG is lossless, so the quality value 100 has no effect.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.flush();
                        out.close();

                        // The loading dialog is dismissed on both success and failure, because it
                        // was made non-cancelable.
                        if (paintingActivity.loadingDialog != null) {
                            paintingActivity.loadingDialog.dismiss();
                        }
                        paintingActivity.showMessage(" \u062f\u0631 \u067e\u0648\u0634\u0647 Documents/examplekids/painting \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f ");
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (paintingActivity.loadingDialog != null) {
                            paintingActivity.loadingDialog.dismiss();
                        }
                        paintingActivity.showMessage(paintingActivity.getResources().getString(R.string.save_error));
                    }
                }
                // Runs whether permission was missing, the write failed or it succeeded, so the
                // cache enabled above is always released.
                paintingActivity.rootLayout.destroyDrawingCache();
                ((Dialog) capturedExtra).dismiss();
                break;
            default: {
                ActivityTextStory storyActivity = (ActivityTextStory) capturedTarget;
                // extra is the story audio address, parsed into a Uri for setDataSource below.
                String audioUrl = (String) capturedExtra;
                // Runs on the UI thread before the player check, on every tap.
                storyActivity.runOnUiThread(new ScreenStep(storyActivity, 22, clickedView));

                // The shared player is created only on the first tap. Later taps toggle play and
                // pause on it.
                if (FruitApplication.mediaPlayer == null) {
                    ConnectivityManager cm = (ConnectivityManager) storyActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                    // Wi-Fi, then mobile, then the active network are checked in turn. Only when
                    // all three are down is task 2 run and the tap ends here.
                    if (wifi == null || !wifi.isConnectedOrConnecting()) {
                        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                        if (mobile == null || !mobile.isConnectedOrConnecting()) {
                            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                            if (activeNetwork == null || !activeNetwork.isConnectedOrConnecting()) {
                                // The StoryDialogDismissTask code differs by path: 2 here for no
                                // network, 1 for a data source error and 3 for a play or pause
                                // tap.
                                storyActivity.runOnUiThread(new StoryDialogDismissTask(storyActivity, 2));
                                return;
                            }
                        }
                    }
                    // The player is stored in the static field before setup finishes, so a second
                    // tap while it prepares takes the toggle branch below.
                    FruitApplication.mediaPlayer = new MediaPlayer();
                    try {
                        FruitApplication.mediaPlayer.setDataSource(storyActivity, Uri.parse(audioUrl));
                        FruitApplication.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        // PlayerPreparedListener with code 1 receives the callback that
                        // prepareAsync triggers once the stream is ready.
                        FruitApplication.mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(storyActivity, 1));
                        // prepareAsync keeps the network stream from blocking the UI thread.
                        // Playback starts from the prepared listener.
                        FruitApplication.mediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A setup failure is reported only through code 1. The player already
                        // stored stays set, so the next tap goes to the toggle branch.
                        storyActivity.runOnUiThread(new StoryDialogDismissTask(storyActivity, 1));
                    }
                } else {
                    storyActivity.runOnUiThread(new StoryDialogDismissTask(storyActivity, 3));
                    // The icon shows what the next tap will do: a pause leaves the play icon and a
                    // resume leaves the pause icon.
                    if (FruitApplication.mediaPlayer.isPlaying()) {
                        FruitApplication.mediaPlayer.pause();
                        storyActivity.playButton.setImageResource(R.drawable.ic_play_bt);
                    } else {
                        FruitApplication.mediaPlayer.start();
                        storyActivity.playButton.setImageResource(R.drawable.ic_pause_bt);

                    }
                    // initMediaPlayer runs after every play or pause toggle.
                    storyActivity.initMediaPlayer();
                }
                break;
            }
        }
    }

    /**
     * Store package ids for the store-page codes "11" to "24" in case 10.
     */
    private static String PACKAGE_KIDS_ANIMAL = "com.example.entertainment.kids_animal";
    /**
     * Each id is read by exactly one store code in case 10. The fields aren't final, so code in
     * this class could reassign them.
     */
    private static String PACKAGE_STORY_MUSIC = "com.example.entertainment.storymusic";
    private static String PACKAGE_KIDS_ANIMAL_ENGLISH = "com.example.entertainment.kidsanimalenglish";
    private static String PACKAGE_ALEFBA_HUSH = "com.examplekids.entertainment.alefbahush";
    private static String PACKAGE_KIDS_ENGLISH_ALPHABET = "com.example.entertainment.kidsenglishalphabet";
    private static String PACKAGE_KIDS_TOOLS = "com.example.entertainment.kids_tools";
    private static String PACKAGE_KIDS_BODY = "com.example.entertainment.kids_body";
    private static String PACKAGE_KIDS_RINGTONE = "com.example.entertainment.kids_ringtone";
    private static String PACKAGE_KIDS_LALAEI = "com.example.entertainment.kids_lalaei";
    private static String PACKAGE_KIDS_NEW_MUSIC = "com.examplemusic.entertainment.kids_new_music1";
    private static String PACKAGE_KIDS_FRUIT_ENGLISH = "com.example.entertainment.kids_fruit_english";
    private static String PACKAGE_LUDO_LAND = "com.examplegames.ludo_land";
    private static String PACKAGE_KIDS_ELPHY = "com.example.entertainment.kids_elphy";
    private static String PACKAGE_KIDS_STORY = "com.example.entertainment.kids_story";


}
