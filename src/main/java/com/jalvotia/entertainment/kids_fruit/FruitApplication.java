/*
 * Application subclass that keeps process-wide state in static fields for every screen: the
 * context and resources, fonts, preloaded animations, screen size, language, one shared
 * MediaPlayer and the story book's state. onCreate assigns the context and resources first. It
 * then sets the app code, the text font from default preferences, the animations, the system
 * services, the fixed fonts and the display size, so these statics hold values only after it has
 * run. playSound, playClip and stopSound all work on the same mediaPlayer, releasing the previous
 * player before going on. The instance methods open the store page, a fixed web profile, the pin
 * screen or the share chooser.
 */
package com.jalvotia.entertainment.kids_fruit;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.jalvotia.entertainment.kids_fruit.lock_screen.PinViewActivity;

import app.fruit.FruitDatabaseHelper;
import app.ui2.PlayOnPreparedListener;
import app.ui2.PlayerReleaseListener;
import app.ui2.SoundCompletionListener;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import java.io.IOException;

public class FruitApplication extends Application {

    /**
     * Only one player exists at a time: every play or stop method releases it and sets it to null
     * before replacing it.
     */
    public static MediaPlayer mediaPlayer;
    public static FruitApplication instance;

    public static Context appContext;
    public static Resources resources;

    public static String language = "fa";
    public static String packageName;

    public static Typeface comicFont = null;
    public static Typeface persianFont = null;
    public static Typeface lalehFont = null;
    public static Typeface shabnamFont = null;
    public static Typeface titleTypeface = null;
    public static Typeface textTypeface = null;

    public static Animation flipAnimation = null;
    public static Animation popAnimation = null;
    public static Animation pushAnimation = null;
    public static Animation zoomAnimation = null;
    public static Animation blinkAnimation = null;
    public static Animation shakeAnimation = null;
    public static Animation scaleInAnimation = null;
    public static Animation fadeInAnimation = null;
    public static Animation slideUpAnimation = null;
    public static Animation slideDownAnimation = null;
    public static Animation wobbleAnimation = null;
    public static Animation bounceAnimation = null;
    public static Animation fadeOutAnimation = null;
    public static Animation preload27Animation = null;
    public static Animation preload28Animation = null;


    /**
     * Read once, in onCreate, from the default display.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static LayoutInflater layoutInflater;

    public static WindowManager windowManager;
    /**
     * Set in onCreate: 502 when the package name equals the one this class checks, 450 for any
     * other package.
     */
    public static int appCode;

    /**
     * Marked volatile so that a write made on one thread is visible to reads on another.
     */
    public static volatile boolean callScheduled = false;
    public static boolean screenTouched = false;
    public static boolean musicPlaying = false;
    public static boolean recopyDatabase = false;
    public static FruitDatabaseHelper dataStore = null;
    public Display display;

    // The story book's state: the tag of the open index, the sound of the open page and the one
    // playing, the wait dialog shown while a sound loads, the back flag and the last search.
    public static String currentIndexTag;
    public static String currentPath;
    public static String playingPath;
    public static ProgressDialog waitDialog;
    public static boolean isBackPressed;
    public static boolean searchActive;
    public static String searchQuery;
    // The story book's text settings (key_font_type, key_font_size).
    public static String fontType;
    public static int fontSize;

    /**
     * Builds the dialog on the application context and keeps the shown dialog in waitDialog.
     */
    public static void showWaitDialog(String message) {
        waitDialog = ProgressDialog.show(appContext, "", message);
    }

    /**
     * Unlike the switch in onCreate, this accepts any fontType: "BNazanin.ttf" loads
     * "fonts/BNazanin.ttf". A name that has no asset makes createFromAsset throw.
     */
    public static void applyFont() {
        textTypeface = Typeface.createFromAsset(appContext.getAssets(), "fonts/" + fontType);
    }

    /**
     * Builds a helper, lets it ensure the database, then replaces it with a new helper. Each step
     * catches its own IOException. If the first constructor fails, ensureDatabase runs on the
     * earlier dataStore when there is one. If the last constructor fails, dataStore keeps the
     * helper from the first step.
     */
    public static void reloadDataStore() {
        try {
            dataStore = new FruitDatabaseHelper(appContext);
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            if (dataStore != null) dataStore.ensureDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            dataStore = new FruitDatabaseHelper(appContext);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases any current player and resolves rawName to a raw resource id in packageName, which
     * is 0 when no such name exists. It then creates the new player. With loop true, completion
     * goes to a SoundCompletionListener carrying the same name; otherwise it goes to
     * PlayerReleaseListener(1). Any exception is printed and swallowed, and mediaPlayer keeps
     * whatever was last assigned to it.
     */
    public static void playSound(String rawName, boolean loop) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }

            int resID = resources.getIdentifier(rawName, "raw", packageName);
            mediaPlayer = MediaPlayer.create(appContext, resID);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            if (loop)
                mediaPlayer.setOnCompletionListener(new SoundCompletionListener(rawName, 0));
            else
                mediaPlayer.setOnCompletionListener(new PlayerReleaseListener(1));

            mediaPlayer.setOnPreparedListener(new PlayOnPreparedListener());
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Same steps as playSound, but with no looping choice and no try block, so an exception
     * reaches the caller. Completion goes to PlayerReleaseListener(2).
     */
    public static void playClip(String rawName) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        int resID = resources.getIdentifier(rawName, "raw", packageName);
        mediaPlayer = MediaPlayer.create(appContext, resID);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        mediaPlayer.setOnPreparedListener(new PlayOnPreparedListener());
        mediaPlayer.setOnCompletionListener(new PlayerReleaseListener(2));
    }

