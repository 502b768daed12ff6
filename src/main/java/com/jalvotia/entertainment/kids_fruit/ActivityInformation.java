/*
 * Shows one numbered information page. The static page number picks a background colour from a
 * four-step cycle and a string resource whose dashes become line breaks. Language-dependent fonts
 * are then applied, and the home, caption and menu views share one click listener. The page number
 * must be assigned before the activity starts, since onCreate parses it with no fallback.
 */
package com.jalvotia.entertainment.kids_fruit;

import app.ui2.SystemBarInsetsListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import app.ui2.BaseActivity;

import clicks.ScreenClickListener;

public class ActivityInformation extends BaseActivity {

    /**
     * Read as a decimal integer and appended to a resource name in onCreate; a null or non-numeric
     * value makes Integer.parseInt throw before anything is shown.
     */
    public static String pageNumber;
    public ImageView homeButton, menuButton;
    public TextView titleText, infoText, captionText;
    public RelativeLayout colorLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both calls run before setContentView, so whatever they configure is already in place
        // when the layout is inflated.
        setupUi();
        setLocale();
        setContentView(R.layout.activity_information);
        EdgeToEdge.enable(ActivityInformation.this);
        View rootView = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SystemBarInsetsListener(19));
        titleText = findViewById(R.id.tv_title);
        ImageView infoImage = findViewById(R.id.iv_replay);
        infoText = findViewById(R.id.tv_information);
        titleText = findViewById(R.id.tv_title);
        colorLayout = findViewById(R.id.ll_color_layout);
        captionText = findViewById(R.id.tv_caption);
        homeButton = findViewById(R.id.iv_home);
        LinearLayout homeLayout = findViewById(R.id.ll_home);
        menuButton = findViewById(R.id.iv_menu);
        LinearLayout menuLayout = findViewById(R.id.ll_controls);


        if (FruitApplication.language.equals("fa")) {
            titleText.setTypeface(FruitApplication.shabnamFont);
            captionText.setTypeface(FruitApplication.shabnamFont);
        }
        // Background colour cycles every four pages
        switch ((Integer.parseInt(pageNumber) - 1) % 4) {
            // Example: page 6 gives (6-1)%4 = 1, yellow; page 0 gives -1 because Java's remainder
            // keeps the sign, so it matches no case and the layout's own background stays.
            case 0:
                colorLayout.setBackgroundResource(R.drawable.introduce_background_red);
                break;
            case 1:
                colorLayout.setBackgroundResource(R.drawable.introduce_background_yellow);
                break;
            case 2:
                colorLayout.setBackgroundResource(R.drawable.introduce_background_orange);
                break;
            case 3:
                colorLayout.setBackgroundResource(R.drawable.introduce_background_green);
                break;
        }

        // For page 3 the name looked up is t_information3; getIdentifier returns 0 when no such
        // string exists, and getString(0) then throws Resources.NotFoundException.
        int stringResCode = getResources().getIdentifier("t_information" + pageNumber, "string", FruitApplication.packageName);
        String additionalText = FruitApplication.resources.getString(stringResCode);
        infoText.setText(additionalText.replace('-', '\n'));
        // This runs after the Persian check, so the title's final typeface is this one in both
        // languages, and only the caption keeps the Persian font.
        titleText.setTypeface(FruitApplication.lalehFont);
        infoText.setLineSpacing(1.0f, 2.0f);

        ScreenClickListener clickListener = new ScreenClickListener(2, ActivityInformation.this);

        homeButton.setOnClickListener(clickListener);
        captionText.setOnClickListener(clickListener);
        menuButton.setOnClickListener(clickListener);


        loadAds();
    }

}
