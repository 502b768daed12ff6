/*
 * Base activity that holds shared state and helpers for the app's screens: ads, sound playback,
 * dialogs, locale, sharing and a network check. Separate load methods fill public lists of video,
 * statue-video and image URLs and of titles when screens call them. Interstitial ads go from load
 * to show: loadInterstitialAd (directly or through maybeShowInterstitial) stores a loaded ad in
 * interstitialAd, and showInterstitial displays it. AdDismissCallback then clears that field and
 * the progressDialog opened by showProgress. playSound keeps one MediaPlayer in mediaPlayer and
 * releases the old one first. setupWindowAndAnimations must run before setContentView, and
 * initBannerAd after it.
 */
package com.jalvotia.entertainment.kids_fruit;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import helpers.RandomHelper;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Screens extend this class and read its public fields directly. AdDismissCallback also writes
 * interstitialAd and progressDialog from outside, so both fields need to stay reachable from it.
 */
public  class BaseActivityM extends AppCompatActivity {

    /**
     * Stays null until an interstitial load succeeds. It is set back to null on load failure, and
     * by AdDismissCallback once the ad shows, fails or is dismissed, so showInterstitial can
     * display each loaded ad at most once.
     */
    public InterstitialAd interstitialAd;
    /**
     * The only player that playSound, replayAudio and releaseMediaPlayer manage. playSound
     * releases whatever it holds before creating the next one, and releaseMediaPlayer releases it
     * and sets it to null.
     */
    public MediaPlayer mediaPlayer;
    /**
     * All three are loaded by setupWindowAndAnimations and stay null until that method runs.
     */
    public Animation clickAnim,dropAnim,clickAnimFast;
    public AdView adView;
    public Typeface typeface;
    /**
     * Each showProgress call replaces this field. It is dismissed by showInterstitial when no ad
     * is ready, or by AdDismissCallback once the ad finishes, fails or appears.
     */
    public ProgressDialog progressDialog;

    public ArrayList<String> extraList = new ArrayList<>();
    /**
     * Holds "en" until applyLocale runs. applyLocale then sets it to "en" or "fa" and copies it to
     * FruitApplication.language.
     */
    public String language = "en";

    /**
     * Only loadInterstitialAd assigns this field. initBannerAd builds its own local request and
     * leaves this one untouched.
     */
    public AdRequest adRequest;

    public ArrayList<String> videoUrls = new ArrayList<>();

    public ArrayList<String> statueVideoUrls = new ArrayList<>();