    /**
     * A null player is skipped, so calling this when nothing is playing, or calling it twice, does
     * nothing more.
     */
    public static void stopSound() {
        try {

            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Passes the base context to the framework and installs MultiDex. attachBaseContext routes
     * through here.
     */
    public final void attachBase(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public final void attachBaseContext(Context base) {
        attachBase(base);
        MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // These statics are assigned first because everything below in onCreate reads appContext or
        // resources.
        appContext = getApplicationContext();
        resources = getResources();
        instance = this;
        Handler h = new Handler();

        // Forces the non-night theme for the whole app, whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        packageName = getPackageName();

        if (packageName.equals("com.jalvotia.entertainment.kids_fruit")) {
            appCode = 502;
        } else {
            appCode = 450;
        }

        String FONTPATH = "BYekan.ttf";
        titleTypeface = Typeface.createFromAsset(appContext.getAssets(), FONTPATH);

        SharedPreferences prefs;
        String fontPath;
        // Font name and size come from the default preferences, not from the file ActivitySettings
        // uses. The size is stored as a string, so a stored value that is not an integer makes
        // parseInt throw here.
        prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
        fontPath = fontType = prefs.getString("key_font_type", "iranSansBold.ttf");
        fontSize = Integer.parseInt(prefs.getString("key_font_size", "22"));

        // Only these three names set textTypeface. Any other stored name leaves it as it was,
        // which is null on a fresh start, until applyFont is called.
        switch (fontPath) {
            case "iranSansBold.ttf":

                textTypeface = Typeface.createFromAsset(appContext.getAssets(), "fonts/iranSansBold.ttf");
                break;

            case "laleh_zar.otf":
                textTypeface = Typeface.createFromAsset(appContext.getAssets(), "fonts/laleh_zar.otf");
                break;


            case "BNazanin.ttf":
                textTypeface = Typeface.createFromAsset(appContext.getAssets(), "fonts/BNazanin.ttf");
                break;

            default:


        }

        // Each animation is loaded once here and shared through the static fields by every screen
        // that uses them.
        flipAnimation = AnimationUtils.loadAnimation(appContext, 2130772046);
        AnimationUtils.loadAnimation(appContext, 2130772048);
        AnimationUtils.loadAnimation(appContext, 2130772040);
        AnimationUtils.loadAnimation(appContext, 2130772043);
        AnimationUtils.loadAnimation(appContext, 2130772032);
        AnimationUtils.loadAnimation(appContext, 2130772039);
        AnimationUtils.loadAnimation(appContext, 2130772042);
        popAnimation = AnimationUtils.loadAnimation(appContext, 2130772079);
        AnimationUtils.loadAnimation(appContext, 2130772033);
        AnimationUtils.loadAnimation(appContext, 2130772034);
        AnimationUtils.loadAnimation(appContext, 2130772081);
        pushAnimation = AnimationUtils.loadAnimation(appContext, 2130772082);
        zoomAnimation = AnimationUtils.loadAnimation(appContext, 2130772091);
        blinkAnimation = AnimationUtils.loadAnimation(appContext, 2130772092);
        AnimationUtils.loadAnimation(appContext, 2130772030);
        AnimationUtils.loadAnimation(appContext, 2130772035);
        AnimationUtils.loadAnimation(appContext, 2130772036);
        AnimationUtils.loadAnimation(appContext, 2130772037);
        AnimationUtils.loadAnimation(appContext, 2130772038);
        AnimationUtils.loadAnimation(appContext, 2130772074);
        shakeAnimation = AnimationUtils.loadAnimation(appContext, 2130772044);
        AnimationUtils.loadAnimation(appContext, 2130772051);
        AnimationUtils.loadAnimation(appContext, 2130772073);
        AnimationUtils.loadAnimation(appContext, 2130772083);
        AnimationUtils.loadAnimation(appContext, 2130772086);
        AnimationUtils.loadAnimation(appContext, 2130772084);
        AnimationUtils.loadAnimation(appContext, 2130772087);
        scaleInAnimation = AnimationUtils.loadAnimation(appContext, 2130772077);
        fadeInAnimation = AnimationUtils.loadAnimation(appContext, 2130772023);
        AnimationUtils.loadAnimation(appContext, 2130772075);
        AnimationUtils.loadAnimation(appContext, 2130771980);
        AnimationUtils.loadAnimation(appContext, 2130772031);
        AnimationUtils.loadAnimation(appContext, 2130772094);
        slideUpAnimation = AnimationUtils.loadAnimation(appContext, 2130772093);
        slideDownAnimation = AnimationUtils.loadAnimation(appContext, 2130772067);
        wobbleAnimation = AnimationUtils.loadAnimation(appContext, 2130772068);
        bounceAnimation = AnimationUtils.loadAnimation(appContext, 2130772041);
        AnimationUtils.loadAnimation(appContext, 2130772049);
        AnimationUtils.loadAnimation(appContext, 2130772080);
        fadeOutAnimation = AnimationUtils.loadAnimation(appContext, 2130772024);
        preload27Animation = AnimationUtils.loadAnimation(appContext, 2130772095);
        preload28Animation = AnimationUtils.loadAnimation(appContext, 2130772096);
        AnimationUtils.loadAnimation(appContext, 2130772047);

        // Both services come from the application context and are kept for all screens.
        windowManager = (WindowManager) appContext.getSystemService(WINDOW_SERVICE);
        layoutInflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        comicFont = Typeface.createFromAsset(getAssets(), "fonts/comic_english.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/BNazanin.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/iranSansLight.ttf");
        persianFont = Typeface.createFromAsset(getAssets(), "fonts/iranSansBold.ttf");
        lalehFont = Typeface.createFromAsset(getAssets(), "fonts/laleh_zar.otf");
        shabnamFont = Typeface.createFromAsset(getAssets(), "fonts/shabnam_bold.ttf");

        // getWidth and getHeight give the pixel size at startup, and this class never updates the
        // two statics afterwards.
        display = windowManager.getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
    }

    /**
     * Checks Wi-Fi, then mobile data, then the active network. It stops with a toast only when all
     * three are missing or not connecting: with Wi-Fi off but mobile connected, it goes straight
     * on to the store intent.
     */
    public final void openMarketPage(String gotoPageName) {

        PackageManager pm = getPackageManager();
        ConnectivityManager network_manager = (ConnectivityManager) appContext.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = network_manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (netInfo == null || !netInfo.isConnectedOrConnecting()) {
            // No Wifi
            netInfo = network_manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (netInfo == null || !netInfo.isConnectedOrConnecting()) {
                // No Wifi and no 3g connection
                netInfo = network_manager.getActiveNetworkInfo();
                if (netInfo == null || !netInfo.isConnectedOrConnecting()) {
                    // No Network At all
                    Toast.makeText(this, getResources().getString(R.string.networkfailt), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        try {
            // The market URI opens the store's detail page for gotoPageName.
            // FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called on the Application,
            // not on an Activity. Any failure, such as no app handling the URI, is only printed.
            Uri uri = Uri.parse("market://details?id=" + gotoPageName);
            Intent gotoMarket = new Intent(Intent.ACTION_VIEW, uri);
            gotoMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(gotoMarket);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * When the checked package is not installed, only a toast is shown; otherwise a fixed profile
     * URL opens in a new task.
     */
    public final void openInstagram() {
        PackageManager pm = getPackageManager();
        //checking whether instagram application has been installed in the device
        boolean isInstalled = isPackageInstalled("com.instagram.android", pm);
        if (!isInstalled)
            Toast.makeText(this, getResources().getString(R.string.noInstagramIssue), Toast.LENGTH_SHORT).show();
        else {

            Uri uri = Uri.parse("https://instagram.com/sample_account");
            Intent gotoMarket = new Intent(Intent.ACTION_VIEW, uri);
            gotoMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(gotoMarket);

        }

    }

    /**
     * The category is passed through a static field on PinViewActivity rather than an intent
     * extra, so it is set before the start. The intent is built with the given activity but
     * started from the application, which is why the new-task flag is added.
     */
    public final void openPinView(Activity _Activity, String category) {
        Intent _Intent = new Intent(_Activity, PinViewActivity.class);
        PinViewActivity.category = category;
        _Intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(_Intent);
    }


    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * case returns false.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The body is the store text, a newline, then the share text. Every '-' in it then becomes a
     * newline, so "a-b" is sent as "a" and "b" on two lines. The chooser is launched from the
     * given activity under the share title.
     */
    public final void shareApp(Activity _Activity) {
        String shareBody = getString(R.string.gotoMarket) + "\n" + getString(R.string.sharetext);

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody.replace('-', '\n'));
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        _Activity.startActivity(Intent.createChooser(sendIntent, getString(R.string.share)));
    }

}
