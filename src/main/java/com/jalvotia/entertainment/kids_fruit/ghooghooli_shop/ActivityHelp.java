/*
 * Shows the help screen and saves whether its checkbox is ticked under the 'readhelp' preference.
 * BaseActivity.loadUserPrefs reads that value back to pre-tick the box on the next visit. Both
 * on-screen back controls call onBackPressed, so the flag is saved whichever control closes the
 * screen.
 */
package com.jalvotia.entertainment.kids_fruit.ghooghooli_shop;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.jalvotia.entertainment.kids_fruit.R;

public class ActivityHelp extends BaseActivity
{
    public CheckBox readCheckBox;
    public ImageView backImage;
    public Button backButton2;

    /**
     * Writes the flag before finishing. It relies on prefsEditor, which exists only after
     * loadUserPrefs has run in onCreate. apply() stores the value asynchronously, so leaving the
     * screen is not delayed.
     */
    @Override
    public void onBackPressed()
    {
        if(readCheckBox.isChecked())
            prefsEditor.putBoolean("readhelp",true).apply();
        else
            prefsEditor.putBoolean("readhelp",false).apply();

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.shop_activity_help);

        readCheckBox = findViewById(R.id.checkbox);
        backImage = findViewById(R.id.img_back);
        backButton2 = findViewById(R.id.btn_back);

        // Must run after the views are found and before the check below, because readHelp is only
        // filled in by this call.
        loadUserPrefs();
        // The box is only ever ticked here and never cleared, so a false flag leaves the layout's
        // default state.
        if(readHelp)
            readCheckBox.setChecked(true);

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        backButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
