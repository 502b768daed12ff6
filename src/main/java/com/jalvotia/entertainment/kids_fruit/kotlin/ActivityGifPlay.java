/*
 * Plays one numbered item: it shows an animated picture, a header title and lyric views, and plays
 * either a spoken clip or a music track, all chosen through the static currentIndex. onCreate
 * builds resource names from currentIndex and looks up ActivityMain.instance.soundStates to pick
 * one of two audio files and decide whether the lyric views stay visible. It then wires click
 * handlers and loads a banner ad. toggleLrc switches between the plain lyric text and the LrcView
 * and repeats the same sound-state lookup. playAudio owns the single MediaPlayer field and
 * replaces it on each call, and onDestroy releases it.
 */
package com.jalvotia.entertainment.kids_fruit.kotlin;

import kotlin.jvm.internal.Intrinsics;

import android.content.pm.ActivityInfo;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import callbacks.ScreenBackCallback;
import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import com.jalvotia.entertainment.kids_fruit.ActivityMain;
import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.GifView;
import com.jalvotia.entertainment.kids_fruit.lyric_player.LrcView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import app.ui2.SystemBarInsetsListener;
import app.ui2.AdListenerAdapter;
import app.ui2.BaseActivity;
import app.ui2.AdsInitListener;
import app.ui2.TrackCompletionListener;

import app.listeners.GifPlayClickListener;
import app.listeners.PlayerPreparedListener;

import java.util.Timer;

public final class ActivityGifPlay extends BaseActivity {
    /**
     * Used as a suffix for resource names and parsed with Integer.valueOf for the soundStates
     * lookup, so it must hold a decimal integer string by the time onCreate or toggleLrc runs;
     * Integer.valueOf throws NumberFormatException otherwise. For "7" the names used are
     * t_persian7, fa7 or music7, and g7 or t_7.
     */
    public static String currentIndex = "";
    public TextView headerText;
    public LinearLayout lrcTextLayout;
    public TextView lrcText;
    public LrcView lrcView;
    public LinearLayout originalPicLayout;
    public GifView gifView;
    public Timer timer;
    /**
     * Fixed at 1000 by the constructor.
     */
    public final int delayMillis;
    /**
     * Holds at most one player, because playAudio releases the previous one before creating the
     * next.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Counts the playAudio calls made during the life of this activity instance.
     */
    public int playCount;

    public ActivityGifPlay() {
        this.delayMillis = 1000;
    }

    @Override
    public final void loadAds() {
        // Initializes the Mobile Ads SDK before requesting a banner. The AdView is looked up in
        // the content view, so this must run after setContentView, or findViewById returns null
        // and loadAd fails.
        MobileAds.initialize(this, new AdsInitListener(9));
        this.adView = (AdView) findViewById(2131361874);
        // A default request with no extra options.
        AdRequest adRequest = new AdRequest.Builder().build();
        this.adView.loadAd(adRequest);
        this.adView.setAdListener(new AdListenerAdapter(6));

    }

