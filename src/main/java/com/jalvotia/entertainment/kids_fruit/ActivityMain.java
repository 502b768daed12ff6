/*
 * Drives the main screen. It builds a two-column grid of 57 numbered items from resources named
 * t_persianN, t_englishN and musicN. A separate player steps through a fixed array of 36 sound
 * resources and shows a matching pa_ picture and a counter. onCreate binds views, registers the
 * back callback, loads ads, fills the item list and the parallel soundStates list, then attaches
 * one shared click listener and one long-click handler. loadSettings copies saved preferences into
 * static MultiTypeAdapter fields on every create and resume; onResume also starts an interstitial
 * load once clickCount reaches 8. showPromoDialog builds a dialog with an optional remote banner.
 */
package com.jalvotia.entertainment.kids_fruit;

import app.runner.ActionRunner;

import app.ui2.SystemBarInsetsListener;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import callbacks.ScreenBackCallback;
import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wrapper.ActivityWrapper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import clicks.ScreenClickListener;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.ui2.AdLoadCallback;
import app.ui2.AdVersionSaver;
import app.ui2.ActionClickListener;
import app.ui2.AnimationEndListener;
import app.ui2.BaseActivity;
import app.ui2.SharedClickHandler;
import app.ui2.ItemInfo;
import app.ui2.LongClickHandler;
import app.ui2.MultiTypeAdapter;
import app.ui2.PlayOnPreparedListener;
import app.ui2.PlaybackCompletionListener;
import app.ui2.SettingsClickListener;
import app.ui2.ShareClickListener;

import java.util.ArrayList;
import java.util.Objects;

public class ActivityMain extends BaseActivity {
    /**
     * Reset to an empty string in onCreate, as are appPackageName and appBannerUrl.
     */
    public static String appTitle = "خانم انبه | آموزش میوه ها";
    public static String appPackageName = "package_name:com.jalvotia.entertainment.kids_fruit";
  /**
   * Compared in showPromoDialog with the stored IMAGEADVERSION value to decide whether to load the
   * banner past the caches.
   */
  public static int adVersion;
    public static String appBannerUrl = "https://images.example/fruit_600_300.jpg";
   public static String packageUrl;
    public static String shareTitle;
    public static String shareText;
    public static String shareUrl;
    public static String bannerImageUrl;
    public static boolean isLoading = true;
    /**
     * Set in onCreate to the newest instance. Because it is static, it keeps that activity until
     * the next onCreate runs.
     */
    public static ActivityMain instance;
    public RecyclerView gridRecycler;
    public MultiTypeAdapter gridAdapter;
    /**
     * Read in onResume. At 8 or more, and only while isAdShown is false, an interstitial load
     * starts and the count goes back to 0.
     */
    public int clickCount = 0;
    public boolean isAdShown = false;

    public TextView titleView;
    public LinearLayout menuLayout;
    public SharedPreferences prefs;
    public LinearLayout playerLayout;
    public TextView headerView;

    /**
     * Index i holds 1 when a raw resource music<i> exists and 0 otherwise. Index 0 is a filler so
     * that indexes match the 1-based item numbers.
     */
    public final ArrayList soundStates = new ArrayList();
    /**
     * The 57 ItemInfo rows that gridAdapter uses as its items list.
     */
    public final ArrayList animalItems = new ArrayList();

    public ImageView shareImageView, animalImageView, instagramImageView,whatsappImageView,rateImageView;
    public ImageView nextButtonImage,prevButtonImage;
    /**
     * Starts at -1. The first playNextTrack lands on 0 (counter "1 / 36"); the first
     * playPreviousTrack reaches -2, wraps, and lands on 35 (counter "36 / 36").
     */
    public int currentIndex = -1;
    /**
     * playPreviousTrack wraps to this value, while playNextTrack wraps on soundResIds.length. Both
     * are 36, and they must stay equal or the two directions wrap at different ends.
     */
    public final int soundCount = 36;
public TextView counterView;


