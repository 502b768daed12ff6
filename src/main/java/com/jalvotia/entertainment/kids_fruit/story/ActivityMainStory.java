/*
 * Hosts the story section. onCreate binds the header, shop and share views, reloads
 * FruitApplication's data store and then shows MainActivityFragment in R.id.content_frame through
 * showFragment. showFragment replaces the fragment in that frame and records it on the back stack.
 * headerText and mainImage are static so that fragments such as FragmentPages can set the header
 * title and main image directly; they hold the views from the latest onCreate. shopUrl is a shared
 * static string that the shop click handler opens only when it contains "http".
 */
package com.jalvotia.entertainment.kids_fruit.story;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.jalvotia.entertainment.kids_fruit.BaseActivityM;
import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.R;

public class ActivityMainStory extends BaseActivityM {
    public ImageView headerImage, shopImage;
    public LinearLayout adContainer, shopContainer;
    public TextView shopText;
    public static TextView headerText;
    public static ImageView mainImage;
    public static String shopUrl = "";
    public Fragment currentFragment;

    /**
     * Clears FruitApplication.isBackPressed, because moving forward is not a back press. A null
     * fragment does nothing. The tag names both the fragment and its back-stack entry, which lets
     * FragmentIndex and FragmentPages read it back through
     * findFragmentById(R.id.content_frame).getTag(). The tag must be non-null because equals is
     * called on it.
     */
    public void showFragment(Fragment fragment, String tag) {
        FruitApplication.isBackPressed = false;
        if (fragment != null) {
            currentFragment = fragment;
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // The "Main" tag gets only enter and exit animations, so popping back to it runs none.
            // Other tags set the same slide pair for pop transitions too.
            if (tag.equals("Main")) {
                fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.slide_out_right);
            } else {
                fragmentTransaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            }
            fragmentTransaction.replace(R.id.content_frame, currentFragment, tag);
            // Every shown fragment is added to the back stack, "Main" included, so a back press
            // from the first screen pops it as well.
            fragmentTransaction.addToBackStack(tag);
            fragmentTransaction.commit();

        }

    }


    /**
     * The flag is set and the story sound is stopped before the default back handling. Any exception from
     * the lookup that follows ends the activity.
     */
    @Override
    public void onBackPressed() {
        FruitApplication.isBackPressed = true;
        FruitApplication.stopSound();
        super.onBackPressed();
        try {
            // The name itself is not used; the call only checks that an entry remains after the
            // pop. With two entries left it reads index 1 and nothing more happens. With none left
            // the index is -1 and the call throws.
            getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
        } catch (Exception ex) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindowAndAnimations();
        applyLocale();
        setContentView(R.layout.activity_main_story);
        headerText = findViewById(R.id.txtHeader);

        headerImage = findViewById(R.id.imgHeader);
        adContainer = findViewById(R.id.lnrAdmob);

        headerText = findViewById(R.id.txtHeader);
        shopText = findViewById(R.id.txtShop);
        headerImage = findViewById(R.id.imgHeader);
        shopImage = findViewById(R.id.imgShop);
        mainImage = findViewById(R.id.imgMain);
        shopContainer = findViewById(R.id.lnrShop);
        // One listener serves the share view and both shop views, switching on the clicked view's
        // id. Each click first plays FruitApplication.flipAnimation on the view.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(FruitApplication.flipAnimation);
                switch (view.getId()) {
                    case R.id.imgShare:
                        FruitApplication.instance.shareApp(ActivityMainStory.this);
                        break;
                    case R.id.txtShop:
                    case R.id.imgShop:
                        // A shopUrl without "http", such as the initial empty string, makes a shop
                        // click do nothing.
                        if (shopUrl.contains("http"))
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(shopUrl)));
                        break;
                }
            }
        };
        shopImage.setOnClickListener(onClickListener);
        shopText.setOnClickListener(onClickListener);
        findViewById(R.id.imgShare).setOnClickListener(onClickListener);
        // FragmentIndex and FragmentPages read FruitApplication.dataStore when they create their
        // views, so it is reloaded before the first fragment is shown.
        FruitApplication.reloadDataStore();
        // Forces left-to-right layout on the whole window whatever the locale.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        showFragment(new MainActivityFragment(), "Main");
        initBannerAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.story_menu_main, menu);
        // Returning true makes the inflated menu shown.
        return true;
    }


}
