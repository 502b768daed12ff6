/*
 * Plays one numbered statue video full screen in portrait, with its title shown above and a banner
 * ad. The caller must set the static fileName to decimal number text before launching. onCreate
 * uses that text in two ways: it builds a string-resource name for the title, and, minus one, it
 * indexes a list of 57 video URLs appended to the inherited items list. The chosen URL goes to the
 * ExoPlayer view with no extra headers, and playback starts without a tap.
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
import androidx.core.view.ViewCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.potyvideo.library.AndExoPlayerView;

import app.ui2.SystemBarInsetsListener;
import app.ui2.BaseActivity;
import app.ui2.AdsInitListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Full-screen portrait player for one statue episode chosen by fileName, with a banner ad. It
 * closes itself once stopped.
 */
public class ActivityRealStatue extends BaseActivity {


    /**
     * All three labels get the shared Persian font, but only firstLabel receives text here, the
     * episode title.
     */
    public TextView firstLabel,secondLabel,thirdLabel;
    public AndExoPlayerView videoPlayer;
    /**
     * Loaded once in onCreate with a default AdRequest and never reloaded afterwards.
     */
    public AdView bannerAdView;
    /**
     * Static, so the launcher sets it before starting the activity and every instance reads the
     * same value. It must be decimal number text such as "12", because it is both parsed as an int
     * and pasted into a resource name.
     */
    public static String fileName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // requestWindowFeature must run before setContentView or Android throws. The fullscreen,
        // portrait and keep-screen-on settings are also applied before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setLocale();
        setContentView(R.layout.layout_play_video);



        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), new SystemBarInsetsListener(5));

        videoPlayer = this.findViewById(R.id.video_player);
        ImageView closeButton = this.findViewById(R.id.btn_back);
        ImageView okButton = this.findViewById(R.id.btn_ok);
        this.firstLabel = this.findViewById(R.id.label);
        this.secondLabel = this.findViewById(R.id.sub_label);
        this.thirdLabel = this.findViewById(R.id.footer_label);


        this.firstLabel.setTypeface(FruitApplication.persianFont);
        this.secondLabel.setTypeface(FruitApplication.persianFont);
        this.thirdLabel.setTypeface(FruitApplication.persianFont);


        // MobileAds.initialize completes asynchronously, and the banner request below is sent
        // without waiting for its callback.
        MobileAds.initialize(this, new AdsInitListener(7));

        this.bannerAdView = findViewById(R.id.adView7);
        AdRequest adRequest=new AdRequest.Builder().build();
        this.bannerAdView.loadAd(adRequest);

        LinearLayout buttonContainer=this.findViewById(R.id.btn_container);

        // INVISIBLE hides the buttons but keeps their space in the layout, unlike GONE, so the
        // rest of the layout does not shift.
        buttonContainer.setVisibility(View.INVISIBLE);

        // The resource name uses the raw text, so "5" looks up "t_english5". getIdentifier returns
        // 0 when no such string exists, and getString then throws Resources.NotFoundException.
        // Every valid episode therefore needs that string.
        String titleName="t_english"+ActivityRealStatue.fileName;
        // Integer.parseInt throws NumberFormatException on null or non-numeric text. The minus one
        // turns the 1-based episode number into a 0-based list index, so "1" gives index 0.
        int index=Integer.parseInt(ActivityRealStatue.fileName);
        index--;

        // The title is looked up and shown
        String current_video_title=FruitApplication.resources.getString(this.getResources().getIdentifier(titleName, "string",FruitApplication.packageName));
        this.firstLabel.setText(current_video_title);

        // videoUrls is the same list object as the inherited items, not a copy. The URLs below are
        // appended after whatever items already holds, so index 0 reaches the first URL added here
        // only when items was empty beforehand.
        ArrayList<String> videoUrls=this.items;


        // Fourteen groups of four are appended in episode order, and the single add at the end
        // brings the total to 57. Position k holds episode k+1, so it is the order of these lines,
        // not the file names, that decides which video a number plays; inserting or reordering a
        // line shifts every later episode.
        videoUrls.addAll(Arrays.asList("https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_1.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_2.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_3.mp4","https://s15.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_4.mp4"));

        videoUrls.addAll(Arrays.asList("https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/_rlm_real_statue_5.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/_rlm_real_statue_6.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/_rlm_real_statue_7.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/_rlm_real_statue_8.mp4"));

        videoUrls.addAll(Arrays.asList("https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/_rlm_real_statue_9.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/_rlm_real_statue_10.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/_rlm_real_statue_11.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/_rlm_real_statue_12.mp4"));

        videoUrls.addAll(Arrays.asList("https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/_rlm_real_statue_13.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/_rlm_real_statue_14.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/_rlm_real_statue_15.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/_rlm_real_statue_16.mp4"));

        videoUrls.addAll(Arrays.asList("https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/_rlm_real_statue_17.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/_rlm_real_statue_18.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/_rlm_real_statue_19.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/_rlm_real_statue_20.mp4"));

        videoUrls.addAll(Arrays.asList("https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_21.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_22.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_23.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_24.mp4"));

        videoUrls.addAll(Arrays.asList("https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_25.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_26.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_27.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_28.mp4"));

        videoUrls.addAll(Arrays.asList("https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_29.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_30.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_31.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_32.mp4"));

        videoUrls.addAll(Arrays.asList("https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_33.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_34.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_35.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_36.mp4"));

        videoUrls.addAll(Arrays.asList("https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_37.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_38.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_39.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_40.mp4"));

        videoUrls.addAll(Arrays.asList("https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_41.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_42.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_43.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_44.mp4"));


        videoUrls.addAll(Arrays.asList("https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_45.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_46.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_47.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_48.mp4"));

        videoUrls.addAll(Arrays.asList("https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_49.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_50.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_51.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_52.mp4"));

        videoUrls.addAll(Arrays.asList("https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_53.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_54.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_55.mp4","https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_56.mp4"));

        // With an empty list beforehand, this last entry sits at index 56, which makes "57" the
        // highest fileName in range.
        videoUrls.add("https://s9.videos.example/files/kidschannel/fruit_lady/real_statue_fruit/real_statue_57.mp4");

        // get throws IndexOutOfBoundsException for a negative or too-large index. For example,
        // fileName "0" gives -1, and "58" gives 57 against a list of 57 entries.
        String current_video_url=videoUrls.get(index);


        // An empty map means the request carries no extra HTTP headers.
        HashMap<String, String> videoHeaders = new HashMap<>();
        videoPlayer.setSource(current_video_url, videoHeaders);
        // Playback begins by itself as soon as the source is ready.
        videoPlayer.setPlayWhenReady(true);


    }

    /**
     * Finishing on stop means leaving the screen ends playback for good. Coming back needs a new
     * launch, which reads fileName again.
     */
    @Override
    public final void onStop() {
        super.onStop();
        this.finish();
    }
}
