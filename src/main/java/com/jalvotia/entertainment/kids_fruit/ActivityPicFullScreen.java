/*
 * Shows one picture full screen: entry imageIndex of the base class's imageUrls, loaded with
 * Picasso. imageIndex and currentPicName are static, so imageIndex must be set before onCreate
 * runs, and the chosen path stays readable after the screen closes. onCreate may show a notice
 * dialog, attaches ScreenClickListener code 9 to the picture, loads ads and starts
 * FruitApplication.popAnimation with an AnimationCompletionListener holding pushAnimation.
 * onDestroy detaches that listener, and Back stops FruitApplication sound first.
 */
package com.jalvotia.entertainment.kids_fruit;

import app.ui2.SystemBarInsetsListener;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import clicks.ScreenClickListener;
import com.squareup.picasso.Picasso;

import app.ui2.AnimationCompletionListener;
import app.ui2.BaseActivity;
import app.ui2.SharedClickHandler;

import java.util.Objects;

public class ActivityPicFullScreen extends BaseActivity {

    /**
     * Path of the shown picture, "-" until onCreate reads it from imageUrls.
     */
    public static String currentPicName = "-";
    /**
     * Read only in onCreate, so changing it while the screen is open has no effect on the shown
     * picture.
     */
    public static int imageIndex;
    public ImageView picView;

    @Override
    public final void onBackPressed() {
        FruitApplication.stopSound();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupUi();

        setLocale();
        setContentView(R.layout.activity_pic_full_screen);

        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), new SystemBarInsetsListener(28));

        picView = findViewById(R.id.imageViewPic);
        final LinearLayout mainLayout = findViewById(R.id.linearLayoutMain);
        // imageUrls must be filled before entry imageIndex is read on the next line; the cast
        // expects that entry to be a String.
        this.loadImageUrls();
        currentPicName = (String) this.imageUrls.get(ActivityPicFullScreen.imageIndex);
        SharedPreferences prefs = getSharedPreferences("ACTIVITYFULLPIC", MODE_PRIVATE);
        boolean showDialog = prefs.getBoolean("SHOWDIALOG", true);
        if (showDialog) {
            String messageText = getResources().getString(R.string.textViewMessage_you_can_access_the_following_content_in_the_upcoming_months);


            final Dialog dialog = new Dialog(this);
            dialog.setCancelable(true);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // requireNonNull throws NullPointerException if the dialog has no window.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_package);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();

            TextView textViewTitle = dialog.findViewById(R.id.textViewTitle);
            TextView buttonNo = dialog.findViewById(R.id.buttonNo);
            ImageView positiveImageView = dialog.findViewById(R.id.imageViewIcon);
            positiveImageView.setImageResource(R.drawable.ok);

            textViewTitle.setTypeface(FruitApplication.persianFont);
            buttonNo.setTypeface(FruitApplication.persianFont);
            textViewTitle.setText(messageText);


            // Only the No button gets a handler, SharedClickHandler code 6 with the dialog; a
            // cancel or an outside touch just dismisses.
            buttonNo.setOnClickListener(new SharedClickHandler(this, 6, dialog));
        }

        picView.setOnClickListener(new ScreenClickListener(9, this));

        loadAds();

        Animation popAnim = FruitApplication.popAnimation;
        Animation pushAnim = FruitApplication.pushAnimation;

        // popAnim is a shared object from FruitApplication, so setting the listener here replaces
        // whatever listener another screen left on it.
        picView.startAnimation(popAnim);
        popAnim.setAnimationListener(new AnimationCompletionListener(this, pushAnim, 1));

        // The placeholder colour shows until loading finishes; the catch only logs exceptions
        // thrown while building the request, so the screen stays open without a picture.
        try {
            Picasso.get().load(currentPicName).placeholder(R.color.placeholder).into(picView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The shared animation outlives this screen, so it must not keep its listener.
        FruitApplication.popAnimation.setAnimationListener(null);
    }
}
