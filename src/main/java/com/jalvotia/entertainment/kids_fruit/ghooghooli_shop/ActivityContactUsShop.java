/*
 * Shows a fullscreen, portrait-locked contact screen with two buttons. One opens a fixed profile
 * address through a VIEW intent, and the other passes this activity to the application-wide share
 * routine.
 */
package com.jalvotia.entertainment.kids_fruit.ghooghooli_shop;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.R;

public class ActivityContactUsShop extends AppCompatActivity {

    public Button directContactButton;
    public Button shareButton;

    /**
     * Wraps a fixed web address in an ACTION_VIEW intent, so the system picks whichever installed
     * app or browser is registered for that address.
     */
    public void openTelegram() {

        // Open Telegram
        String url = "https://telegram.me/example_user";
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(i);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The title feature and fullscreen flag are applied before setContentView, because window
        // features have to be requested before the content view is installed.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Keeps the display awake for as long as this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.shop_activity_contact_us_shop);

        // Init Widgets
        directContactButton = findViewById(R.id.btnDirectContact);
        shareButton = findViewById(R.id.btnShare);

        // Contact via Telegram
        directContactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open Telegram account page
                openTelegram();
            }
        });

        // Share App
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share App
                FruitApplication.instance.shareApp(ActivityContactUsShop.this);
            }
        });

    }

}