    /**
     * Raw sound resource ids, played in array order by the two track methods. The entry name of
     * each id also gives the name of its picture.
     */
    public final int[] soundResIds={
            2131886219,
            2131886220,
            2131886221,
            2131886222,
            2131886223,
            2131886224,
            2131886225,
            2131886226,
            2131886227,
            2131886234,
            2131886240,
            2131886247,
            2131886259,
            2131886260,
            2131886235,
            2131886236,
            2131886237,
            2131886238,
            2131886239,
            2131886241,
            2131886242,
            2131886243,
            2131886244,
            2131886245,
            2131886246,
            2131886248,
            2131886249,
            2131886250,
            2131886251,
            2131886252,
            2131886253,
            2131886254,
            2131886255,
            2131886256,
            2131886257,
            2131886258,
    };


    /**
     * Stops any sound, then builds the promo dialog with fixed English button labels, a banner and
     * click handlers. The banner is as wide as the screen and half as tall, so a 1080 px wide
     * screen gives 1080 x 540. The header is shown only when image contains "http" and link
     * contains "http" or "package_name:". Otherwise it is hidden but still gets its listeners.
     */
    public final void showPromoDialog(String header, String image, String link, String headerColor, String textColor) {
        FruitApplication.stopSound();

        final Dialog dialog = new Dialog(ActivityMain.this);
        // requireNonNull throws a NullPointerException if the dialog has no window, rather than
        // skipping the transparent background.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(
                R.layout.dialog_promo);
        Button exitButton = dialog.findViewById(R.id.img_exit);
        Button rateButton = dialog.findViewById(R.id.img_like);
        Button aboutButton = dialog.findViewById(R.id.img_about_us);
        Button whatsappButton = dialog.findViewById(R.id.img_developer);
        Button instagramButton = dialog.findViewById(R.id.img_instagram);
        Button shareButton = dialog.findViewById(R.id.img_share);
         TextView messageTitle = dialog.findViewById(R.id.dialogText);
        ImageView closeImageView = dialog.findViewById(R.id.imageClose);
           rateButton.startAnimation(FruitApplication.slideDownAnimation);

            exitButton.setText("Exit");
            rateButton.setText("Rate us");
            aboutButton.setText("About us");
            shareButton.setText("Share Link");
        instagramButton.setText("Instagram");
        whatsappButton.setText("WhatsApp");
            messageTitle.setText("If you are satisfied, rate the app Thanks");

         final ImageView imageView = dialog.findViewById(R.id.dialogPicture);
            final TextView headerTextView = dialog.findViewById(R.id.dialogHeader);
            final LinearLayout headerLayout = dialog.findViewById(R.id.layoutHeader);
            headerTextView.setTypeface(FruitApplication.persianFont);
            int width = Resources.getSystem().getDisplayMetrics().widthPixels;
            int height = Resources.getSystem().getDisplayMetrics().widthPixels / 2;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            imageView.setLayoutParams(layoutParams);
            headerLayout.setLayoutParams(layoutParams);
            closeImageView.setOnClickListener(new SettingsClickListener(0));
         final int appCode = FruitApplication.appCode;
        if ((image.contains("http") && link.contains("http")) || (image.contains("http") && link.contains("package_name:"))) {
            headerLayout.setVisibility(View.VISIBLE);
            headerTextView.setVisibility(View.VISIBLE);
            headerTextView.setText(header);
            // Colors are applied only when the string contains "#". Color.parseColor still throws
            // IllegalArgumentException on text that has "#" but is not a valid color.
            if (textColor.contains("#")) {
                headerTextView.setTextColor(Color.parseColor(textColor));
            }
            if (headerColor.contains("#")) {
                headerLayout.setBackgroundColor(Color.parseColor(headerColor));
               headerTextView.setBackgroundColor(Color.parseColor(headerColor));
            }
            prefs = FruitApplication.appContext.getSharedPreferences("AD", Context.MODE_PRIVATE);
            // The key is IMAGEADVERSION plus appCode, so each appCode keeps its own stored version
            // in the AD preferences. A missing key reads as 0.
            int imageVersion = prefs.getInt("IMAGEADVERSION" + appCode, 0);
            if (imageVersion != ActivityMain.adVersion) {
                // A new banner version is loaded past the caches.
                RequestCreator request = Picasso.get().load(image);
                request.memoryPolicy(MemoryPolicy.NO_CACHE);
                request.networkPolicy(NetworkPolicy.NO_CACHE);
                request.into(imageView);
                // An AdVersionSaver holding appCode and the current adVersion is posted 100 ms
                // after the uncached load starts.
                new Handler().postDelayed(new AdVersionSaver(this, appCode, ActivityMain.adVersion), 100);
            } else {
                // When the versions match, Picasso's default cached load is used.
                Picasso.get().load(image).into(imageView);
            }

        } else {
            headerLayout.setVisibility(View.GONE);
            headerTextView.setVisibility(View.GONE);
        }
        // These listeners are attached even when the header is GONE; a view that is GONE receives
        // no clicks.
        headerLayout.setOnClickListener(new ActionClickListener(this, imageView,link, 2));
        headerTextView.setOnClickListener(new ShareClickListener(this, imageView,image,link));

