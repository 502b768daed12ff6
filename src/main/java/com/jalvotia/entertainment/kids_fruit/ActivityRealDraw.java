/*
 * Sets up a fullscreen portrait screen that plays one drawing video picked from a fixed list of
 * URLs, with a title read from string resources. All the work happens in one pass through
 * onCreate: window flags, layout, the URL list, views and fonts, inset padding, a banner ad
 * request, the title lookup, then URL selection and playback. The static fileName is set by the
 * caller before launch and drives both the title resource name and the list index. The static
 * currentVideoUrl keeps the last chosen URL across instances. onStop finishes the activity, so
 * each visit builds a fresh instance that reads fileName again.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Plays one drawing video chosen by the static fileName. fileName must hold a 1-based number as
 * text before this activity starts, because nothing here assigns it.
 */
@SuppressWarnings({"ConstantConditions", "ArraysAsListWithZeroOrOneArgument"})
public class ActivityRealDraw extends BaseActivity {
    // Static, so one value is shared by every instance and by callers. onCreate reads it once as
    // text for the title resource name and once, parsed as an int, for the list index, so changing
    // it after launch does not affect a screen already built.
    public static String fileName;
    public AndExoPlayerView videoPlayer;
    // subtitleText and captionText only receive the font in onCreate; titleText is the only one
    // given text here.
    public TextView titleText, subtitleText, captionText;
    public AdView bannerAdView;
    // Position carries the meaning: index i holds the URL for fileName i + 1, so inserting or
    // removing an entry shifts every later number by one.
    public final ArrayList<String> videoUrls = new ArrayList<>();
    // Static and starting as "", so it keeps the URL chosen by the last ActivityRealDraw in this
    // process; if selection fails on the very first launch, the player is handed "".
    public static String currentVideoUrl = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, because Android rejects feature
        // requests once content has been set, so these window calls have to stay above the layout
        // inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Called before setContentView, so whatever it changes is already in place when the layout
        // is inflated.
        setLocale();
        setContentView(R.layout.activity_real_draw);

        // Video URLs, looked up by the 1-based fileName
        videoUrls.clear();
        // The list is rebuilt on every onCreate and ends with 58 entries, so fileName values 1 to
        // 58 select a URL. The entries are not all on one host (some use s27), so edit them one by
        // one rather than by a shared prefix.
        videoUrls.add("https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_1.mp4");
        videoUrls.add("https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_2.mp4");
        videoUrls.add("https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_3.mp4");
        videoUrls.add("https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_4.mp4");
        videoUrls.addAll(Arrays.asList("https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_5.mp4",
                "https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_6.mp4",
                "https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_7.mp4",
                "https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_8.mp4"));
        videoUrls.addAll(Arrays.asList("https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_9.mp4",
                "https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_10.mp4",
                "https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_11.mp4",
                "https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_12.mp4"));
        videoUrls.addAll(Arrays.asList("https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_13.mp4",
                "https://s27.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_14.mp4",
                "https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_15.mp4",
                "https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_16.mp4"));
        videoUrls.addAll(Arrays.asList("https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_17.mp4",
                "https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_18.mp4",
                "https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_19.mp4",
                "https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_20.mp4"));
        videoUrls.addAll(Arrays.asList("https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_21.mp4",
                "https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_22.mp4",
                "https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_23.mp4",
                "https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_24.mp4"));
        videoUrls.addAll(Arrays.asList("https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_25.mp4",
                "https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_26.mp4",
                "https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_27.mp4",
                "https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_28.mp4"));
        videoUrls.addAll(Arrays.asList("https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_29.mp4",
                "https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_30.mp4",
                "https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_31.mp4",
                "https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_32.mp4"));
        videoUrls.addAll(Arrays.asList("https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_33.mp4",
                "https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_34.mp4",
                "https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_35.mp4",
                "https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_36.mp4"));
        videoUrls.addAll(Arrays.asList("https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_37.mp4",
                "https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_38.mp4",
                "https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_39.mp4",
                "https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_40.mp4"));
        videoUrls.addAll(Arrays.asList("https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_41.mp4",
                "https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_42.mp4",
                "https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_43.mp4",
                "https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_44.mp4"));
        videoUrls.addAll(Arrays.asList("https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_45.mp4",
                "https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_46.mp4",
                "https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_47.mp4",
                "https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_48.mp4"));
        videoUrls.addAll(Arrays.asList("https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_49.mp4",
                "https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_50.mp4",
                "https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_51.mp4",
                "https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_52.mp4"));
        videoUrls.addAll(Arrays.asList("https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_53.mp4",
                "https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_54.mp4",
                "https://s27.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_55.mp4",
                "https://s27.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_56.mp4"));
        videoUrls.add("https://s27.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_57.mp4");
        videoUrls.add("https://s5.uupload.ir/files/sample_user/sample_album/real_draw_new/draw_53.mp4");

