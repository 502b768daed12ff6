/*
 * Plays a numbered introduction video full screen in portrait, with a matching subtitle string.
 * Before that it forces the app language to Persian or English and applies it to the resource
 * configuration. The static intro index drives both the remote video address and the subtitle
 * resource name, so it must be set before the activity starts. The skip, caption, subtitle and
 * overlay views share one click listener, and the activity finishes itself whenever it stops.
 */
package com.jalvotia.entertainment.kids_fruit;

import app.ui2.SystemBarInsetsListener;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import clicks.ScreenClickListener;
import com.potyvideo.library.AndExoPlayerView;

import java.util.HashMap;
import java.util.Locale;

public class ActivityIntroduce extends AppCompatActivity {

    /**
     * Concatenated into the video address and the resource name; if left null, both get the text
     * "null", and the subtitle lookup then fails with Resources.NotFoundException.
     */
    public static String introIndex;
    public static String videoUrl = "";
    public TextView titleText, subtitleText, nextText;
    public ImageView skipImage;
    public AndExoPlayerView playerView;
    public String language;
    public LinearLayout controlsLayout, overlayLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, otherwise Android
        // throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        int appCode = FruitApplication.appCode;
        // Any device language other than Persian collapses to English. The choice is stored
        // globally and written into this activity's resources before the layout is inflated, so
        // its strings resolve in that locale.
        FruitApplication.language = Locale.getDefault().getLanguage().equals("fa") ? "fa" : "en";
        language = FruitApplication.language;
        Locale locale = new Locale(language);
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());

        setContentView(R.layout.activity_introduce);
        EdgeToEdge.enable(this);
        View rootView = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SystemBarInsetsListener(20));
        playerView = findViewById(R.id.exo_player_view);
        ImageView replayImage = findViewById(R.id.iv_replay);
        ImageView stopImage = findViewById(R.id.iv_pause);
        skipImage = findViewById(R.id.iv_home);
        titleText = findViewById(R.id.tv_title);
        subtitleText = findViewById(R.id.tv_subtitle);
        nextText = findViewById(R.id.tv_caption);

        titleText.setTypeface(FruitApplication.lalehFont);
        nextText.setTypeface(FruitApplication.lalehFont);
        subtitleText.setTypeface(FruitApplication.persianFont);
        controlsLayout = findViewById(R.id.ll_controls);
        overlayLayout = findViewById(R.id.ll_overlay);
        nextText = findViewById(R.id.tv_caption);
        skipImage = findViewById(R.id.iv_home);


        // INVISIBLE keeps the controls' space in the layout while they are hidden, whereas the
        // overlay below is set to GONE and takes no space.
        controlsLayout.setVisibility(View.INVISIBLE);

        ScreenClickListener clickListener = new ScreenClickListener(3, ActivityIntroduce.this);

        skipImage.setOnClickListener(clickListener);
        nextText.setOnClickListener(clickListener);

        subtitleText.setOnClickListener(clickListener);
        overlayLayout.setOnClickListener(clickListener);
        overlayLayout.setVisibility(View.GONE);

        videoUrl = "https://s1.uupload.ir/files/exampleuser/exampleuser/introduce_animal/intro_animals_" + introIndex + ".mp4";
        int stringResCode = getResources().getIdentifier("t_english" + introIndex, "string", FruitApplication.packageName);
        String additionalText = FruitApplication.resources.getString(stringResCode);
        subtitleText.setText(additionalText);

        // An empty header map is passed with the source, and playback begins on its own once the
        // player is ready.
        playerView.setSource(videoUrl, new HashMap<>());
        playerView.setPlayWhenReady(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.finish();
    }
}
