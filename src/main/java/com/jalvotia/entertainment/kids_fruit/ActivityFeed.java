/*
 * Runs the feed scene: onCreate finds the views, wires the tap listeners and calls prepareItems
 * then showItems, so the first fruit drawn is 1. A feed tap leads to loadNext, which flies the
 * feed button onto the target and disables it until showItems runs again. Navigation changes
 * currentItem and redraws through showItems. The static filters turn or darken a view's colours,
 * and stopRain and onDestroy release the MediaPlayers the activity holds. Fruit numbers wrap from
 * 57 back to 1 in every step.
 */
package com.jalvotia.entertainment.kids_fruit;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.google.android.gms.ads.MobileAds;

import app.ui2.AnimationCompletionListener;
import app.ui2.BaseActivity;
import app.ui2.SharedClickHandler;
import app.ui2.FeedClickListener;
import app.ui2.AdsInitListener;

/**
 * The feed scene. The feed button holds the current fruit: a tap sends it into the target, which
 * eats it with particles and a success sound, and then the next fruits grow in. The picture says
 * the fruit's name, the arrows step through the fruits, the music icon plays a song with shifted
 * hues, and the rain button lets CanvasView rain with its sounds.
 */
public class ActivityFeed extends BaseActivity {
    public static int INITIAL_STATE;
    public static int INITIAL_LEVEL;

    public ImageView targetView, pictureView, feedButton, musicIcon, rainButton, cloudIcon;
    public ImageView itemView1, itemView2, itemView3;
    public ImageView backwardIcon, stopIcon, forwardIcon;
    public View particleAnchor;
    public MediaPlayer successEffect, rainPlayer, dropPlayer;
    /** The fruit being fed, 1 to 57. */
    public int currentItem;
    /** 0, or 180 while the song plays. */
    public int hueShift;
    /** 0, or 50 while it rains. */
    public int rainLevel;
    public int remainingDrops;