    /**
     * Appends 57 URLs in a fixed order, so positions 0 to 56 always map to the same files. Nothing
     * clears the list first: a second call leaves 114 entries, with every URL twice.
     */
    public void loadVideoUrls()
    {

        videoUrls.add("https://s21.media.example/files/kids_app/video_new/new/video_01.mp4"); //1
        videoUrls.add("https://s21.media.example/files/kids_app/video_new/new/video_02.mp4"); //2
        videoUrls.add("https://s21.media.example/files/kids_app/video_new/new/video_03.mp4"); //3
        videoUrls.add("https://s21.media.example/files/kids_app/video_new/new/video_04.mp4");
        videoUrls.add("https://s21.media.example/files/kids_app/video_new/new/video_05.mp4");
        videoUrls.add("https://s21.media.example/files/kids_app/video_new/new/video_06.mp4");
        videoUrls.add("https://s21.media.example/files/kids_app/video_new/new/video_07.mp4"); //7
        videoUrls.add("https://s21.media.example/files/kids_app/video_new/new/video_08.mp4");
        videoUrls.add("https://s21.media.example/files/kids_app/video_new/new/video_09.mp4");
        videoUrls.add("https://s21.media.example/files/kids_app/video_new/new/video_10.mp4");
        videoUrls.add("https://s21.media.example/files/kids_app/video_new/new/video_11.mp4");
        videoUrls.add("https://s21.media.example/files/kids_app/video_new/new/video_12.mp4");
        videoUrls.add("https://s21.media.example/files/kids_app/video_new/new/video_13.mp4");
        videoUrls.add("https://s21.media.example/files/kids_app/video_new/new/video_14.mp4");
        videoUrls.add("https://s21.media.example/files/kids_app/video_new/new/video_15.mp4");
        videoUrls.add("https://s21.media.example/files/kids_app/video_new/new/video_16.mp4");
        videoUrls.add("https://s21.media.example/files/kids_app/video_new/new/video_17.mp4");
        videoUrls.add("https://s21.media.example/files/kids_app/video_new/new/video_18.mp4"); //18
        videoUrls.add("https://s15.media.example/files/kids_app/video_new/new/video_19.mp4"); //19
        videoUrls.add("https://s15.media.example/files/kids_app/video_new/new/video_20.mp4");
        videoUrls.add("https://s15.media.example/files/kids_app/video_new/new/video_21.mp4");
        videoUrls.add("https://s9.media.example/files/kids_app/video_new/new/video_22.mp4");
        videoUrls.add("https://s15.media.example/files/kids_app/video_new/new/video_23.mp4");
        videoUrls.add("https://s21.media.example/files/kids_app/video_new/new/video_24.mp4");
        videoUrls.add("https://s15.media.example/files/kids_app/video_new/new/video_25.mp4");
        videoUrls.add("https://s21.media.example/files/kids_app/video_new/new/video_26.mp4");
        videoUrls.add("https://s21.media.example/files/kids_app/video_new/new/video_27.mp4");
        videoUrls.add("https://s21.media.example/files/kids_app/video_new/new/video_28.mp4");
        videoUrls.add("https://s15.media.example/files/kids_app/video_new/new/video_29.mp4");
        videoUrls.add("https://s21.media.example/files/kids_app/video_new/new/video_30.mp4");
        videoUrls.add("https://s15.media.example/files/kids_app/video_new/new/video_31.mp4");
        videoUrls.add("https://s15.media.example/files/kids_app/video_new/new/video_32.mp4");
        videoUrls.add("https://s15.media.example/files/kids_app/video_new/new/video_33.mp4");
        videoUrls.add("https://s9.media.example/files/kids_app/video_new/new/video_34.mp4");
        videoUrls.add("https://s15.media.example/files/kids_app/video_new/new/video_35.mp4");
        videoUrls.add("https://s9.media.example/files/kids_app/video_new/new/video_36.mp4");
        videoUrls.add("https://s15.media.example/files/kids_app/video_new/new/video_37.mp4");
        videoUrls.add("https://s9.media.example/files/kids_app/video_new/new/video_38.mp4");
        videoUrls.add("https://s15.media.example/files/kids_app/video_new/new/video_39.MP4");
        videoUrls.add("https://s15.media.example/files/kids_app/video_new/new/video_40.mp4");
        videoUrls.add("https://s21.media.example/files/kids_app/video_new/new/video_41.mp4");
        videoUrls.add("https://s9.media.example/files/kids_app/video_new/new/video_42.mp4");
        videoUrls.add("https://s15.media.example/files/kids_app/video_new/new/video_43.mp4");
        videoUrls.add("https://s21.media.example/files/kids_app/video_new/new/video_44.mp4");
        videoUrls.add("https://s15.media.example/files/kids_app/video_new/new/video_45.mp4");
        videoUrls.add("https://s21.media.example/files/kids_app/video_new/new/video_46.mp4");
        videoUrls.add("https://s21.media.example/files/kids_app/video_new/new/video_47.mp4");
        videoUrls.add("https://s15.media.example/files/kids_app/video_new/new/video_48.mp4");
        videoUrls.add("https://s15.media.example/files/kids_app/video_new/new/video_49.mp4");
        videoUrls.add("https://s15.media.example/files/kids_app/video_new/new/video_50.mp4");
        videoUrls.add("https://s15.media.example/files/kids_app/video_new/new/video_51.mp4");
        videoUrls.add("https://s15.media.example/files/kids_app/video_new/new/video_52.mp4");
        videoUrls.add("https://s15.media.example/files/kids_app/video_new/new/video_53.mp4");
        videoUrls.add("https://s15.media.example/files/kids_app/video_new/new/video_54.mp4");
        videoUrls.add("https://s15.media.example/files/kids_app/video_new/new/video_55.mp4");
        videoUrls.add("https://s15.media.example/files/kids_app/video_new/new/video_56.mp4"); //56
        videoUrls.add("https://s15.media.example/files/kids_app/video_new/new/video_57.mp4");



    }

