/*
 * Shows one item of a numbered set, picked by the static levelKey, as a title, a subtitle and a
 * picture whose resources are looked up by name (t_persianN, t_englishN, p_N). onCreate inflates
 * the layout, binds the views, sends clicks from all seven views to one ScreenClickListener, then
 * calls showLevel and loadAds. showLevel needs the views to be bound first. Helper methods check
 * for a downloaded .mp4 under external storage, test for an internet-capable network and show a
 * message dialog with one close button. Back navigation finishes the screen and posts an
 * ActionRunner one second later.
 */
package com.jalvotia.entertainment.kids_fruit;

import app.runner.ActionRunner;

import app.ui2.SystemBarInsetsListener;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import clicks.ScreenClickListener;

import app.ui2.BaseActivity;

import java.io.File;

public class ActivityKinderGarten extends BaseActivity {
	 public ImageView nextButtonImage, prevButtonImage;
    public static boolean isReady = false;
    /**
     * Static, so it is shared by every instance. showLevel appends it to resource names, so "1"
     * selects t_persian1, t_english1 and p_1.
     */
    public static String levelKey = "1";
    public TextView titleView;
    public TextView subtitleView;
    public TextView labelView;
    public ImageView iconView;
    /**
     * Set as a side effect of hasDownloadedVideo to the English name of the last id it checked.
     */
    public String englishName;
    public LinearLayout bannerLayout;

    @Override
    public final void showMessageDialog(String message) {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.dialog_message);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The body and close views are looked up after show(). The content view was set before
        // that, so both already exist in the dialog.
        TextView messageBody = dialog.findViewById(R.id.popupBody);

        ImageView closeButton = dialog.findViewById(R.id.buttonClose);
        closeButton.setImageResource(R.drawable.ic_alert_b);
       messageBody.setTypeface(FruitApplication.persianFont);
        messageBody.setText(message);

    }
    /**
     * Builds <external storage>/<videoDirectory>/<English name>.mp4 and reports whether that file
     * exists. For videoDirectory "v" and id "3" it checks .../v/ plus the text of t_english3 plus
     * ".mp4". If there is no t_english string for the id, getIdentifier returns 0 and getString
     * throws Resources.NotFoundException.
     */
    public final boolean hasDownloadedVideo(String videoDirectory, String id)
    {
        final String path
               = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +
               videoDirectory + "/";
        int resId = getResources().getIdentifier("t_english"+id, "string", FruitApplication.packageName);
        englishName = FruitApplication.resources.getString(resId);
        return new File(path + englishName + ".mp4").exists();
    }
    /**
     * Shows item levelKey: its Persian and English names and its picture.
     */
    public final void showLevel() {
        // These calls are given resource ids, not strings, so the views show the value of the
        // named resource.
        titleView.setText(FruitApplication.resources.getIdentifier("t_persian" + levelKey, "string", FruitApplication.packageName));
        subtitleView.setText(FruitApplication.resources.getIdentifier("t_english" + levelKey, "string", FruitApplication.packageName));
        iconView.setImageResource(FruitApplication.resources.getIdentifier("p_" + levelKey, "drawable", FruitApplication.packageName));
    }
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The no-argument Handler uses the current thread's looper, so the runner fires about one
        // second after finish() has been requested.
        new Handler().postDelayed(new ActionRunner(this, this), 1000L);
        finish();
    }
    /**
     * Returns true only when there is an active network whose capabilities include INTERNET. A
     * missing ConnectivityManager, no active network or null capabilities all give false.
     */
    public final boolean isNetworkConnected() {
        final ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {
            final Network activeNetwork = cm.getActiveNetwork();
            if (activeNetwork != null) {
                final NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(activeNetwork);
                return networkCapabilities != null && (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET));
            }
        }
        return false;
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      // setupUi and setLocale run before setContentView, so the layout is inflated after both have
      // run.
      setupUi();
       setLocale();
      setContentView(R.layout.activity_kidergarden_0f);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), new SystemBarInsetsListener(21));
        FruitApplication.stopSound();
     LinearLayout title = findViewById(R.id.titleLayout);
       titleView = findViewById(R.id.farsiText);
        subtitleView = findViewById(R.id.englishText);
        labelView = findViewById(R.id.textPersian);
        iconView = findViewById(R.id.kidergardenPicture);
        bannerLayout = findViewById(R.id.backgroundUnder);
        prevButtonImage = findViewById(R.id.previousButton);
        nextButtonImage = findViewById(R.id.nextButton);
        // The result of this check is not used.
        FruitApplication.language.equals("en");

        // A single listener instance, created with mode 4, serves all seven views below.
        ScreenClickListener listener = new ScreenClickListener(4, this);
        titleView.setOnClickListener(listener);
        subtitleView.setOnClickListener(listener);
        prevButtonImage.setOnClickListener(listener);
        nextButtonImage.setOnClickListener(listener);
        labelView.setOnClickListener(listener);
        iconView.setOnClickListener(listener);
        bannerLayout.setOnClickListener(listener);
        // Runs after the views are bound; an earlier call would reach null view fields.
        showLevel();
        loadAds();
    }
}