    /**
     * Scales the animation in, then swaps which lyric view is shown. When lrcText is visible, it
     * is hidden and lrcView is shown. Otherwise, if lrcText holds text, lrcText is shown (but
     * hidden again for language "en"), lrcView is hidden and lrcText wobbles. An empty lrcText
     * leaves both views as they were. Last, when the item's sound state is not 1, every lyric view
     * is hidden, whatever the toggle did.
     */
    public final void toggleLrc() {
        GifView gifView = this.gifView;
        // Every read of a view field is checked this way: a field that onCreate has not yet
        // assigned throws UninitializedPropertyAccessException carrying the quoted name.
        if (gifView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gifView");
            throw null;
        }
        gifView.startAnimation(FruitApplication.scaleInAnimation);
        TextView textView2 = this.lrcText;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtLrcLinear");
            throw null;
        }
        int visibility = textView2.getVisibility();
        String lrcViewName = "mLrcView";
        if (visibility == View.VISIBLE) {
            TextView textView3 = this.lrcText;
            if (textView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("txtLrcLinear");
                throw null;
            }
            textView3.setVisibility(View.GONE);
            LrcView lrcView = this.lrcView;
            if (lrcView == null) {
                Intrinsics.throwUninitializedPropertyAccessException(lrcViewName);
                throw null;
            }
            lrcView.setVisibility(View.VISIBLE);
        } else {
            TextView textView4 = this.lrcText;
            if (textView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("txtLrcLinear");
                throw null;
            }
            if (!Intrinsics.areEqual(textView4.getText(), (Object) "")) {
                TextView textView5 = this.lrcText;
                if (textView5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtLrcLinear");
                    throw null;
                }
                textView5.setVisibility(View.VISIBLE);
                // With language "en" the text is hidden again right after being made visible, so
                // in that case only lrcView's visibility actually changes.
                if (Intrinsics.areEqual(FruitApplication.language, "en")) {
                    TextView textView6 = this.lrcText;
                    if (textView6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtLrcLinear");
                        throw null;
                    }
                    textView6.setVisibility(View.GONE);
                }
                LrcView lrcView2 = this.lrcView;
                if (lrcView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(lrcViewName);
                    throw null;
                }
                lrcView2.setVisibility(View.GONE);
                TextView textView7 = this.lrcText;
                if (textView7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtLrcLinear");
                    throw null;
                }
                textView7.startAnimation(FruitApplication.wobbleAnimation);
            }
        }
        // soundStates is indexed by the numeric value of currentIndex; a missing entry (null) is
        // treated like any value other than 1.
        Integer num = (Integer) ActivityMain.instance.soundStates.get(Integer.valueOf(currentIndex).intValue());
        if (num == null || num.intValue() != 1) {
            TextView textView8 = this.lrcText;
            if (textView8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("txtLrcLinear");
                throw null;
            }
            textView8.setVisibility(View.GONE);
            LinearLayout linearLayout = this.lrcTextLayout;
            if (linearLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lnrTxtLrc");
                throw null;
            }
            linearLayout.setVisibility(View.GONE);
            LrcView lrcView3 = this.lrcView;
            if (lrcView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(lrcViewName);
                throw null;
            }
            lrcView3.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the current player with one for the raw resource named resourceID, such as "fa7" or
     * "music7", looked up by name in this package. MediaPlayer.create returns null when it cannot
     * build a player, so each later step checks the field, and on null the activity is left
     * without a player. The completion listener receives the same resourceID.
     */
    public final void playAudio(String resourceID) {
        // Rejects a null resourceID with an exception before any player is touched or playCount
        // changes.
        Intrinsics.checkNotNullParameter(resourceID, "resourceID");
        this.playCount++;
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            // The old player is released and nulled before the next is created, so its native
            // resources are freed and two players never coexist in this field.
            mediaPlayer.release();
            this.mediaPlayer = null;
        }
        this.mediaPlayer = MediaPlayer.create(this, getResources().getIdentifier(resourceID, "raw", getPackageName()));
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null) {
            // Marks the stream as music content.
            mediaPlayer2.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        }
        MediaPlayer mediaPlayer3 = this.mediaPlayer;
        if (mediaPlayer3 != null) {
            mediaPlayer3.setOnCompletionListener(new TrackCompletionListener(resourceID, this));
        }
        MediaPlayer mediaPlayer4 = this.mediaPlayer;
        if (mediaPlayer4 != null) {
            mediaPlayer4.setOnPreparedListener(new PlayerPreparedListener(this, 0));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupUi from BaseActivity runs before the layout is set.
        setupUi();
        setContentView(2131558437);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // FruitApplication.stopSound is called before this screen starts its own audio through
        // playAudio.
        FruitApplication.stopSound();
        ImageView backgroundImage = findViewById(2131362233);
        this.lrcText = findViewById(2131362818);
        LinearLayout titleLayout = findViewById(2131362393);
        this.originalPicLayout = findViewById(2131362407);
        this.headerText = findViewById(2131362810);
        this.lrcTextLayout = findViewById(2131362418);
        this.headerText = findViewById(2131362810);
        ImageView originalImage = findViewById(2131362248);
        this.gifView = findViewById(2131362179);
        TextView textView = this.headerText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtHeader");
            throw null;
        }
        // The title comes from the string named "t_persian" + currentIndex. getIdentifier returns
        // 0 when no such string exists, and getString then throws Resources.NotFoundException.
        textView.setText(FruitApplication.resources.getString(FruitApplication.resources.getIdentifier("t_persian" + currentIndex, "string", FruitApplication.packageName)));
        Integer num = (Integer) ActivityMain.instance.soundStates.get(Integer.valueOf(currentIndex).intValue());
        // State 1 plays "music" + currentIndex and leaves the lyric views as laid out. Any other
        // state, including no entry, plays "fa" + currentIndex and hides the lyric text and its
        // layout.
        if (num == null || num.intValue() != 1) {
            playAudio("fa" + currentIndex);
            TextView textView2 = this.lrcText;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("txtLrcLinear");
                throw null;
            }
            textView2.setVisibility(View.GONE);
            LinearLayout linearLayout = this.lrcTextLayout;
            if (linearLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lnrTxtLrc");
                throw null;
            }
            linearLayout.setVisibility(View.GONE);
        } else {
            playAudio("music" + currentIndex);
        }
        getOnBackPressedDispatcher().addCallback(this, new ScreenBackCallback(6, this));
        TextView textView3 = this.headerText;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtHeader");
            throw null;
        }
        textView3.setTypeface(FruitApplication.lalehFont);
        TextView textView4 = this.lrcText;
        if (textView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtLrcLinear");
            throw null;
        }
        textView4.setTypeface(FruitApplication.persianFont);
        GifView gifView = this.gifView;
        if (gifView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gifView");
            throw null;
        }
        // The three click listeners share one class and this activity and are told apart by their
        // second argument: 0, 1 and 2.
        gifView.setOnClickListener(new GifPlayClickListener(this, 0));
        TextView textView5 = this.lrcText;
        if (textView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtLrcLinear");
            throw null;
        }
        textView5.setOnClickListener(new GifPlayClickListener(this, 1));
        LinearLayout linearLayout2 = this.originalPicLayout;
        if (linearLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lnrOriginalPic");
            throw null;
        }
        linearLayout2.setOnClickListener(new GifPlayClickListener(this, 2));
        loadAds();
        // The animation is shown as a square of half the screen width
        int halfWidth = (int) (FruitApplication.screenWidth / 2);
        // For example, a screenWidth of 1080 gives a 540 by 540 square; the int cast drops any
        // fraction.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(halfWidth, halfWidth);
        int identifier = FruitApplication.resources.getIdentifier("g" + currentIndex, "drawable", FruitApplication.packageName);
        // The drawable "g" + currentIndex is played as a movie when it exists. When getIdentifier
        // returns 0, the still drawable "t_" + currentIndex is used as the background instead.
        if (identifier != 0) {
            GifView gifView2 = this.gifView;
            if (gifView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gifView");
                throw null;
            }
            gifView2.setMovieResource(identifier);
        } else {
            GifView gifView3 = this.gifView;
            if (gifView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gifView");
                throw null;
            }
            gifView3.setBackgroundResource(FruitApplication.resources.getIdentifier("t_" + currentIndex, "drawable", FruitApplication.packageName));
        }
        GifView gifView4 = this.gifView;
        // The square layout params are applied only after the picture is chosen; a null gifView
        // here throws like the other checks.
        if (gifView4 != null) {
            gifView4.setLayoutParams(layoutParams);
            // Edge-to-edge drawing is enabled at the very end, and the insets listener on the
            // content view receives the system bar insets.
            EdgeToEdge.enable(this);
            SystemBarInsetsListener insetsListener = new SystemBarInsetsListener(17);
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), insetsListener);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("gifView");
        throw null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the player from the last playAudio call; when MediaPlayer.create returned null,
        // the field is null and nothing is released.
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        int appCode = FruitApplication.appCode;
    }
}
