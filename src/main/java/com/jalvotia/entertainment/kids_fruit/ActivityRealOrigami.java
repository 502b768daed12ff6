/*
 * Sets up a fullscreen portrait screen that plays one origami video, with a title from a string
 * resource and a URL built from the static fileName. All setup runs in onCreate in a fixed order:
 * window flags, layout, inset padding, views and fonts, a banner ad request, then the title and
 * the video. onStop finishes the activity, so each visit starts a fresh instance.
 */
package com.jalvotia.entertainment.kids_fruit;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.potyvideo.library.AndExoPlayerView;

import app.ui2.BaseActivity;
import app.ui2.AdsInitListener;

import java.util.HashMap;

/**
 * Plays the origami video for the static fileName, which must be set before this activity starts
 * because nothing here assigns it.
 */
public class ActivityRealOrigami extends BaseActivity {
    /**
     * Static and shared with callers. It is used verbatim, so "09" looks up t_english09 and builds
     * real_origami_09.mp4 rather than the names for 9.
     */
    public static String fileName;
    public AndExoPlayerView videoPlayer;
    public TextView titleText, subtitleText, captionText;
    public AdView bannerAdView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // These window calls come before setContentView, because Android only accepts feature
        // requests such as FEATURE_NO_TITLE before content is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setLocale();
        setContentView(R.layout.activity_real_origami);
        // After this the window draws behind the system bars, which the listener below offsets
        // with padding.
        EdgeToEdge.enable(this);
        // Pad the content so it stays clear of the status and navigation bars
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), (view, windowInsets) -> {
            Insets statusBars = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());
            Insets navigationBars = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
            view.setPadding(statusBars.left, statusBars.top, statusBars.right, navigationBars.bottom);
            // Returning CONSUMED means child views never see these insets, so the root padding is
            // the only adjustment made.
            return WindowInsetsCompat.CONSUMED;
        });

        videoPlayer = findViewById(R.id.videoPlayer);
        ImageView imageFullScreen = findViewById(R.id.imageFullScreen);
        ImageView image_back = findViewById(R.id.image_back);
        titleText = findViewById(R.id.titleText);
        subtitleText = findViewById(R.id.subtitleText);
        captionText = findViewById(R.id.captionText);

        titleText.setTypeface(FruitApplication.persianFont);
        subtitleText.setTypeface(FruitApplication.persianFont);
        captionText.setTypeface(FruitApplication.persianFont);

        // The listener gets 5 on this screen. The banner request below is made at once, without
        // waiting for initialization to finish.
        MobileAds.initialize(this, new AdsInitListener(5));
        bannerAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);

        LinearLayout linearAds = findViewById(R.id.linearAds);
        // INVISIBLE hides the row while keeping its space, so the other views do not move.
        linearAds.setVisibility(View.INVISIBLE);

        // fileName is appended as text, e.g. "9" looks up t_english9.
        int resourceId = getResources().getIdentifier("t_english" + fileName, "string", FruitApplication.packageName);
        // An unknown name gives getIdentifier a result of 0, and getString(0) then throws
        // Resources.NotFoundException, ending onCreate before playback is set up.
        titleText.setText(FruitApplication.resources.getString(resourceId));

        // There is no range check here. fileName "9" gives .../real_origami_9.mp4, and a null
        // fileName gives real_origami_null.mp4.
        String currentVideoUrl = "https://s1.uupload.ir/files/sample_user/sample_user/real_origami/real_origami_" + fileName + ".mp4";

        videoPlayer.setSource(currentVideoUrl, new HashMap<>());
        // The player starts on its own once the source is ready.
        videoPlayer.setPlayWhenReady(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Any stop finishes the activity, so returning to the app shows the previous screen rather
        // than this video.
        this.finish();
    }
}
