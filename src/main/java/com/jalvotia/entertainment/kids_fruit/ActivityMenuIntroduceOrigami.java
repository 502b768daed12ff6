/*
 * Shows an origami introduction menu of five image items, all wired to one ScreenClickListener
 * built with code 8 and this activity. onCreate runs setupUi and setLocale, inflates the layout
 * and then looks up the views. showMessageDialog overrides the base version with a cancelable
 * dialog that has no title and a transparent window.
 */
package com.jalvotia.entertainment.kids_fruit;

import app.ui2.SystemBarInsetsListener;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import clicks.ScreenClickListener;

import app.ui2.BaseActivity;

import java.util.Objects;

public class ActivityMenuIntroduceOrigami extends BaseActivity {
    public ImageView menuItemOne, menuItemTwo, menuItemThree, menuItemFour, menuItemFive;
    public String title;

    /**
     * Inflates dialog_message, sets the ok icon, and shows message in
     * FruitApplication.persianFont; requireNonNull throws if the dialog has no window.
     */
    @Override
    public final void showMessageDialog(String message) {
        final Dialog dialog = new Dialog(ActivityMenuIntroduceOrigami.this);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_message);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // These lookups work only because setContentView ran above; the texts are set after
        // show(), while the dialog is already visible.
        TextView textViewTitle = dialog.findViewById(R.id.tv_message_view);

        ImageView positiveImageView = dialog.findViewById(R.id.imgIcon);
        positiveImageView.setImageResource(R.drawable.ok);

        textViewTitle.setTypeface(FruitApplication.persianFont);
        textViewTitle.setText(message);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupUi();

        setLocale();

        setContentView(R.layout.activity_menu_introduce_origami);

        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), new SystemBarInsetsListener(26));

        TextView headerTextView = findViewById(R.id.textViewHeader);
        menuItemOne = findViewById(R.id.imageViewOne);
        menuItemTwo = findViewById(R.id.imageViewTwo);
        menuItemThree = findViewById(R.id.ImageViewThree);
        menuItemFour = findViewById(R.id.ImageViewFour);
        menuItemFive = findViewById(R.id.ImageViewFive);

        // A single listener instance with one code serves all five items, so the view it receives
        // is the only way to tell which one was tapped.
        ScreenClickListener listener = new ScreenClickListener(8, this);

        menuItemOne.setOnClickListener(listener);
        menuItemTwo.setOnClickListener(listener);
        menuItemThree.setOnClickListener(listener);
        menuItemFour.setOnClickListener(listener);
        menuItemFive.setOnClickListener(listener);

    }
}