    /**
     * Turns every hue by the given degrees; 0 leaves the colours as they are.
     */
    public static ColorFilter hueColorFilter(int degrees) {
        // Hue rotation about the grey axis, weighted by the luminance factors lr, lg and lb below.
        // Each row's weights add up to 1 at any angle, so greys stay grey. At 0 degrees cos is 1
        // and sin is 0, which gives the identity; at 180 degrees the red row becomes about -0.574,
        // 1.43 and 0.144.
        float cos = (float) Math.cos(Math.toRadians(degrees));
        float sin = (float) Math.sin(Math.toRadians(degrees));
        float lr = 0.213f, lg = 0.715f, lb = 0.072f;
        return new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                lr + cos * (1 - lr) - sin * lr, lg - cos * lg - sin * lg, lb - cos * lb + sin * (1 - lb), 0, 0,
                lr - cos * lr + sin * 0.143f, lg + cos * (1 - lg) + sin * 0.140f, lb - cos * lb - sin * 0.283f, 0, 0,
                lr - cos * lr - sin * (1 - lr), lg - cos * lg + sin * lg, lb + cos * (1 - lb) + sin * lb, 0, 0,
                0, 0, 0, 1, 0}));
    }

    /**
     * Adds the value to each colour channel: below 0 darkens, 0 leaves the colours as they are.
     */
    public static ColorFilter tint(int value) {
        // The fifth column is an offset on the 0 to 255 scale and results are clamped, so
        // tint(-50) turns red 200 and green 30 into 150 and 0; alpha is left alone.
        return new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                1, 0, 0, 0, value,
                0, 1, 0, 0, value,
                0, 0, 1, 0, value,
                0, 0, 0, 1, 0}));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLocale();
        setContentView(R.layout.activity_feed);

        targetView = findViewById(R.id.feed_target);
        particleAnchor = findViewById(R.id.feed_particle_anchor);
        pictureView = findViewById(R.id.feed_picture);
        feedButton = findViewById(R.id.feed_button);
        itemView1 = findViewById(R.id.feed_item_1);
        itemView2 = findViewById(R.id.feed_item_2);
        itemView3 = findViewById(R.id.feed_item_3);
        backwardIcon = findViewById(R.id.iv_backward);
        stopIcon = findViewById(R.id.iv_stop);
        forwardIcon = findViewById(R.id.iv_forward);
        musicIcon = findViewById(R.id.feed_music);
        rainButton = findViewById(R.id.feed_rain);
        cloudIcon = findViewById(R.id.feed_cloud);
        CanvasView rainView = findViewById(R.id.feed_rain_view);

        MobileAds.initialize(this, new AdsInitListener(1));
        successEffect = MediaPlayer.create(this, R.raw.feed_success);

        feedButton.setOnClickListener(new FeedClickListener(this, 0));
        pictureView.setOnClickListener(new FeedClickListener(this, 1));
        musicIcon.setOnClickListener(new FeedClickListener(this, 2));
        // One listener serves all three arrows; onNavigationClick tells them apart by view id.
        FeedClickListener navigation = new FeedClickListener(this, 3);
        backwardIcon.setOnClickListener(navigation);
        stopIcon.setOnClickListener(navigation);
        forwardIcon.setOnClickListener(navigation);
        rainButton.setOnClickListener(new SharedClickHandler(this, 2, rainView));

        // currentItem starts at 0, so this first step makes it 1 before anything is drawn.
        prepareItems();
        showItems();
    }

    /**
     * The next fruit becomes the current one, after 57 the first again.
     */
    public final void prepareItems() {
        // Worked: 0 gives 1, 56 gives 57, and 57 gives 1.
        currentItem = currentItem % 57 + 1;
    }

    /**
     * The current fruit is the food and the picture; the three items show the fruits after it.
     */
    public final void showItems() {
        feedButton.clearAnimation();
        // The frame copied onto the button while it was eaten is laid out again.
        feedButton.requestLayout();
        feedButton.setImageResource(picture(currentItem));
        pictureView.setImageResource(picture(currentItem));
        // The three items follow the current fruit with the same wrap: for 56 they are 57, 1 and
        // 2.
        itemView1.setImageResource(picture(currentItem % 57 + 1));
        itemView2.setImageResource(picture((currentItem + 1) % 57 + 1));
        itemView3.setImageResource(picture((currentItem + 2) % 57 + 1));
        // The button is enabled again here after loadNext disabled it, but it stays off while
        // hueShift is non-zero.
        feedButton.setEnabled(hueShift == 0);
    }

    private int picture(int item) {
        // Looks the drawable up by the name pa_ followed by the number; a name with no drawable
        // yields 0.
        return getResources().getIdentifier("pa_" + item, "drawable", getPackageName());
    }

    /**
     * Stops the sound that is playing and the target's last bounce.
     */
    public final void resetState() {
        FruitApplication.stopSound();
        targetView.clearAnimation();
    }

    /**
     * Sends the current fruit from the feed button into the target; AnimationCompletionListener
     * takes over when it arrives.
     */
    public final void loadNext() {
        // Disabled first, so a second tap during the one-second flight cannot start another
        // flight.
        feedButton.setEnabled(false);
        // The offset comes from both views' positions at tap time, so the fruit's top-left lands
        // on the target's top-left wherever the layout put them.
        TranslateAnimation flight = new TranslateAnimation(0, targetView.getX() - feedButton.getX(),
                0, targetView.getY() - feedButton.getY());
        flight.setDuration(1000);
        flight.setAnimationListener(new AnimationCompletionListener(this, feedButton, 0));
        feedButton.startAnimation(flight);
    }

    /**
     * Forward and backward step to the next or previous fruit and say its name; stop silences it.
     */
    public final void onNavigationClick(int id) {
        if (id == R.id.iv_forward) {
            prepareItems();
        } else if (id == R.id.iv_backward) {
            // Steps back with wrap-around: 1 gives 56 % 57 + 1 = 57, and 5 gives 4.
            currentItem = (currentItem + 55) % 57 + 1;
        } else {
            // Any other id, which here is the stop icon, only silences the sound and leaves the
            // fruit as it is.
            FruitApplication.stopSound();
            return;
        }
        showItems();
        // Sound names follow the fruit number, from fa1 to fa57.
        FruitApplication.playSound("fa" + currentItem, false);
    }

    /**
     * The rain button wobbles while the rain is on.
     */
    public final void animateView(View view, boolean on) {
        if (on) {
            view.startAnimation(FruitApplication.wobbleAnimation);
        } else {
            view.clearAnimation();
        }
    }

    /**
     * Stops and releases the rain and drop sounds.
     */
    public final void stopRain() {
        // Each player is released and then nulled, so calling this twice, or again from onDestroy,
        // does nothing more.
        if (rainPlayer != null) {
            rainPlayer.release();
            rainPlayer = null;
        }
        if (dropPlayer != null) {
            dropPlayer.release();
            dropPlayer = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // stopRain runs first, and then the success sound is freed the same way.
        stopRain();
        if (successEffect != null) {
            successEffect.release();
            successEffect = null;
        }
    }
}
