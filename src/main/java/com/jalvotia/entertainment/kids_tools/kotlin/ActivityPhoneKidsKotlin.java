/*
 * Builds a phone-keypad screen for children that plays sounds and shows pictures. onCreate
 * inflates the layout, checks each required view by id in a fixed order, wraps the views in a
 * binding and attaches listeners to the keys and the touch area. playTrack chooses what to play:
 * index -1 plays a single calling sound with a call picture, and any other index reads a number
 * from musicIds and plays that numbered track on a loop with its matching picture. playSound hands
 * the one shared MediaPlayer to MediaUtils. The player exists only between onCreate and onDestroy,
 * and the binding is null outside that span too.
 */
package com.jalvotia.entertainment.kids_tools.kotlin;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import app.ui2.BaseActivity;

import java.util.ArrayList;

import databinding.ActivityPhoneKidsKotlinBinding;

import media.MediaUtils;

import app.ui2.SystemBarInsetsListener;
import app.quiz.MultiTouchListener;
import clicks.KidsClickListener;

/**
 * State read by playTrack and the click listeners lives in public fields: the binding, the shared
 * player, the fade animation and the two lists.
 */
public final class ActivityPhoneKidsKotlin extends BaseActivity {

    public static final int INITIAL_INDEX = 0;
    /**
     * Null until onCreate assigns it and again after onDestroy clears it; read it through
     * getBinding so a null value fails at once.
     */
    public ActivityPhoneKidsKotlinBinding binding;
    /**
     * One player reused for every sound; null before onCreate and after onDestroy, and playSound
     * does nothing while it is null.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Loaded once in onCreate from an animation resource id.
     */
    public Animation fadeAnimation;
    public boolean paused;
    /**
     * Raw list of the twelve keypad views in insertion order: key0 to key9 at indexes 0 to 9, then
     * keyHash at 10 and keyStar at 11.
     */
    public final ArrayList imageViews = new ArrayList();
    /**
     * Raw list whose entries playTrack casts to Number; an entry n selects raw resource "music" +
     * n and drawable "g" + n.
     */
    public final ArrayList musicIds = new ArrayList();

    /**
     * Returns the binding, or throws IllegalArgumentException with the message "Required value was
     * null." while it is null, before onCreate assigns it or after onDestroy.
     */
    public final ActivityPhoneKidsKotlinBinding getBinding() {
        ActivityPhoneKidsKotlinBinding binding = this.binding;
        if (binding == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        } else {
            return binding;
        }
    }

    // Looks up a raw resource by name, falling back to a default sound when it is missing.
    public final int getRawResourceId(String name) {
        // getIdentifier returns 0 when no raw resource of that name exists in this package, which
        // selects the fallback id; for example "sound_calling" gives its own id if present.
        return this.getResources().getIdentifier(name, "raw", this.getPackageName()) != 0 ? this.getResources().getIdentifier(name, "raw", this.getPackageName()) : 2131886232;
    }

    /**
     * Index -1 means a call; every other index must lie within musicIds, or get throws
     * IndexOutOfBoundsException. Example: if musicIds.get(2) is 7, playTrack(2) loops music7 and
     * shows g7.
     */
    public final void playTrack(int index) {
        if (index == -1) {
            // Passes false so the calling sound plays once, unlike the music tracks.
            this.playSound(this.getRawResourceId("sound_calling"), false);
            int imageId = this.getResources().getIdentifier("call", "drawable", this.getPackageName());
            // Glide is given the application context, so the load follows the application
            // lifecycle rather than this activity's.
            Glide.with(this.getApplicationContext()).load(imageId).into(this.getBinding().picture);
        } else {
            Object musicId = this.musicIds.get(index);
            // Throws ClassCastException if the entry is not a Number.
            int musicNumber = ((Number) musicId).intValue();
            // true makes the track loop until another sound replaces it.
            this.playSound(this.getRawResourceId("music" + musicNumber), true);
            RequestManager requests = Glide.with(this.getApplicationContext());
            int imageId;
            imageId = this.getResources().getIdentifier("g" + musicNumber, "drawable", this.getPackageName());
            // Falls back to a default picture when no matching drawable exists.
            if (imageId == 0) {
                imageId = 2131231047;
            }
            requests.load(imageId).into(this.getBinding().picture);

        }
    }