    /**
     * Picks the UI language from FruitApplication.appCode and the device language. For example,
     * appCode 4 on a device set to German gives "en", appCode 6 on a Persian device gives "fa",
     * and appCode 1 gives "fa" whatever the device language is.
     */
    public void applyLocale() {
        // در پلتفرم‌های ۴ و ۶ اگر زبان موبایل فارسی نباشد، زبان انگلیسی خواهد بود.
        if (FruitApplication.appCode == 4 || FruitApplication.appCode == 6) {
            if (!Locale.getDefault().getLanguage().equals("fa")) {
                language = "en";  // اگر زبان موبایل فارسی نباشد، زبان را روی انگلیسی قرار می‌دهیم.
            } else {
                language = "fa";  // در غیر این صورت زبان فارسی باقی می‌ماند.
            }
        } else {
            language = "fa";  // در دیگر پلتفرم‌ها زبان پیش‌فرض فارسی خواهد بود.
        }

        // ذخیره زبان انتخابی در G
        FruitApplication.language = language;

        // ایجاد Locale جدید بر اساس زبان انتخابی
        Locale newLocale = new Locale(language);
        // Changing the shared Resources configuration makes later string and layout lookups
        // through this activity use the new locale. Views that were already inflated keep the text
        // they were given.
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = newLocale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Like loadVideoUrls, this appends 57 URLs in a fixed order without clearing the list, so
     * repeated calls duplicate every entry.
     */
    public void loadStatueVideoUrls()
    {

       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_1.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_2.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_3.mp4");
       statueVideoUrls.add("https://s15.media.example/files/kids_app/real_statue/real_statue_4.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/_rlm_real_statue_5.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/_rlm_real_statue_6.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/_rlm_real_statue_7.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/_rlm_real_statue_8.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/_rlm_real_statue_9.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/_rlm_real_statue_10.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/_rlm_real_statue_11.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/_rlm_real_statue_12.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/_rlm_real_statue_13.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/_rlm_real_statue_14.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/_rlm_real_statue_15.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/_rlm_real_statue_16.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/_rlm_real_statue_17.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/_rlm_real_statue_18.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/_rlm_real_statue_19.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/_rlm_real_statue_20.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_21.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_22.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_23.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_24.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_25.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_26.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_27.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_28.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_29.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_30.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_31.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_32.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_33.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_34.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_35.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_36.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_37.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_38.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_39.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_40.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_41.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_42.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_43.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_44.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_45.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_46.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_47.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_48.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_49.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_50.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_51.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_52.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_53.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_54.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_55.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_56.mp4");
       statueVideoUrls.add("https://s9.media.example/files/kids_app/real_statue/real_statue_57.mp4");

    }

    /**
     * Filled only by loadImageUrls and empty until it is called.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * Appends 57 image URLs in a fixed order. Repeated calls add every URL again, because the list
     * is never cleared here.
     */
    public void loadImageUrls()
    {
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_1.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_2.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_3.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_4.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_5.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_6.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_7.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_8.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_9.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_10.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_11.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_12.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_13.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_14.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_15.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_16.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_17.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_18.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_19.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_20.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_21.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_22.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_23.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_24.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_25.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_26.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_27.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_28.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_29.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_30.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_31.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_32.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_33.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_34.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_35.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_36.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_37.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_38.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_39.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_40.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_41.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_42.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_43.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_44.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_45.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_46.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_47.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_48.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_49.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_50.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_51.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_52.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_53.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_54.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_55.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_56.jpg");
        imageUrls.add("https://s21.media.example/files/kids_app/pic_full_new/pfull_57.jpg");

    }

    /**
     * Appends 75 titles in a fixed order, so position i holds the title commented as i+1. The
     * titles field is declared further down, but Java initialises fields when the object is built,
     * so the list exists by the time this method runs.
     */
    public void loadTitles(){

        titles.add("خرگوش باهوش");                             //1
        titles.add("خرس کوچولو و زنبور عسل");                   //2
        titles.add("گربه و روباه");                             //3
        titles.add("اتحاد کبوتران");                            //4
        titles.add("گاو شکمو");                                 //5
        titles.add("نهنگ غرغرو");                               //6
        titles.add("تنبیه کلاغ خبرچین");                        //7
        titles.add("لک لک مهربون");                             //8
        titles.add("آقا غوله و بزهای ناقلا");                   //9
        titles.add("آقا خروسه و شهربازی");                      //10
        titles.add("جوجه عقاب");                                //11
        titles.add("فیل کوچولو");                               //12
        titles.add("قورباغه و گاو نر");                         //13
        titles.add("بزغاله خجالتی");                            //14
        titles.add("غاز تخم طلایی");                            //15
        titles.add("مرغ حنایی");                                //16
        titles.add("کوالای قهرمان");                            //17
        titles.add("شیر دانا");                                 //18
        titles.add("میمون تنها");                               //19
        titles.add("پشه مغرور");                                //20
        titles.add("موش موشی");                                 //21
        titles.add("جغد دانا");                                 //22
        titles.add("تلاش پاندا");                               //23
        titles.add("سه بچه خوک");                               //24
        titles.add("خرس شکمو");                                 //25
        titles.add("مرغابی خاکستری");                           //26
        titles.add("ببعی");                                     //27
        titles.add("مار زنگی");                                 //28
        titles.add("ببر و مسافر");                              //29
        titles.add("بهترین دوستها");                            //30
        titles.add("جیرجیرک و همسایه ها");                      //31
        titles.add("گرگ و بزغاله کوچولو");                      //32
        titles.add("گورخر کوچولو");                             //33
        titles.add("کرگدن و خرمگس");                            //34
        titles.add("شتر لنگ");                                  //35
        titles.add("جیکو کوچولو");                              //36
        titles.add("آرزوی زرافه کوچولو");                       //37
        titles.add("پرنده کوچولو در جنگل");                     //38
        titles.add("روباه و سنجاب");                            //39
        titles.add("اسب سواری");                                //40
        titles.add("سنجاب مهربون");                             //41
        titles.add("اردک مغرور");                               //42
        titles.add("پلنگ ها");                                  //43
        titles.add("هزارتا بچه گوزن");                          //44
        titles.add("جوجه سیمرغ");                               //45
        titles.add("آرزوی بره کوچولو");                         //46
        titles.add("الاغ حکیم");                                //47
        titles.add("شب شکلاتی");                                //48
        titles.add("اسباب بازی ها");                            //49
        titles.add("گنجشک فراموش کار");                         //50
        titles.add("هدهد و ننه گلابی");                         //51
        titles.add("جوجه کوچولوی زرد");                         //52
        titles.add("کیه کیه درمیزنه");                          //53
        titles.add("مارمولک پرنده");                            //54
        titles.add("پنگوئن های سرزمین برفی");                   //55
        titles.add("دم طاووس");                                 //56
        titles.add("آدرین و طوطی");                             //57
        titles.add("بلدرچین و برزگر");                          //58
        titles.add("پرواز شاهین");                              //59
        titles.add("بلبل مغرور");                               //60
        titles.add("قوقولی خان");                               //61
        titles.add("سگ مهربان در مزرعه");                       //62
        titles.add("پنبه تنبله کجاست");                         //63
        titles.add("مسافرت");                                   //64
        titles.add("قرقاول خوش شانس");                          //65
        titles.add("شغال کوچولو کجایی");                        //66
        titles.add("آهوی اسراف کار");                           //67
        titles.add("بچه کانگورو");                              //68
        titles.add("پرستوی بداخلاق");                           //69
        titles.add("تمساح دهان گشاد");                          //70
        titles.add("لاکپشت بدون لاک");                          //71
        titles.add("کفتار کوچولو و آقا تمساحه");                //72
        titles.add("راسوی مهربان");                             //73
        titles.add("لوری کوچولو");                              //74
        titles.add("خفاش دیوانه");                              //75

    }


    /**
     * Filled only by loadTitles and empty until it is called.
     */
    public ArrayList<String> titles = new ArrayList<>();


    /**
     * Waits one second, then calls showInterstitial on the same activity. The no-argument Handler
     * binds to the calling thread's Looper, so this must be called from a thread that has one,
     * such as the main thread.
     */
    public void showInterstitialAfterDelay(Activity a) {
        // زمان تأخیر نمایش تبلیغ بر حسب میلی‌ثانیه (۱ ثانیه)
        int delayTime = 1000;
        // ایجاد یک هندلر و ارسال درخواست نمایش تبلیغ با تأخیر
        Handler handler = new Handler();
        handler.postDelayed(() -> showInterstitial(a), delayTime);
    }



    /**
     * Creates a new non-cancelable dialog and stores it in progressDialog. Back presses and
     * outside touches do not close it, so it stays up until showInterstitial or AdDismissCallback
     * dismisses it.
     */
    public void showProgress(String msg) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }


