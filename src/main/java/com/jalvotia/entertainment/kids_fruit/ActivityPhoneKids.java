/*
 * Hosts screens as fragments in R.id.container, starting with MemoryGameFragment. onCreate
 * registers a back callback and shows a notice dialog while SHOWDIALOG in the ACTIVTYPHONEKIDS
 * preferences is true. It then sets callLoopRunning, clears FruitApplication.callScheduled, and
 * starts a background thread running PhoneCallRunnable with code 0. That thread and the UI share
 * currentFragment and callLoopRunning, which is why both are volatile. showFragment records the
 * new fragment and swaps it into the container, adding a back-stack entry under its tag.
 */
package com.jalvotia.entertainment.kids_fruit;

import app.ui2.SystemBarInsetsListener;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import callbacks.ScreenBackCallback;
import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedDispatcher;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui2.BaseActivity;
import app.ui2.DontShowAgainListener;
import app.ui2.PhoneCallRunnable;

import phone.MemoryGameFragment;

public class ActivityPhoneKids extends BaseActivity {

    // The call loop (PhoneCallRunnable 0) reads these from its own thread.
    public volatile Fragment currentFragment;
    public int countdownSeconds;
    public volatile boolean callLoopRunning;


    /**
     * tag picks the animations and names the back-stack entry; it must not be null, since equals
     * is called on it.
     */
    public final void showFragment(Fragment fragment, String tag) {
        currentFragment = fragment;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // "Main" fades in with no pop animations (the two zeros); any other tag slides in and out
        // both on push and on pop.
        if (tag.equals("Main")) {
            fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.slide_out_right, 0, 0);
        } else {
            fragmentTransaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                    android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
        // Replaces the fragment in the container
        fragmentTransaction.replace(R.id.container, currentFragment);
        // Each call adds an entry, including the first "Main" one, so popping every entry leaves
        // the container empty.
        fragmentTransaction.addToBackStack(tag);
        // State loss is not allowed, so committing after the state is saved throws.
        fragmentTransaction.commit();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch on this screen sets screenTouched before normal dispatch.
        FruitApplication.screenTouched = true;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setupUi();
        this.setLocale();
        this.setContentView(R.layout.activity_phone_kids);

        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), new SystemBarInsetsListener(27));

        OnBackPressedDispatcher dispatcher = this.getOnBackPressedDispatcher();
        ScreenBackCallback callback = new ScreenBackCallback(5, this);
        dispatcher.addCallback(this, callback);
        // The dialog shows on a first run, because SHOWDIALOG defaults to true when unset.
        SharedPreferences prefs = getSharedPreferences("ACTIVTYPHONEKIDS", MODE_PRIVATE);
        boolean showDialog = prefs.getBoolean("SHOWDIALOG", true);
        if (showDialog) {
            String messageText = getResources().getString(R.string.textViewMessage_you_can_send_phone_number_to_the_admin);


            final Dialog dialog = new Dialog(this);
            dialog.setCancelable(true);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_package);
            dialog.setCanceledOnTouchOutside(true);
            // A missing window only skips the transparent background here, where other screens use
            // requireNonNull and throw.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            TextView textViewTitle = dialog.findViewById(R.id.textViewTitle);
            TextView buttonNo = dialog.findViewById(R.id.buttonNo);
            ImageView positiveImageView = dialog.findViewById(R.id.imageViewIcon);
            positiveImageView.setImageResource(R.drawable.ok);

            textViewTitle.setTypeface(FruitApplication.persianFont);
            buttonNo.setTypeface(FruitApplication.persianFont);
            textViewTitle.setText(messageText);

            // Only the No button gets a listener; cancelling or touching outside just dismisses,
            // and SHOWDIALOG stays as it was.
            buttonNo.setOnClickListener(new DontShowAgainListener(this, dialog));

            dialog.show();

        }

        // Thread.start happens-before the new thread's actions, so the loop sees true and the
        // cleared flag from its first step.
        this.callLoopRunning = true;
        FruitApplication.callScheduled = false;


        MemoryGameFragment memoryGameFragment = new MemoryGameFragment();
        // The first fragment uses the "Main" tag, so it takes the fade-in branch. A recreated
        // activity keeps the fragment its fragment manager restored.
        if (savedInstanceState == null) this.showFragment(memoryGameFragment, "Main");
        else currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);
        RelativeLayout mainLayout = findViewById(R.id.mainLayout);

        // Started last, after currentFragment has been assigned in either branch; each onCreate
        // starts a new thread, and onDestroy clears only this instance's flag.
        new Thread(new PhoneCallRunnable(this, 0)).start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Ends this instance's call loop, which a recreated screen would otherwise leave running.
        callLoopRunning = false;
    }
}