        // One SharedClickHandler in mode 3, holding the dialog, serves all six buttons.
        SharedClickHandler buttonListener = new SharedClickHandler(this,3, dialog);
        exitButton.setOnClickListener(buttonListener);
        rateButton.setOnClickListener(buttonListener);
        aboutButton.setOnClickListener(buttonListener);
        whatsappButton.setOnClickListener(buttonListener);
        instagramButton.setOnClickListener(buttonListener);
        shareButton.setOnClickListener(buttonListener);
        dialog.show();
    }
    /**
     * Copies three saved settings from the ANIMALSETTINGS11 file into static MultiTypeAdapter
     * fields, so every adapter instance sees the same values. When nothing is saved, the defaults
     * are false, 0 and false.
     */
    public final void loadSettings() {
        prefs = FruitApplication.appContext.getApplicationContext().getSharedPreferences("ANIMALSETTINGS11", Context.MODE_PRIVATE);
        MultiTypeAdapter.showDialog = prefs.getBoolean("DOSHOWDIALOG1", false);
        MultiTypeAdapter.soundMode = prefs.getInt("SOUNDFORPLAY1", 0);
        // These two values are read but not used.
        prefs.getBoolean("SHOWPERSIANNAME1", true);
        prefs.getBoolean("SHOWENGLISHNAME1", true);
        MultiTypeAdapter.usePicPrefix = prefs.getBoolean("DOSHOWORIGINALPICTURE1", false);
    }
    /**
     * Created with the field initializers, before onCreate. It is registered in onCreate with this
     * activity as lifecycle owner, so the dispatcher drops it once the activity is destroyed.
     */
    public final ScreenBackCallback backPressedCallback = new ScreenBackCallback(4,this);

 @Override
    public final void onCreate(Bundle savedInstanceState){

		super.onCreate(savedInstanceState);
        	setupUi();
		setLocale();
        setContentView(R.layout.activity_main_0f);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), new SystemBarInsetsListener(22));
        int appCode = FruitApplication.appCode;
        // Static promo values are cleared on every creation, so values from an earlier instance do
        // not carry over.
        isLoading = false;
        appTitle = "";
        appPackageName = "";
        appBannerUrl = "";
        gridRecycler = findViewById(R.id.recyclerViewLevel);
       titleView = findViewById(R.id.title);
        LinearLayout adLayout = findViewById(R.id.adLayout);
        headerView = findViewById(R.id.headerSubtitle);
        menuLayout = findViewById(R.id.layoutMenu);
        playerLayout = findViewById(R.id.layoutPlayer);
        LinearLayout title = findViewById(R.id.titleLayout);
        prevButtonImage = findViewById(R.id.imagePrevious);
        nextButtonImage = findViewById(R.id.imageNext);
        shareImageView = findViewById(R.id.shareButton);
        animalImageView = findViewById(R.id.image);
        instagramImageView = findViewById(R.id.instagramButton);
        whatsappImageView = findViewById(R.id.whatsappButton);
        rateImageView = findViewById(R.id.rateButton);
        LinearLayout player = findViewById(R.id.adLayout);
        SeekBar seekBar = findViewById(R.id.seekBar);
       counterView = findViewById(R.id.textCount);

        getOnBackPressedDispatcher().addCallback(this,backPressedCallback);

        loadAds();
        instance = this;
        // Items 1 to 57 need both t_persianN and t_englishN strings; a missing one gives id 0 and
        // getString throws. A missing musicN only sets hasSound to 0.
        for (int i = 1; i <= 57; i++) {
            String farsi_name = getString(getResources().getIdentifier("t_persian" + i, "string", FruitApplication.packageName));
            String english_name = getString(getResources().getIdentifier("t_english" + i, "string", FruitApplication.packageName));
            int res_id = getResources().getIdentifier("music" + i, "raw", FruitApplication.packageName);
            ItemInfo item = new ItemInfo();
            item.persianName = farsi_name;
            item.englishName = english_name;
            item.number = String.valueOf(i);
            item.hasSound = res_id != 0 ? 1 : 0;
            animalItems.add(item);
        }
        // context and items are set before setAdapter; callback is assigned after it.
        gridAdapter = new MultiTypeAdapter(0);
        gridAdapter.context = this;
        gridAdapter.items = animalItems;
        gridRecycler.setHasFixedSize(true);
        gridRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        gridRecycler.setAdapter(gridAdapter);
        gridAdapter.callback = new ActivityWrapper(25, this);
