/*
 * Shows one randomly chosen animal picture next to a draggable moving button while a sound clip
 * plays. onCreate inflates the layout, checks that every required child view is present and wraps
 * the views in a binding. It then starts the audio, picks the random picture and attaches touch,
 * position and back-press handlers that each receive this activity. The binding and the media
 * player are the state those handlers and onDestroy share. onDestroy clears both, so getBinding
 * fails for any call made after the activity is destroyed.
 */
package com.jalvotia.entertainment.kids_fruit.kotlin;

import databinding.ActivityCallRandomAnimalBinding;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import callbacks.ScreenBackCallback;
import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import com.example.movingbutton.MovingButton;

import app.ui2.SystemBarInsetsListener;
import app.ui2.CompletionListener;

import app.quiz.MultiTouchListener;

import app.wrapper.ActivityWrapper;

import helpers.RandomHelper;

import media.MediaUtils;

public final class ActivityCallRandomAnimal extends AppCompatActivity {
    public static final int initialIndex = 0;
    /**
     * Null until onCreate builds it and null again after onDestroy; read it through getBinding,
     * which turns null into an exception.
     */
    public ActivityCallRandomAnimalBinding binding;
    public String label = "";
    /**
     * Created in onCreate, then paused, released and set to null in onDestroy.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Chosen once per onCreate and used only to form the drawable name "g" + randomIndex, so a
     * value of 12 selects the drawable named g12.
     */
    public int randomIndex;

    /**
     * Returns the current binding or throws IllegalArgumentException when it is null, which is the
     * case before onCreate reaches the binding constructor and after onDestroy.
     */
    public final ActivityCallRandomAnimalBinding getBinding() {
        ActivityCallRandomAnimalBinding activityCallRandomAnimalBinding = this.binding;
        if (activityCallRandomAnimalBinding == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return activityCallRandomAnimalBinding;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent so the result can serve as the content view itself. The cast to
        // LinearLayout below requires the layout root to be one.
        View rootView = getLayoutInflater().inflate(2131558455, null, false);
        // Every required child view must exist; the id of the first missing one is reported
        int missingId = 2131362177;
        // Each nested check stores the id it is about to test in missingId first, so a null lookup
        // falls through every remaining if to the throw with exactly that id; if the fifth lookup
        // fails, missingId holds the fifth id.
        if (rootView.findViewById(2131362177) != null) {
            missingId = 2131362178;
            if (rootView.findViewById(2131362178) != null) {
                missingId = 2131362258;
                ImageView firstImage = rootView.findViewById(2131362258);
                if (firstImage != null) {
                    missingId = 2131362260;
                    if (rootView.findViewById(2131362260) != null) {
                        missingId = 2131362261;
                        ImageView secondImage = rootView.findViewById(2131362261);
                        if (secondImage != null) {
                            missingId = 2131362274;
                            ImageView thirdImage = rootView.findViewById(2131362274);
                            if (thirdImage != null) {
                                missingId = 2131362275;
                                ImageView animalImage = rootView.findViewById(2131362275);
                                if (animalImage != null) {
                                    missingId = 2131362278;
                                    if (rootView.findViewById(2131362278) != null) {
                                        missingId = 2131362465;
                                        MovingButton movingButton = rootView.findViewById(2131362465);
                                        if (movingButton != null) {
                                            missingId = 2131362827;
                                            if (rootView.findViewById(2131362827) != null) {
                                                missingId = 2131362828;
                                                if (rootView.findViewById(2131362828) != null) {
                                                    // Only the views the binding keeps are held in
                                                    // locals; the other ids are checked for presence and
                                                    // nothing more.
                                                    this.binding = new ActivityCallRandomAnimalBinding((LinearLayout) rootView, firstImage,
                                                            secondImage, thirdImage, animalImage, movingButton);
                                                    // getBinding cannot throw here because the binding
                                                    // was assigned on the line before.
                                                    setContentView(getBinding().root);
                                                    getWindow().setStatusBarColor(ContextCompat.getColor(this, 2131100677));
                                                    Window window = getWindow();
                                                    View decorView = window.getDecorView();
                                                    // The insets controller matches the platform level
                                                    WindowCompat.getInsetsController(window, decorView).setAppearanceLightStatusBars(true);
                                                    // The new player is stored in the field at once, so
                                                    // onDestroy releases this same instance that
                                                    // MediaUtils.playResource is given.
                                                    MediaPlayer player = this.mediaPlayer = new MediaPlayer();
                                                    MediaUtils.playResource(player, getApplicationContext(), 2131886265, false);
                                                    MediaPlayer mediaPlayer = this.mediaPlayer;
                                                    if (mediaPlayer != null) {
                                                        // The completion listener goes on the same instance
                                                        // passed to MediaUtils.playResource and receives
                                                        // this activity.
                                                        mediaPlayer.setOnCompletionListener(new CompletionListener(2, this));
                                                    }
                                                    // The result of RandomHelper.randomBetween with
                                                    // bounds 1 and 75 becomes the numeric suffix of the
                                                    // animal drawable name below.
                                                    this.randomIndex = RandomHelper.randomBetween(1, 75);
                                                    Animation loadAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                                                            2130772082);
                                                    getBinding().button.startAnimation(loadAnimation);
                                                    ImageView imageView = getBinding().animal;
                                                    // getIdentifier resolves the drawable by name at
                                                    // runtime and returns 0 when no drawable of that
                                                    // name exists in this package.
                                                    int identifier = getResources().getIdentifier("g" + this.randomIndex,
                                                            "drawable", getPackageName());
                                                    imageView.setImageResource(identifier);
                                                    // Registered with this activity as lifecycle owner,
                                                    // so the dispatcher removes the callback when the
                                                    // activity is destroyed.
                                                    getOnBackPressedDispatcher().addCallback(this, new ScreenBackCallback(1, this));
                                                    // The touch listener and the position listener both
                                                    // receive this activity and are attached after the
                                                    // button's animation has started.
                                                    getBinding().button.setOnTouchListener(new MultiTouchListener(4, this));
                                                    getBinding().button
                                                            .setOnPositionChangedListener(new ActivityWrapper(15, this));
                                                    Window window2 = getWindow();
                                                    if (window2 != null) {
                                                        // Keeps the display awake for as long as this window
                                                        // is shown.
                                                        window2.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                                    }
                                                    // Edge-to-edge drawing is enabled last, and the
                                                    // insets listener set on the content view then
                                                    // receives the system bar insets.
                                                    EdgeToEdge.enable(this);
                                                    View contentView = findViewById(android.R.id.content);
                                                    SystemBarInsetsListener insetsListener = new SystemBarInsetsListener(16);
                                                    ViewCompat.setOnApplyWindowInsetsListener(contentView, insetsListener);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the recorded numeric id into its resource name for the exception
        // message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared first so any later getBinding call throws instead of returning views of a
        // destroyed activity.
        this.binding = null;
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            // The player is paused before it is released, and the field is then nulled so a second
            // onDestroy call finds nothing to release.
            mediaPlayer.pause();
        }
        MediaPlayer playerToRelease = this.mediaPlayer;
        if (playerToRelease != null) {
            playerToRelease.release();
        }
        this.mediaPlayer = null;
    }
}