        videoPlayer = findViewById(R.id.videoPlayer);
        ImageView imageFullScreen = findViewById(R.id.imageFullScreen);
        ImageView image_back = findViewById(R.id.image_back);
        titleText = findViewById(R.id.titleText);
        subtitleText = findViewById(R.id.subtitleText);
        captionText = findViewById(R.id.captionText);

        // The font is a static held by FruitApplication; TextView accepts a null typeface and then
        // falls back to its default.
        titleText.setTypeface(FruitApplication.persianFont);
        subtitleText.setTypeface(FruitApplication.persianFont);
        captionText.setTypeface(FruitApplication.persianFont);

        // EdgeToEdge lets the window draw behind the system bars, which is why the listener below
        // pads the content view back in.
        EdgeToEdge.enable(this);
        // Pad the content so it stays clear of the status and navigation bars
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), (view, windowInsets) -> {
            Insets statusBars = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());
            Insets navigationBars = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
            // Values are in pixels: with a 63 px status bar and a 48 px navigation bar in
            // portrait, the root gets top padding 63 and bottom padding 48, plus any side insets
            // the status bar reports.
            view.setPadding(statusBars.left, statusBars.top, statusBars.right, navigationBars.bottom);
            // Returning CONSUMED stops these insets from reaching child views, so only the root is
            // padded and no child pads itself a second time.
            return WindowInsetsCompat.CONSUMED;
        });

        // The listener is built with 3 here, and the other video screens pass other numbers.
        // initialize runs asynchronously, and the loadAd call below is made without waiting for
        // its callback.
        MobileAds.initialize(this, new AdsInitListener(3));
        bannerAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);

        LinearLayout linearAds = findViewById(R.id.linearAds);
        // INVISIBLE hides the row but keeps its space in the layout, unlike GONE, so the layout
        // keeps the same size whether or not the row is showing.
        linearAds.setVisibility(View.INVISIBLE);

        // fileName is appended as text, so "12" looks up t_english12 and a null index looks up
        // t_englishnull. getIdentifier returns 0 when no such string exists.
        int resourceId = getResources().getIdentifier("t_english" + fileName, "string", FruitApplication.packageName);
        // getIdentifier uses this activity's resources, while getString uses
        // FruitApplication.resources. A result of 0 makes getString throw
        // Resources.NotFoundException, and this line sits outside the try block below.
        titleText.setText(FruitApplication.resources.getString(resourceId));

        // A null or non-numeric fileName throws NumberFormatException, and a value outside 1..58
        // throws IndexOutOfBoundsException. Both are caught, and playback then uses whatever
        // currentVideoUrl already held.
        try {

            // Example: "12" parses to 12, and minus 1 gives index 11, which holds the draw_12 URL;
            // "1" gives index 0, which holds draw_1.
            currentVideoUrl = videoUrls.get((Integer.parseInt(fileName) - 1));

        } catch (Exception ex) {
            // fillInStackTrace only records the current stack into the exception; nothing is
            // logged or shown, so a bad fileName fails silently.
            ex.fillInStackTrace();
        }

        // The empty map passes no extra entries with the source. The URL is loaded over the
        // network, so playback needs a connection.
        videoPlayer.setSource(currentVideoUrl, new HashMap<>());
        // Playback starts on its own once the player is ready, with no tap needed.
        videoPlayer.setPlayWhenReady(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Finishing in onStop means that leaving the screen destroys it, whether through the home
        // button, another activity on top, or the screen turning off. Coming back then shows the
        // previous screen, and a new visit runs onCreate again.
        this.finish();
    }

}
