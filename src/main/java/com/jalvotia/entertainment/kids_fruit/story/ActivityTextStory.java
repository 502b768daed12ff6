/*
 * Shows one story whose title, text, picture and sound all come from intent extras. The picture is
 * loaded through Glide when its value is a web address, or else looked up as a drawable by name.
 * The sound is passed to a ScreenStep started on a new thread, after FruitApplication.appContext
 * is set to this activity. initMediaPlayer links the shared FruitApplication.mediaPlayer to the
 * play button, seek bar, completion listener and progress updater, and onBackPressed stops sound
 * before leaving.
 */
package com.jalvotia.entertainment.kids_fruit.story;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.R;
import clicks.ScreenClickListener;

import app.ui2.BaseActivity;
import app.ui2.CompletionListener;

import app.ui2.SystemBarInsetsListener;
import app.fruit.PlayerSeekListener;

import updaters.ProgressUpdater;

import tasks.ScreenStep;

// نمایش یک داستان
public class ActivityTextStory extends BaseActivity {

    public static final int defaultValue = 0;
    public String title;
    public String text;
    public String picIndex;
    public String picUrl;
    public String soundUrl;
    public TextView titleText , storyText;
    public ImageView pictureView , playButton , backButton;
    public AppCompatSeekBar seekBar;
    public Handler mHandler;

    /**
     * Does nothing when no player exists. Only a player that is already playing enables the seek
     * bar and shows the pause icon; the completion listener, progress updater and seek listener
     * are attached whether it plays or not.
     */
    public final void initMediaPlayer(){

        if( FruitApplication.mediaPlayer != null ){

            if ( FruitApplication.mediaPlayer.isPlaying()) {
                seekBar.setEnabled(true);
                playButton.setImageResource(R.drawable.pausebt);
                // The seek bar counts whole seconds: integer division turns a duration of 95500 ms
                // into 95.
                seekBar.setMax(FruitApplication.mediaPlayer.getDuration() / 1000);
            }
            FruitApplication.mediaPlayer.setOnCompletionListener(new CompletionListener(3, this));

            runOnUiThread(new ProgressUpdater(8, this));
            seekBar.setOnSeekBarChangeListener(new PlayerSeekListener());

        }

    }

    @Override
    public final void onBackPressed() {

        FruitApplication.stopSound();

        // Sound is stopped first so it does not keep playing once this screen is gone.
        super.onBackPressed();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setupUi();

        setLocale();

        setContentView(R.layout.fragment_story);

        EdgeToEdge.enable(this);
        View content = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(content, new SystemBarInsetsListener(2));

        storyText = findViewById(R.id.tvContent);
        titleText = findViewById(R.id.tvHeader);
        pictureView = findViewById(R.id.ivHeader);
        playButton = findViewById(R.id.ivPlay);
        seekBar = findViewById(R.id.sbPlayer);
        backButton = findViewById(R.id.ivBack);
        ProgressBar progressBar = findViewById(R.id.pb);

        title = getIntent().getStringExtra("title");
        text = getIntent().getStringExtra("text");
        picIndex = getIntent().getStringExtra("picIndex");
        picUrl = getIntent().getStringExtra("picUrl");
        soundUrl = getIntent().getStringExtra("soundUrl");

        mHandler = new Handler();

        titleText.setText(title);
        storyText.setText(text);

        loadAds();

        // picUrl must be present, since equals is called on it. The value "0" falls back to
        // picIndex, and the result is then treated as a web address if it contains "http",
        // otherwise as a drawable name.
        if (picUrl.equals("0")) picUrl = picIndex;

        if (picUrl.contains("http")) {

            Glide.with(this).load(picUrl).into(pictureView);

        } else {

            // getIdentifier returns 0 when no drawable has this name.
            int drawableId = getResources().getIdentifier(picUrl, "drawable", getPackageName());
            pictureView.setImageResource(drawableId);

        }

        playButton.setEnabled(true);

        String sound = soundUrl;

        FruitApplication.appContext = this;

        new Thread(new ScreenStep(this , 21 , sound)).start();

        backButton.setOnClickListener(new ScreenClickListener(18, this));

    }
    
}
