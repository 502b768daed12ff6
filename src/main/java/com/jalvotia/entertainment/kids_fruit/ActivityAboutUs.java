/*
 * Builds an about screen. It calls the base activity's setup and locale methods, inflates the
 * layout, enables edge-to-edge drawing and attaches a system-bar insets listener to the content
 * root. It then finds each view it uses and hides the second row, the hidden layout and the title.
 * The rating row stays invisible but keeps its space. It sets the version, description and
 * developer texts and wires clicks: the website text gets its own AboutUsClickListener built with
 * 0, and one instance built with 1 is shared by the email, share and row views. Back presses go to
 * a ScreenBackCallback registered against this activity.
 */
package com.jalvotia.entertainment.kids_fruit;

import app.ui2.SystemBarInsetsListener;

import androidx.core.view.ViewCompat;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import callbacks.ScreenBackCallback;
import androidx.activity.EdgeToEdge;

import app.ui2.AboutUsClickListener;
import app.ui2.BaseActivity;

public class ActivityAboutUs extends BaseActivity {
    public static final int INITIAL_STATE = 0;
    public TextView emailText;
    public TextView descriptionText;
    public TextView developerNameText;
    public TextView firstLabel;
    public TextView secondLabel;
    public TextView thirdLabel;
    public ImageView firstIcon;
    public ImageView secondIcon;
    public ImageView thirdIcon;
    public ImageView emailIcon;
    public ImageView shareIcon;
    public LinearLayout ratingLayout;
    public LinearLayout firstLayout;
    public LinearLayout secondLayout;
    public LinearLayout thirdLayout;
    public LinearLayout hiddenLayout;
    public TextView titleText;
    public TextView versionText;
    public TextView websiteText;

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both calls run before setContentView, so they act before the layout is inflated.
        setupUi();
        setLocale();
        setContentView(R.layout.layout_default_about_us);
        EdgeToEdge.enable(this);

        // android.R.id.content is the framework container that holds the inflated layout, so the
        // insets listener covers the whole screen content.
        final View rootView = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SystemBarInsetsListener(13));
        titleText = findViewById(R.id.titleText);
        TextView whatsText = findViewById(R.id.whatsText);
        developerNameText = findViewById(R.id.developerNameText);
        websiteText = findViewById(R.id.websiteText);
        TextView directorName = findViewById(R.id.directorName);
        descriptionText = findViewById(R.id.descriptionText);
        versionText = findViewById(R.id.versionText);
        emailText = findViewById(R.id.emailText);
        ImageView backIcon = findViewById(R.id.backIcon);
        emailIcon = findViewById(R.id.emailIcon);
        ratingLayout = findViewById(R.id.ratingLayout);
        hiddenLayout = findViewById(R.id.hiddenLayout);
        shareIcon = findViewById(R.id.shareIcon);
        firstLayout = findViewById(R.id.firstLayout);
        secondLayout = findViewById(R.id.secondLayout);
        thirdLayout = findViewById(R.id.thirdLayout);
        firstIcon = findViewById(R.id.firstIcon);
        secondIcon = findViewById(R.id.secondIcon);
        thirdIcon = findViewById(R.id.thirdIcon);
        firstLabel = findViewById(R.id.firstLabel);
        secondLabel = findViewById(R.id.secondLabel);
        thirdLabel = findViewById(R.id.thirdLabel);

        // Passing the activity as lifecycle owner makes the dispatcher remove this callback once
        // the activity is destroyed.
        ScreenBackCallback backCallback = new ScreenBackCallback(2, this);
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        // secondLayout still gets the shared click listener below, but its clicks cannot reach the
        // user while it stays GONE.
        secondLayout.setVisibility(View.GONE);
        hiddenLayout.setVisibility(View.GONE);
        titleText.setVisibility(View.GONE);

        // INVISIBLE rather than GONE keeps the rating row's space in the layout.
        ratingLayout.setVisibility(View.INVISIBLE);
        // Joins the localized version string, a space and the literal 104. A resource value of V
        // gives "V 104".
        versionText.setText(getString(R.string.version) + " " + 104);
        descriptionText.setText(getString(R.string.description));
        developerNameText.setText("Sample Developer");

        websiteText.setOnClickListener(new AboutUsClickListener(this, 0));
        // This single instance is reused for all twelve views wired below, so they share one
        // listener object.
        AboutUsClickListener contactListener = new AboutUsClickListener(this, 1);
        emailIcon.setOnClickListener(contactListener);
        emailText.setOnClickListener(contactListener);
        shareIcon.setOnClickListener(contactListener);

        firstLayout.setOnClickListener(contactListener);
        secondLayout.setOnClickListener(contactListener);
        thirdLayout.setOnClickListener(contactListener);
        firstIcon.setOnClickListener(contactListener);
        secondIcon.setOnClickListener(contactListener);
        thirdIcon.setOnClickListener(contactListener);
        firstLabel.setOnClickListener(contactListener);
        secondLabel.setOnClickListener(contactListener);
        thirdLabel.setOnClickListener(contactListener);
    }
}