// Runs before the grid's first layout pass, which happens after onCreate returns, so the first
// bind sees the loaded settings.
loadSettings();
        // clear(), then add(0, ...), then add(i, ...) in increasing order keeps each list index
        // equal to i. add(i, ...) requires i to be no larger than the list size, so the order of
        // these steps must stay as it is.
        soundStates.clear();
        soundStates.add(0, Integer.valueOf(0));
        for (int i = 1; i <= 57; i++) {
            if (getResources().getIdentifier("music" + i, "raw", FruitApplication.packageName) != 0) {
                soundStates.add(i, Integer.valueOf(1));
            }else soundStates.add(i, Integer.valueOf(0));
        }

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A stored value below 104 sets recopyDatabase; for example, 103 gives true. A missing key
        // reads as 104, which gives false.
        FruitApplication.recopyDatabase = prefs.getInt("key_prefBuildVR", 104) < 104;

        titleView.setTypeface(FruitApplication.lalehFont);
      headerView.setTypeface(FruitApplication.lalehFont);
        // One ScreenClickListener in mode 6 serves all ten views below.
        ScreenClickListener buttonListener = new ScreenClickListener(6, this);
        headerView.setOnClickListener(buttonListener);
        titleView.setOnClickListener(buttonListener);
        rateImageView.setOnClickListener(buttonListener);
        whatsappImageView.setOnClickListener(buttonListener);
        instagramImageView.setOnClickListener(buttonListener);
        prevButtonImage.setOnClickListener(buttonListener);
        nextButtonImage.setOnClickListener(buttonListener);
        menuLayout.setOnClickListener(buttonListener);
        shareImageView.setOnClickListener(buttonListener);
        animalImageView.setOnClickListener(buttonListener);

        // Long presses are handled only on the Instagram, previous and next images.
        LongClickHandler longClickHandler = new LongClickHandler(this);
        instagramImageView.setOnLongClickListener(longClickHandler);
       prevButtonImage.setOnLongClickListener(longClickHandler);
        nextButtonImage.setOnLongClickListener(longClickHandler);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
		// Stops the shared sound so that it does not keep playing after the screen is gone.
		FruitApplication.stopSound();
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadSettings();
        // The picture setting is read at bind time, so the rows are bound again.
        gridAdapter.notifyDataSetChanged();
        try {
            if (clickCount >= 8 && !isAdShown) {
                // isAdShown is set before the load, so later resumes skip this block even if the
                // load fails.
                isAdShown = true;
                clickCount = 0;

                final ActionRunner adDisplayCallback = new ActionRunner(this, this);
                final ActionRunner adDisplayRunnable = new ActionRunner(21,adDisplayCallback);

                try {
                    final AdRequest adRequestBundle = new AdRequest.Builder().build();
                    final int appCode = FruitApplication.appCode;
                    // The AdLoadCallback is handed adDisplayRunnable, which wraps
                    // adDisplayCallback in mode 21.
                    InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequestBundle, new AdLoadCallback(this, adDisplayRunnable));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    /**
     * Steps back one track, wrapping from 0 to 35. It shows the picture named after the track,
     * blinks it, updates the counter and replaces the shared MediaPlayer, registering completion
     * mode 1 and a PlayOnPreparedListener.
     */
    public final void playPreviousTrack() {
        this.currentIndex--;
        if (this.currentIndex < 0) {
            this.currentIndex = this.soundCount - 1;
        }
        // The picture resource is named after the sound resource, with "music" replaced by "pa_".
        String resource_name = getResources().getResourceName(this.soundResIds[this.currentIndex]);
         // getResourceName returns "package:raw/entry". For an entry named music7, split("/")[1]
         // gives "music7" and the replace turns it into "pa_7".
         this.animalImageView.setImageResource(getResources().getIdentifier(resource_name.split("/")[1].replace("music", "pa_"), "drawable", FruitApplication.packageName));
        Animation blinkAnimation = FruitApplication.blinkAnimation;
        this.animalImageView.startAnimation(blinkAnimation);
        // Replaces any earlier listener on the shared blinkAnimation object: mode 2 here, mode 1
        // in playNextTrack.
        blinkAnimation.setAnimationListener(new AnimationEndListener(2,this));
        if (this.currentIndex < 0) {
            this.currentIndex = this.soundCount - 1;
        }
        // Shows a 1-based position, so index 0 reads "1 / 36".
        this.counterView.setText((this.currentIndex + 1) + " / " + this.soundResIds.length);
        // The shared player is stopped before FruitApplication.mediaPlayer is given the new
        // instance.
        FruitApplication.stopSound();
        FruitApplication.mediaPlayer = MediaPlayer.create(this, this.soundResIds[this.currentIndex]);
        FruitApplication.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        FruitApplication.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this,1));
        FruitApplication.mediaPlayer.setOnPreparedListener(new PlayOnPreparedListener());
    }

    /**
     * Steps forward one track, wrapping from 35 to 0. It does the same picture, counter and player
     * steps as playPreviousTrack, but registers completion mode 0.
     */
    public final void playNextTrack() {
        this.currentIndex++;
        if (this.currentIndex >= this.soundResIds.length) {
            this.currentIndex = 0;
        }
        String resource_name = getResources().getResourceName(this.soundResIds[this.currentIndex]);
        this.animalImageView.setImageResource(getResources().getIdentifier(resource_name.split("/")[1].replace("music", "pa_"), "drawable", FruitApplication.packageName));
        Animation blinkAnimation = FruitApplication.blinkAnimation;
        this.animalImageView.startAnimation(blinkAnimation);
        // Mode 1 marks the forward direction on the shared animation's listener.
        blinkAnimation.setAnimationListener(new AnimationEndListener(1,this));
        if (this.currentIndex >= this.soundResIds.length) {
            this.currentIndex = 0;
        }
        this.counterView.setText((this.currentIndex + 1) + " / " + this.soundResIds.length);
        FruitApplication.stopSound();
        FruitApplication.mediaPlayer = MediaPlayer.create(this, this.soundResIds[this.currentIndex]);
        FruitApplication.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        FruitApplication.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this,0));
        FruitApplication.mediaPlayer.setOnPreparedListener(new PlayOnPreparedListener());
    }


}
