/*
 * Plays one video chosen by the static videoIndex. onCreate inflates the layout with edge-to-edge
 * insets, initializes Mobile Ads and loads a banner into adView2. It then sets fonts on four text
 * views. It fills videoUrls with 57 fixed addresses in order and looks up a t_english string
 * resource named with the same index. It picks the matching address, hands it to the player view
 * with an empty map and starts playback once the player is ready.
 */
package com.jalvotia.entertainment.kids_fruit;

import app.ui2.SystemBarInsetsListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.potyvideo.library.AndExoPlayerView;

import app.ui2.BaseActivity;
import app.ui2.AdsInitListener;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityAparat extends BaseActivity {
    public AdView bannerAdView;
    public TextView firstLabel;
    public TextView secondLabel;
    public TextView titleText;
    /**
     * Static and shared by all instances; it must hold a decimal string from "1" to "57" before
     * onCreate runs. A null or non-numeric value makes parseInt throw, and a number outside that
     * range makes get throw.
     */
    public static String videoIndex;
    public AndExoPlayerView playerView;
    /**
     * The order of the add calls below defines the mapping: list index i holds the address played
     * for videoIndex i + 1.
     */
    public final ArrayList videoUrls = new ArrayList();

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupUi();
        setLocale();
        setContentView(R.layout.layout_aparat);
        EdgeToEdge.enable(this);

        final View rootView = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SystemBarInsetsListener(15));
        // Initialization reports back through AdsInitListener, and the banner request below is
        // issued without waiting for that report.
        MobileAds.initialize(this, new AdsInitListener(0));
        // Gerate  Ads from XML
        bannerAdView = findViewById(R.id.adView2);
        // A default request with no extra targeting.
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);

        LinearLayout mainLayout = findViewById(R.id.mainLayout);
        titleText = findViewById(R.id.videoTitle);
        playerView = findViewById(R.id.player_view);
        ImageView backIcon = findViewById(R.id.backIcon);
        ImageView rightIcon = findViewById(R.id.rightIcon);
        secondLabel = findViewById(R.id.versionText);
        firstLabel = findViewById(R.id.footerText);
        ImageView leftIcon = findViewById(R.id.leftIcon);
        TextView subtitleText = findViewById(R.id.subtitleText);

        // The fonts come from static FruitApplication fields, so those fields must already be set
        // when this screen opens.
        subtitleText.setTypeface(FruitApplication.persianFont);
        secondLabel.setTypeface(FruitApplication.lalehFont);
        firstLabel.setTypeface(FruitApplication.lalehFont);
        titleText.setTypeface(FruitApplication.persianFont);

        // Position in this list is the lookup key: video_01 sits at index 0 and plays for
        // videoIndex "1".
        videoUrls.add("https://s21.videos.example/files/kids/video_01.mp4");
        videoUrls.add("https://s21.videos.example/files/kids/video_02.mp4");
        videoUrls.add("https://s21.videos.example/files/kids/video_03.mp4");
        videoUrls.add("https://s21.videos.example/files/kids/video_04.mp4");
        videoUrls.add("https://s21.videos.example/files/kids/video_05.mp4");
        videoUrls.add("https://s21.videos.example/files/kids/video_06.mp4");
        videoUrls.add("https://s21.videos.example/files/kids/video_07.mp4");
        videoUrls.add("https://s21.videos.example/files/kids/video_08.mp4");
        videoUrls.add("https://s21.videos.example/files/kids/video_09.mp4");
        videoUrls.add("https://s21.videos.example/files/kids/video_10.mp4");
        videoUrls.add("https://s21.videos.example/files/kids/video_11.mp4");
        videoUrls.add("https://s21.videos.example/files/kids/video_12.mp4");
        videoUrls.add("https://s21.videos.example/files/kids/video_13.mp4");
        videoUrls.add("https://s21.videos.example/files/kids/video_14.mp4");
        videoUrls.add("https://s21.videos.example/files/kids/video_15.mp4");
        videoUrls.add("https://s21.videos.example/files/kids/video_16.mp4");
        videoUrls.add("https://s21.videos.example/files/kids/video_17.mp4");
        videoUrls.add("https://s21.videos.example/files/kids/video_18.mp4");
        videoUrls.add("https://s15.videos.example/files/kids/video_19.mp4");
        videoUrls.add("https://s15.videos.example/files/kids/video_20.mp4");
        videoUrls.add("https://s15.videos.example/files/kids/video_21.mp4");
        videoUrls.add("https://s9.videos.example/files/kids/video_22.mp4");
        videoUrls.add("https://s15.videos.example/files/kids/video_23.mp4");
        videoUrls.add("https://s21.videos.example/files/kids/video_24.mp4");
        videoUrls.add("https://s15.videos.example/files/kids/video_25.mp4");
        videoUrls.add("https://s21.videos.example/files/kids/video_26.mp4");
        videoUrls.add("https://s21.videos.example/files/kids/video_27.mp4");
        videoUrls.add("https://s21.videos.example/files/kids/video_28.mp4");
        videoUrls.add("https://s15.videos.example/files/kids/video_29.mp4");
        videoUrls.add("https://s21.videos.example/files/kids/video_30.mp4");
        videoUrls.add("https://s15.videos.example/files/kids/video_31.mp4");
        videoUrls.add("https://s15.videos.example/files/kids/video_32.mp4");
        videoUrls.add("https://s15.videos.example/files/kids/video_33.mp4");
        videoUrls.add("https://s9.videos.example/files/kids/video_34.mp4");
        videoUrls.add("https://s15.videos.example/files/kids/video_35.mp4");
        videoUrls.add("https://s9.videos.example/files/kids/video_36.mp4");
        videoUrls.add("https://s15.videos.example/files/kids/video_37.mp4");
        videoUrls.add("https://s9.videos.example/files/kids/video_38.mp4");
        videoUrls.add("https://s15.videos.example/files/kids/video_39.MP4");
        videoUrls.add("https://s15.videos.example/files/kids/video_40.mp4");
        videoUrls.add("https://s21.videos.example/files/kids/video_41.mp4");
        videoUrls.add("https://s9.videos.example/files/kids/video_42.mp4");
        videoUrls.add("https://s15.videos.example/files/kids/video_43.mp4");
        videoUrls.add("https://s21.videos.example/files/kids/video_44.mp4");
        videoUrls.add("https://s15.videos.example/files/kids/video_45.mp4");
        videoUrls.add("https://s21.videos.example/files/kids/video_46.mp4");
        videoUrls.add("https://s21.videos.example/files/kids/video_47.mp4");
        videoUrls.add("https://s15.videos.example/files/kids/video_48.mp4");

        // These nine entries continue the sequence, so index 56, reached by videoIndex "57", is
        // the last valid slot.
        videoUrls.add("https://s15.videos.example/files/kids/video_49.mp4");
        videoUrls.add("https://s15.videos.example/files/kids/video_50.mp4");
        videoUrls.add("https://s15.videos.example/files/kids/video_51.mp4");
        videoUrls.add("https://s15.videos.example/files/kids/video_52.mp4");
        videoUrls.add("https://s15.videos.example/files/kids/video_53.mp4");
        videoUrls.add("https://s15.videos.example/files/kids/video_54.mp4");
        videoUrls.add("https://s15.videos.example/files/kids/video_55.mp4");
        videoUrls.add("https://s15.videos.example/files/kids/video_56.mp4");
        videoUrls.add("https://s15.videos.example/files/kids/video_57.mp4");

        // For videoIndex "5" this resolves t_english5. If no string has that name, getIdentifier
        // returns 0 and getString throws, so every index used here needs a matching resource.
        String englishTitle = FruitApplication.appContext.getString(getResources().getIdentifier(
                "t_english" + videoIndex, "string", FruitApplication.packageName));

        // Converts the 1-based index to a list position: videoIndex "12" gives get(11), which is
        // video_12.
        String video_url = (String) videoUrls.get(Integer.parseInt(videoIndex) - 1);

        playerView.setSource(video_url, new HashMap<>());

        // Control Player
        playerView.setPlayWhenReady(true);
    }
}
