/*
 * Shows a full-screen portrait page that streams a video chosen by the static fileName, with a
 * header text and a banner ad. onCreate looks up the header string and builds the video address
 * from fileName, and onStop finishes the activity so it is not kept after the user leaves it.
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

import java.util.HashMap;

public class ActivityRealCreativity extends BaseActivity {

    public static String fileName;
    public TextView headerText, captionText, descriptionText;
    public AndExoPlayerView videoPlayer;
    public AdView bannerAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setLocale();
        setContentView(R.layout.activity_creativity);

        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), new SystemBarInsetsListener(0));

        videoPlayer = findViewById(R.id.video_exo_player);
        ImageView nextButton = findViewById(R.id.btn_next);
        ImageView startButton = findViewById(R.id.btn_start);
        headerText = findViewById(R.id.txt_header);
        captionText = findViewById(R.id.txt_caption);
        descriptionText = findViewById(R.id.txt_description);
        headerText.setTypeface(FruitApplication.persianFont);
        captionText.setTypeface(FruitApplication.persianFont);
        descriptionText.setTypeface(FruitApplication.persianFont);
        // The completion callback is empty, and the banner request below does not wait for it.
        MobileAds.initialize(this, initializationStatus -> {
        });
        bannerAd = findViewById(R.id.banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
        LinearLayout textLayout = findViewById(R.id.layout_creativity);

        // The text block starts hidden, and nothing here makes it visible.
        textLayout.setVisibility(View.INVISIBLE);

        // fileName is static and must be set before this activity starts, because it selects both
        // the string resource and the video file.
        headerText.setText(FruitApplication.resources.getString(getResources().getIdentifier("t_english" + fileName, "string", FruitApplication.packageName)));
        // The address is a fixed remote path with fileName and ".mp4" appended, so a null fileName
        // becomes the text "null".
        String videoUrl = "https://s1.uupload.ir/files/sampleuser/sampleuser/real_creativity/real_creativity_" + fileName + ".mp4";
        videoPlayer.setSource(videoUrl, new HashMap<>());
        // Playback starts as soon as the player has buffered enough.
        videoPlayer.setPlayWhenReady(true);
    }

    @Override
    public final void onStop() {
        // Finishing on stop removes the activity once it leaves the screen, so returning to the
        // app does not resume it.
        super.onStop();
        finish();
    }
}