    /**
     * Loads a banner into the view with id adView. The content view must already be set, because
     * before that findViewById returns null and the loadAd call fails.
     */
    public void initBannerAd() {

        // Initialization is started on every call, and its completion callback is empty. The
        // banner request below is therefore sent without waiting for initialization to finish.
        MobileAds.initialize(this, initializationStatus -> {
        });


        adView = findViewById(R.id.adView);

        // This local variable shadows the adRequest field, so a banner load never changes the
        // field that loadInterstitialAd uses.
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        // The listener is attached after loadAd, and every callback is empty. Load failures,
        // clicks, opens and closes cause no reaction in the activity.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {


            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLoaded() {

            }

        });
    }

    /**
     * Releases the current player and clears the field, so a later playSound starts from null. Any
     * exception thrown by release is caught and not rethrown, so callers carry on.
     */
    public void releaseMediaPlayer(){

        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.getStackTrace();
        }

    }



    /**
     * Shows a cancelable dialog built from the dialog_message layout, with the given text and a
     * fixed header icon. Tapping outside the dialog closes it.
     */
    public void showMessageDialog(String message){

        Dialog msgDialog = new Dialog(this);
        msgDialog.setCancelable(true);
        // The window background is set to transparent so only the layout's own drawing is visible
        // around the content.
        if (msgDialog.getWindow() != null) {
            msgDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The Android framework only accepts window features before content is added, so this call
        // has to come before setContentView.
        msgDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        msgDialog.setContentView(R.layout.dialog_message);
        msgDialog.setCanceledOnTouchOutside(true);
        msgDialog.show();



        // These lookups run after setContentView and show. They need the ids tv_message_view and
        // imgIcon in dialog_message; otherwise they return null and the setters below fail.
        TextView myTxtExplain = msgDialog.findViewById(R.id.tv_message_view);

        ImageView header = msgDialog.findViewById(R.id.imgIcon);

        header.setImageResource(R.drawable.icon_dialog_header);

        // Uses the app-wide persianFont, not the typeface field that setupWindowAndAnimations sets.
        myTxtExplain.setTypeface(FruitApplication.persianFont);

        myTxtExplain.setText(message);

    }

    /**
     * Checks Wi-Fi first, then mobile data, then whatever network is active, and returns true at
     * the first one that is connected or still connecting. A connection that is still being set up
     * therefore already counts as available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // بررسی وضعیت وای‌فای
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiInfo != null && wifiInfo.isConnectedOrConnecting()) {
            return true; // اینترنت وای‌فای فعال است
        }

        // بررسی وضعیت داده‌همراه
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileInfo != null && mobileInfo.isConnectedOrConnecting()) {
            return true; // اینترنت داده‌همراه فعال است
        }

        // بررسی شبکه فعال دیگر
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // This last check covers other transports, such as Ethernet, that the two typed queries
        // above do not ask about.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Restarts the sound by name through playSound with repeat on. playSound releases the player
     * that just finished and builds a fresh one, so the loop keeps going until another playSound
     * or releaseMediaPlayer call.
     */
    public final void replayAudio(String soundName, MediaPlayer mediaPlayer){
        playSound(soundName, true);
    }

    /**
     * Used as the completion listener for sounds that do not repeat. It releases only the player
     * it is passed, and the mediaPlayer field keeps its reference.
     */
    public static void releasePlayer(MediaPlayer mp){
        if (mp != null) {
            mp.release();
        }
    }

    /**
     * Builds share text from R.string.share_text plus a link string chosen by
     * FruitApplication.appCode, then opens the system share chooser.
     */
    public void shareApp(Activity activity){


        String shareText = "";

        // Codes 1 to 6 each add a newline and their own link resource. Any other code matches no
        // case, so shareText stays empty and an empty message is shared.
        switch (FruitApplication.appCode){

            case 1 : {

                shareText = getString(R.string.share_text) + "\n" +

                        getString(R.string.share_link_bazaar);
                break;

            }
            case 2 : {

                shareText = getString(R.string.share_text) + "\n" +

                        getString(R.string.share_link_myket);
                break;

            }

            case 6 : {

                shareText = getString(R.string.share_text) + "\n" +

                        getString(R.string.share_link_gx);
                break;

            }
            case 5 : {

                shareText = getString(R.string.share_text) + "\n" +

                        getString(R.string.share_link_char);
                break;

            }

            case 4 : {

                shareText = getString(R.string.share_text) + "\n" +

                        getString(R.string.share_link_GP);
                break;

            }

            case 3 : {

                shareText = getString(R.string.share_text) + "\n" +

                        getString(R.string.share_link_IA);
                break;

            }

        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Every '-' in the combined text becomes a line break. For example, a share_text of
        // "fruits-for-kids" is sent as three lines.
        intent.putExtra(Intent.EXTRA_TEXT, shareText.replace('-','\n'));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The chooser title comes from this activity's R.string.share, while the passed activity
        // is the one that starts the chooser.
        activity.startActivity(Intent.createChooser(intent, getString(R.string.share)));

    }

    /**
     * Shows the loaded interstitial over activity a if one is ready; otherwise it only closes the
     * progress dialog. In both paths the dialog opened by showProgress ends up dismissed, either
     * here or in AdDismissCallback.
     */
    public final void showInterstitial(Activity a) {

        if (interstitialAd != null) {

            interstitialAd.show(a);


            // AdDismissCallback clears interstitialAd, so the same ad is never shown again.
            // Another loadInterstitialAd call is needed before the next show.
            interstitialAd.setFullScreenContentCallback(new AdDismissCallback(this));

        }

        else  { if (progressDialog != null){
                        progressDialog.dismiss();

                }
            }
        }







    /**
     * Starts an asynchronous interstitial load and returns straight away. interstitialAd stays
     * unchanged until one of the callbacks below runs, so a showInterstitial call made in between
     * sees no new ad.
     */
    public void loadInterstitialAd() {

        MobileAds.initialize(this, initializationStatus -> {
        });

        adRequest = new AdRequest.Builder().build();
        // Initialization is started just above but not awaited, so this request is sent while
        // initialization may still be running.
        InterstitialAd.load(this,
                "ca-app-pub-0000000000000000/0000000000",
                adRequest,
                new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                loadAdError.getMessage();
                // A failed load clears any ad still held from an earlier load, so showInterstitial
                // will then only dismiss the progress dialog.
                interstitialAd = null;

            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                // The ad is stored here and nothing more happens; it is shown only when
                // showInterstitial is called later.
                interstitialAd = ad;
            }
        });
    }

    /**
     * Randomly decides whether to start an interstitial load. The ad is not shown here; a later
     * showInterstitial call displays it once it has loaded.
     */
    public void maybeShowInterstitial() {
        // تبلیغ با احتمال حدود 20% بارگذاری شود
        int randomNum = RandomHelper.randomBetween(1,100);
        String msg = String.valueOf(randomNum);
        // For example, 35 leaves no remainder and starts a load, while 37 leaves 2 and does
        // nothing.
        if (randomNum % 5 == 0){ // باقی‌مانده صفر بر ۵، یعنی ۲۰ درصد احتمال

            loadInterstitialAd();

        }
    }

    /**
     * Removes the title bar, locks the screen to portrait, loads the three click and drop
     * animations and the bold font.
     */
    public void setupWindowAndAnimations(){


        // requestWindowFeature only works before content is added, so subclasses must call this
        // method before their own setContentView.
        BaseActivityM.this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        BaseActivityM.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        clickAnim = AnimationUtils.loadAnimation(BaseActivityM.this.getBaseContext(), R.anim.click_anim);

        dropAnim = AnimationUtils.loadAnimation(BaseActivityM.this.getBaseContext(), R.anim.drop_anim);

        clickAnimFast = AnimationUtils.loadAnimation(BaseActivityM.this.getBaseContext(), R.anim.click_anim_fast);

        // The font file must exist under assets/fonts. If it is missing, the load throws and the
        // method stops at this point.
        typeface = Typeface.createFromAsset(getAssets(), "fonts/iranSansBold.ttf");

    }

    /**
     * Plays the raw resource whose name is soundName, given without the file extension. With
     * isNeedRepeat set, the sound loops; otherwise the player is released once the sound ends.
     */
    public void playSound(String soundName, boolean isNeedRepeat){
        // پخش‌کننده قبلی آزاد شود
        if(mediaPlayer != null)
        {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // ایجاد شیء مدیاپلیر و شروع پخش پس از آماده شدن
        mediaPlayer = MediaPlayer.create(getApplicationContext(),
                getResources().getIdentifier(soundName, "raw", getPackageName()));
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        if (isNeedRepeat){
            // On completion, replayAudio calls playSound again with repeat on, which replaces this
            // player with a new one for the same sound.
            mediaPlayer.setOnCompletionListener(mp -> replayAudio(soundName, mp));
        }else{
            // On completion the finished player is released, but the mediaPlayer field still
            // points to it until the next playSound or releaseMediaPlayer call.
            mediaPlayer.setOnCompletionListener(BaseActivityM::releasePlayer);
        }
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
    }

}