    /**
     * Skips silently when the player is null; otherwise passes the shared player, the application
     * context, the resource id and the loop flag to MediaUtils.playResource.
     */
    public final void playSound(int resourceId, boolean isInfinite) {
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            Context context = this.getApplicationContext();
            MediaUtils.playResource(player, context, resourceId, isInfinite);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is inflated and before anything is shown.
        this.setLocale();
        // Inflated with no parent and attachToRoot false; the cast when the binding is built
        // throws ClassCastException if the root is not a ConstraintLayout.
        View root = this.getLayoutInflater().inflate(2131558453, null, false);
        // Each lookup records its id so a missing view can be reported below.
        int missingId = 2131361874;
        // The checks are nested so the first absent view ends the chain and leaves its id in
        // missingId. This id, 2131362277 and 2131362393 are only null-tested and never passed to
        // the binding.
        if (root.findViewById(2131361874) != null) {
            missingId = 2131362177;
            AppCompatImageView iconView = root.findViewById(2131362177);
            if (iconView != null) {
                missingId = 2131362259;
                ImageView firstButton = root.findViewById(2131362259);
                if (firstButton != null) {
                    missingId = 2131362262;
                    ImageView soundButton1 = root.findViewById(2131362262);
                    if (soundButton1 != null) {
                        missingId = 2131362263;
                        ImageView soundButton2 = root.findViewById(2131362263);
                        if (soundButton2 != null) {
                            missingId = 2131362264;
                            ImageView soundButton3 = root.findViewById(2131362264);
                            if (soundButton3 != null) {
                                missingId = 2131362265;
                                ImageView soundButton4 = root.findViewById(2131362265);
                                if (soundButton4 != null) {
                                    missingId = 2131362266;
                                    ImageView soundButton5 = root.findViewById(2131362266);
                                    if (soundButton5 != null) {
                                        missingId = 2131362267;
                                        ImageView soundButton6 = root.findViewById(2131362267);
                                        if (soundButton6 != null) {
                                            missingId = 2131362268;
                                            ImageView soundButton7 = root.findViewById(2131362268);
                                            if (soundButton7 != null) {
                                                missingId = 2131362269;
                                                ImageView soundButton8 = root.findViewById(2131362269);
                                                if (soundButton8 != null) {
                                                    missingId = 2131362270;
                                                    ImageView soundButton9 = root.findViewById(2131362270);
                                                    if (soundButton9 != null) {
                                                        missingId = 2131362271;
                                                        ImageView soundButton10 = root.findViewById(2131362271);
                                                        if (soundButton10 != null) {
                                                            missingId = 2131362272;
                                                            ImageView soundButton11 = root.findViewById(2131362272);
                                                            if (soundButton11 != null) {
                                                                missingId = 2131362273;
                                                                ImageView soundButton12 = root.findViewById(2131362273);
                                                                if (soundButton12 != null) {
                                                                    missingId = 2131362276;
                                                                    ImageView secondButton = root.findViewById(2131362276);
                                                                    if (secondButton != null) {
                                                                        missingId = 2131362277;
                                                                        if (root.findViewById(2131362277) != null) {
                                                                            missingId = 2131362393;
                                                                            if (root.findViewById(2131362393) != null) {
                                                                                missingId = 2131362752;
                                                                                View touchTarget = root.findViewById(2131362752);
                                                                                if (touchTarget != null) {
                                                                                    missingId = 2131362829;
                                                                                    TextView labelView = root.findViewById(2131362829);
                                                                                    if (labelView != null) {
                                                                                        // The arguments are positional, so their order must
                                                                                        // match the binding constructor exactly.
                                                                                        this.binding = new ActivityPhoneKidsKotlinBinding((ConstraintLayout) root, iconView, firstButton, soundButton1, soundButton2, soundButton3, soundButton4, soundButton5, soundButton6, soundButton7, soundButton8, soundButton9, soundButton10, soundButton11, soundButton12, secondButton, touchTarget, labelView);
                                                                                        // Must come after the binding is assigned, because
                                                                                        // getBinding throws while binding is still null.
                                                                                        this.setContentView(this.getBinding().root);
                                                                                        // Passes this activity to the listener, along with
                                                                                        // the value 5.
                                                                                        this.getBinding().touchArea.setOnTouchListener(new MultiTouchListener(5, this));
                                                                                        // modeKey and clearKey share one listener class and
                                                                                        // differ only by the int argument, 0 and 1; every
                                                                                        // keypad key gets 2.
                                                                                        this.getBinding().modeKey.setOnClickListener(new KidsClickListener(this, 0));
                                                                                        this.getBinding().clearKey.setOnClickListener(new KidsClickListener(this, 1));
                                                                                        // The order of these adds fixes each key's index in
                                                                                        // imageViews.
                                                                                        this.imageViews.add(this.getBinding().key0);
                                                                                        this.imageViews.add(this.getBinding().key1);
                                                                                        this.imageViews.add(this.getBinding().key2);
                                                                                        this.imageViews.add(this.getBinding().key3);
                                                                                        this.imageViews.add(this.getBinding().key4);
                                                                                        this.imageViews.add(this.getBinding().key5);
                                                                                        this.imageViews.add(this.getBinding().key6);
                                                                                        this.imageViews.add(this.getBinding().key7);
                                                                                        this.imageViews.add(this.getBinding().key8);
                                                                                        this.imageViews.add(this.getBinding().key9);
                                                                                        this.imageViews.add(this.getBinding().keyHash);
                                                                                        this.imageViews.add(this.getBinding().keyStar);

                                                                                        // The cast is needed because the list is raw; each
                                                                                        // element must be a View.
                                                                                        for (View button : (ArrayList<View>) this.imageViews) {
                                                                                            button.setOnClickListener(new KidsClickListener(this, 2));
                                                                                        }

                                                                                        // Created here, so playSound has a player from now
                                                                                        // until onDestroy releases it.
                                                                                        this.mediaPlayer = new MediaPlayer();
                                                                                        this.fadeAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), 2130772023);
                                                                                        Window screenWindow = this.getWindow();
                                                                                        if (screenWindow != null) {
                                                                                            // Keeps the screen from turning off while this
                                                                                            // window is visible.
                                                                                            screenWindow.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                                                                        }

                                                                                        // The status bar is recoloured here, and the next
                                                                                        // step makes its icons dark to suit a light bar.
                                                                                        this.getWindow().setStatusBarColor(ContextCompat.getColor(this, 2131100677));
                                                                                        Window window = this.getWindow();
                                                                                        // The window controller matches the running API level.
                                                                                        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(true);
                                                                                        // loadAds comes from BaseActivity and runs once the
                                                                                        // content view is set.
                                                                                        this.loadAds();
                                                                                        // EdgeToEdge.enable lets content draw behind the
                                                                                        // system bars; the listener on the content view then
                                                                                        // receives the insets.
                                                                                        EdgeToEdge.enable(this);
                                                                                        View rootView = this.findViewById(android.R.id.content);
                                                                                        SystemBarInsetsListener insetsListener = new SystemBarInsetsListener(5);
                                                                                        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener);

                                                                                        // Returning here skips the throw below, so the throw
                                                                                        // runs only when a lookup failed.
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName gives the full "package:type/entry" name, so the message names the
        // missing view rather than a bare number.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // The binding is cleared after super.onDestroy, so any getBinding call from here on
        // throws.
        super.onDestroy();
        this.binding = null;
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            // Pauses before releasing; both steps are skipped if the player is already null.
            player.pause();
        }

        // Re-reads the field, and the field is set to null afterwards, so playSound becomes a
        // no-op from then on.
        player = this.mediaPlayer;
        if (player != null) {
            player.release();
        }

        this.mediaPlayer = null;
    }
}
