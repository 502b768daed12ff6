/*
 * Plays one picture's animated GIF with its audio track and, for pictures with a lyric track,
 * keeps the lyric display in step with playback. The static currentPicId must be set before the
 * activity starts. onCreate uses it to pick the GIF drawable, the LRC asset, the audio resource
 * and the soundStates entry. playMusic creates the MediaPlayer and installs a prepared listener
 * that starts playback and the LyricSyncTask timer. The timer hands the player position to the UI
 * thread once a second to move both lyric views. Three banner slots are filled by separate ad
 * networks, and a failed AdMob banner uncovers one of the other two.
 */
package com.jalvotia.entertainment.kids_fruit;

import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.adivery.sdk.Adivery;
import com.adivery.sdk.AdiveryBannerCallback;
import com.adivery.sdk.BannerType;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.jalvotia.entertainment.kids_fruit.lyric_player.DefaultLrcBuilder;
import com.jalvotia.entertainment.kids_fruit.lyric_player.LrcRow;
import com.jalvotia.entertainment.kids_fruit.lyric_player.LrcView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import ir.tapsell.sdk.bannerads.TapsellBannerType;
import ir.tapsell.sdk.bannerads.TapsellBannerView;
import ir.tapsell.sdk.bannerads.TapsellBannerViewEventListener;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import helpers.RandomHelper;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class ActivityGifPlay extends AppCompatActivity {

    GifView gifView;
    LrcView lyricView;
    /**
     * Set by the launching screen before startActivity. It is parsed with Integer.valueOf, so it
     * must hold decimal digits.
     */
    public static String currentPicId;

    private AdView adView;

    TextView lyricText, headerText;
    /**
     * Period of the lyric timer in milliseconds. Lines change at most once per tick, so a new line
     * can appear up to one second after its time.
     */
    private int updateIntervalMs = 1000;
    private Handler handler = new Handler();
    /**
     * lyricTask and lyricTimer are created together in the prepared listener, and stopTimer nulls
     * the timer, so a null lyricTimer means no sync is scheduled.
     */
    private TimerTask lyricTask;
    private Timer lyricTimer;
    MediaPlayer mediaPlayer;

    public ImageView shareImage;
    public TextView shopText;
    public ImageView shopImage;
    public LinearLayout shopLayout;
    /**
     * Counts every playMusic call during this activity, automatic replays included. The completion
     * listener uses it to tell the first play from later ones.
     */
    int playCount = 0;

    LinearLayout lyricContainer;
    LinearLayout tapsellLayout;
    LinearLayout adiveryLayout;
    LinearLayout admobLayout;
    LinearLayout originalPicLayout;
    TapsellBannerView tapsellBanner;

    /**
     * Runs on the Timer thread. It posts the position read and the view updates to the UI thread,
     * where views may be touched and where playMusic releases and replaces the player.
     */
    class LyricSyncTask extends TimerTask {
        long lastTimestamp = -1;
        /**
         * Holds the text shown before this tick's update, for comparison with the new line.
         */
        String lastLyricText = "";

        @Override
        public void run() {
            if (lastTimestamp == -1) {
                lastTimestamp = System.currentTimeMillis();
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Read on the UI thread, the same thread where playMusic swaps mediaPlayer, so
                    // the read sees whichever player is current.
                    final long position = mediaPlayer.getCurrentPosition();
                    // seekLrcToTime moves the full lyric view, after which currentText gives the
                    // line at that time for the single-line view.
                    lyricView.seekLrcToTime(position);
                    try {
                        lastLyricText = lyricText.getText().toString();
                        lyricText.setText(lyricView.currentText());

                        // The fade-in plays only when the line changed and the single-line view is
                        // showing, so a line held across several ticks animates once.
                        if (!lastLyricText.equals(lyricText.getText()) && lyricText.getVisibility() == View.VISIBLE) {
                            lyricText.startAnimation(FruitApplication.fadeInAnimation);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * Switches between the single-line lyric and the full LrcView. From single-line it always goes
     * to the full view. Otherwise it shows the single line only when that line has text, so with
     * empty text only the GIF animation happens.
     */
    public void toggleLyrics() {
        gifView.startAnimation(FruitApplication.scaleInAnimation);
        if (lyricText.getVisibility() == View.VISIBLE) {
            lyricText.setVisibility(View.GONE);
            lyricView.setVisibility(View.VISIBLE);
        } else if (!lyricText.getText().equals("")) {
            lyricText.setVisibility(View.VISIBLE);
            lyricView.setVisibility(View.GONE);
            lyricText.startAnimation(FruitApplication.wobbleAnimation);
        }

        // Whatever the toggle did, a picture whose soundStates entry is not 1 has no lyric track,
        // so every lyric view is hidden.
        if ((int) ActivityMain.instance.soundStates.get(Integer.valueOf(currentPicId)) != 1) {
            lyricText.setVisibility(View.GONE);
            lyricContainer.setVisibility(View.GONE);
            lyricView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns an asset's text with whitespace-only lines dropped and each kept line ending in
     * \r\n. For example, lines "[00:01]a", "" and "[00:05]b" give "[00:01]a\r\n[00:05]b\r\n". Any
     * failure, such as a missing asset, returns an empty string instead of throwing.
     */
    public String readAssetText(String filePath) {
        String text = "";
        try {
            InputStream inputStream = getResources().getAssets().open(filePath);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            String line;
            String nextLine = null;
            do {
                // line is reset on each pass, so text grows by at most one line per read.
                line = "";
                nextLine = reader.readLine();
                if (nextLine == null) {
                    break;
                } else {
                    // blank lines are skipped
                    if (nextLine.trim().equals("")) {

                    } else {
                        line += (nextLine + "\r\n");
                    }
                    text = text + line;
                }
            } while (true);
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return text;
    }

    /**
     * Replaces any current player with a new one for the raw resource named fileName. The old
     * player is released first, so only one player exists at a time.
     */
    public void playMusic(final String fileName, boolean isRepeated, boolean pressedPauseButton) {
        // Incremented before the player is created, so the first call leaves playCount at 1.
        playCount++;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // MediaPlayer.create builds the player from the raw resource id found by name and returns
        // it already prepared.
        mediaPlayer = MediaPlayer.create(this, getResources().getIdentifier(fileName, "raw", getPackageName()));
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Only tracks whose name contains "music" repeat. The first play has playCount 1
                // and replays, which makes it 2. When that replay ends, the activity finishes if
                // the single-line lyric is showing; otherwise it plays again. Other tracks, such
                // as the "fa" ones, end after one play.
                if (fileName.contains("music")) {
                    if (playCount > 1) {
                        if (lyricText.getVisibility() == View.VISIBLE) {
                            finish();
                        } else {
                            playMusic(fileName, false, false);
                        }
                    } else {
                        playMusic(fileName, false, false);
                    }
                }
                // Runs after the replay call as well, cancelling the current timer and clearing
                // lyricTimer.
                stopTimer();
            }
        });
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();

                // The null check keeps a second timer from being scheduled while one already runs.
                if (lyricTimer == null) {
                    lyricTimer = new Timer();
                    lyricTask = new LyricSyncTask();
                    // A delay of 0 runs the first sync at once, then again every updateIntervalMs
                    // at a fixed rate.
                    lyricTimer.scheduleAtFixedRate(lyricTask, 0, updateIntervalMs);
                }
            }
        });
    }

    /**
     * Cancelling stops future runs. Nulling lets the next prepared listener create a fresh Timer,
     * since a cancelled Timer cannot be scheduled again.
     */
    public void stopTimer() {
        if (lyricTimer != null) {
            lyricTimer.cancel();
            lyricTimer = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super so the fade serves as this screen's exit transition.
        Animatoo.animateFade(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_gif_play);
        ImageView playMusicButton = findViewById(R.id.imgBtnPlayMusic);
        DiscreteSeekBar seeker = findViewById(R.id.seekPlayer);
        lyricText = findViewById(R.id.txtLrcLinear);
        headerText = findViewById(R.id.txtHeader);
        lyricContainer = findViewById(R.id.lnrTxtLrc);

        headerText = findViewById(R.id.txtHeader);
        shopText = findViewById(R.id.txtShop);
        ImageView imgHeader = findViewById(R.id.imgHeader);
        shopImage = findViewById(R.id.imgShop);
        shareImage = findViewById(R.id.imgShare);
        shopLayout = findViewById(R.id.lnrShop);
        // Every tapped view flips. The shop views receive the flip a second time, and the share
        // image opens the app's share flow.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(FruitApplication.flipAnimation);
                switch (view.getId()) {

                    case R.id.txtShop:
                    case R.id.imgShop:
                        view.startAnimation(FruitApplication.flipAnimation);
                        break;

                    case R.id.imgShare:
                        FruitApplication.instance.shareApp(ActivityGifPlay.this);
                        break;
                }
            }
        };
        shopImage.setOnClickListener(onClickListener);
        shopText.setOnClickListener(onClickListener);
        shareImage.setOnClickListener(onClickListener);

        headerText.setTypeface(FruitApplication.titleTypeface);

        tapsellLayout = findViewById(R.id.lnrTapsell);
        adiveryLayout = findViewById(R.id.lnrAdivery);
        admobLayout = findViewById(R.id.lnrAdmob);
        originalPicLayout = findViewById(R.id.lnrOriginalPic);

        lyricText.setTypeface(FruitApplication.textTypeface);

        //region Ads Implement
        String adPriority = "" + RandomHelper.randomBetween(1, 2);


        //region Adivery Ad
        Adivery.configure(getApplication(), "YOUR_ADIVERY_APP_ID");
        // Adds the loaded banner, centred at its own size, into the Adivery slot. Whether that
        // slot is visible is decided by the AdMob failure handler.
        AdiveryBannerCallback adiveryBannerCallback = new AdiveryBannerCallback() {
            @Override
            public void onAdLoaded(final View view) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                view.setLayoutParams(layoutParams);
                adiveryLayout.addView(view);
            }
        };
        Adivery.requestBannerAd(this, "YOUR_ADIVERY_BANNER_PLACEMENT_ID", BannerType.LARGE_BANNER, adiveryBannerCallback);
        //endregion

        //region Tapsell Ad
        tapsellBanner = findViewById(R.id.banner);
        tapsellBanner.loadAd(this, "YOUR_TAPSELL_ZONE_ID", TapsellBannerType.BANNER_320x100);
        tapsellBanner.setEventListener(new TapsellBannerViewEventListener() {
            @Override
            public void onHideBannerView() {
            }

            @Override
            public void onError(String s) {

            }

            @Override
            public void onNoAdAvailable() {

            }

            @Override
            public void onNoNetwork() {

            }

            @Override
            public void onRequestFilled() {
            }
        });
        //endregion

        adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            // When the AdMob banner fails, its slot is hidden. Adivery is shown if adPriority
            // contains "((", otherwise Tapsell.
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                admobLayout.setVisibility(View.GONE);
                if (adPriority.contains("((")) {
                    adiveryLayout.setVisibility(View.VISIBLE);
                } else {
                    tapsellLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdClicked() {

            }
        });
        //endregion

        gifView = findViewById(R.id.gif_view);

        // Side of a square half the screen wide; for example, 540 px on a 1080 px screen.
        int x = FruitApplication.screenWidth / 2;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(x, x);
        // getIdentifier returns 0 when no drawable named "g"+id exists. In that case the static
        // "t_"+id image is set as the background instead of a GIF.
        int gifId = FruitApplication.resources.getIdentifier("g" + currentPicId, "drawable", FruitApplication.packageName);
        if (gifId != 0) {
            gifView.setMovieResource(gifId);
        } else {
            gifView.setBackgroundResource(FruitApplication.resources.getIdentifier("t_" + currentPicId, "drawable", FruitApplication.packageName));
        }
        gifView.setLayoutParams(layoutParams);

        lyricView = new LrcView(ActivityGifPlay.this, null);
        lyricView = findViewById(R.id.lrcView);
        // When the LRC asset is missing, readAssetText returns an empty string, and that string is
        // passed to the parser.
        String lrcText = readAssetText("lyric/" + "music" + currentPicId + ".lrc");
        String s = "lrc:" + lrcText;
        List<LrcRow> lyricRows = new DefaultLrcBuilder().parseLrc(lrcText);
        lyricView.setLrc(lyricRows);

        // The cast unboxes the map value, so soundStates must hold an entry for this id. A value
        // of 1 plays the music track with lyrics. Any other value plays the "fa" track and hides
        // the lyric views.
        if ((int) ActivityMain.instance.soundStates.get(Integer.valueOf(currentPicId)) == 1) {
            playMusic("music" + currentPicId, false, false);
        } else {
            playMusic("fa" + currentPicId, false, false);
            lyricText.setVisibility(View.GONE);
            lyricContainer.setVisibility(View.GONE);
        }

            // The GIF, the single-line lyric and the picture layout all call toggleLyrics.
            gifView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        toggleLyrics();
                }
            });

            lyricText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        toggleLyrics();
                }
            });

        originalPicLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    toggleLyrics();
            }
        });

        lyricView.setListener(new LrcView.LrcViewListener() {
            @Override
            public void onLrcSeeked(int newPosition, LrcRow line) {
                // Dragging the lyric view seeks the player to the chosen row's start time, in
                // milliseconds cast to int.
                if (mediaPlayer != null) {
                    String s = "onLrcSeeked:" + line.time;
                    mediaPlayer.seekTo((int) line.time);
                }
            }
        });
    }

    /**
     * Stops the lyric timer, then stops and releases the player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is stopped first so no further ticks are scheduled against the player about to
        // be released.
        stopTimer();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }
}
