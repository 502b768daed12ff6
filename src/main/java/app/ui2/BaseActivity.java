/*
 * Abstract activity that gives each screen shared setup and helpers. setupUi requests a title-less
 * portrait window and loads three animations and a bold font, so it must run before the content
 * view is set. loadAds looks up the banner by id, so it must run after the content view. setLocale
 * chooses "fa" or "en" from the device locale, stores it here and in FruitApplication.language,
 * and updates the resource configuration. playSound keeps at most one MediaPlayer in player,
 * releasing the old one first. The class also shows a message dialog and fills a fixed list of
 * image URLs.
 */
package app.ui2;

import android.media.AudioManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity {

    //------- Core Context -------
    public static final int INDEX;
    /**
     * Holds the player from the most recent playSound call; playSound releases and replaces it.
     */
    public MediaPlayer player;

    //------- Adapters / Views -------
    public InterstitialAd interstitialAd;

    //------- Collections -------
    public final ArrayList items = new ArrayList<>();
    /**
     * Unlike the other lists this field is not final, so it can be swapped for another list.
     */
    public ArrayList selectedItems = new ArrayList<>();
    public final ArrayList records = new ArrayList<>();
    public final ArrayList imageUrls = new ArrayList<>();
    public final ArrayList extras = new ArrayList<>();

    //------- Strings / language -------
    public String language = "en";

    //------- Primitives / UI -------
    public ProgressDialog progressDialog;

    static {
        // Always 0. AdsInitListener index 8 reads this field.
        INDEX = 0;
    }

    /*
     * Dialog Message through the application
     * */

    /*
     * Displays a message dialog with an icon
     */
    public void showMessageDialog(String text) {
        // The dialog is cancellable by back press and by touching outside it.
        String title = text;
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(true);
        // getWindow can return null, hence the check. The transparent background lets the layout
        // draw its own shape.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A window feature must be requested before setContentView, so this order cannot be
        // swapped.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(2131558510);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // The views are looked up after show(); this still works because setContentView has
        // already inflated the layout.
        TextView messageText = dialog.findViewById(R.id.tv_message_view);
        ImageView messageIcon = dialog.findViewById(R.id.imgIcon);
        messageIcon.setImageResource(2131231178);

        // The Persian font is applied whatever language is active.
        messageText.setTypeface(FruitApplication.persianFont);

        messageText.setText(title);
    }

    public Animation clickAnimation;
    public Animation selectAnimation;
    public Animation bounceAnimation;
    public Typeface typeface;


    public void setupUi() {
        // Must be called before the activity's content view is set, or requesting the feature
        // fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        clickAnimation = AnimationUtils.loadAnimation(getBaseContext(), 2130772023);
        bounceAnimation = AnimationUtils.loadAnimation(getBaseContext(), 2130772030);
        selectAnimation = AnimationUtils.loadAnimation(getBaseContext(), 2130772024);

        // createFromAsset throws a RuntimeException if the font file is not found in assets.
        typeface = Typeface.createFromAsset(getAssets(), "fonts/iranSansBold.ttf");
    }


    /*
     * Sound Process through the application
     * */

    public final void playSound(String name, boolean repeat) {
        // Releasing the old player first frees its native resources, so only one player is held at
        // a time.
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
        // name must be an existing raw resource. getIdentifier returns 0 for an unknown name, and
        // create then returns null.
        this.player = MediaPlayer.create(getApplicationContext(),
                getResources().getIdentifier(name, "raw", getPackageName())
        );
        // The music stream makes playback follow the media volume.
        this.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // repeat chooses the completion listener: TrackCompletionListener for this sound name, or
        // PlayerReleaseListener otherwise.
        if (repeat) {
            // In repeat mode TrackCompletionListener receives this activity and the same name.
            this.player.setOnCompletionListener(new TrackCompletionListener(this, name));
        } else {
            this.player.setOnCompletionListener(new PlayerReleaseListener(0));
        }
        this.player.setOnPreparedListener(new PlayOnPreparedListener());
    }

    /*
     * Fills the list of full-size image URLs
     * */
    public final void loadImageUrls() {
        // Adds 57 URLs, numbered 1 to 57, without clearing the list first. A second call therefore
        // leaves 114 entries with each URL twice.
        ArrayList<String> imageUrls = this.imageUrls;

        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_1.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_2.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_3.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_4.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_5.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_6.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_7.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_8.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_9.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_10.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_11.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_12.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_13.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_14.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_15.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_16.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_17.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_18.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_19.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_20.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_21.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_22.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_23.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_24.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_25.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_26.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_27.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_28.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_29.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_30.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_31.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_32.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_33.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_34.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_35.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_36.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_37.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_38.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_39.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_40.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_41.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_42.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_43.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_44.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_45.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_46.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_47.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_48.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_49.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_50.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_51.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_52.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_53.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_54.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_55.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_56.jpg");
        imageUrls.add("https://s21.uupload.ir/files/sample_user/sample_app/pic_full_new/pfull_57.jpg");
    }

    /*
     * Set Language in application
     * */
    public final void setLocale() {
        int appCode = FruitApplication.appCode;
        // Only a default locale of "fa" selects Persian. Any other, such as "de", falls back to
        // "en".
        if (Locale.getDefault().getLanguage().equals("fa")) {
            this.language = "fa";
        } else {
            this.language = "en";
        }
        // The static copy is what BalloonTask reads to choose English or Persian tag strings.
        FruitApplication.language = this.language;
        Configuration configuration = getResources().getConfiguration();
        Locale locale = new Locale(this.language);
        configuration.locale = locale;
        // updateConfiguration applies the locale to this Resources object, so strings looked up
        // through it afterwards resolve for the chosen language.
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    public AdView adView;

    public void loadAds() {
        // Ad SDK initialisation reports to AdsInitListener mode 8.
        MobileAds.initialize(this, new AdsInitListener(8));
        // Returns null if the current layout has no adView, and loadAd on the next line then
        // throws.
        this.adView = findViewById(R.id.adView);
        this.adView.loadAd(new AdRequest.Builder().build());
        // AdListenerAdapter mode 3 receives the banner's ad events.
        this.adView.setAdListener(
                new AdListenerAdapter(3)
        );
    }
}
