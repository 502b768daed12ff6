/*
 * Launcher activity whose onCreate reloads the data store before any hand-over is queued.
 */
package com.jalvotia.entertainment.kids_fruit;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.runner.ActionRunner;

/**
 * The launcher. FruitApplication has already loaded the fonts and animations; this opens the data
 * store and hands over to ActivityMain through ActionRunner case 19, which finishes this screen.
 */
public class ActivitySplash extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FruitApplication.reloadDataStore();
        // Posting to the main looper, rather than running the runner here, lets onCreate return
        // before the hand-over starts.
        new Handler(Looper.getMainLooper()).post(new ActionRunner(19, this));
    }
}
