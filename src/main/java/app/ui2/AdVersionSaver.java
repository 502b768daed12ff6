/*
 * Runnable that stores a version number for one ad slot in the private "AD" shared preferences. It
 * also leaves that preferences object in the activity's prefs field.
 */
package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalvotia.entertainment.kids_fruit.ActivityMain;
import com.jalvotia.entertainment.kids_fruit.FruitApplication;

public final class AdVersionSaver implements Runnable {
    public final ActivityMain activity;
    public final int adIndex;
    public final int version;

    public AdVersionSaver(ActivityMain mainActivity, int adIndex, int version) {
        this.activity = mainActivity;
        this.adIndex = adIndex;
        this.version = version;
    }

    public final void run() {
        ActivityMain main = this.activity;

        String sharedName = "AD";
        main.prefs = FruitApplication.appContext.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = main.prefs.edit();

        // The key joins the prefix and the index. For example, adIndex 3 gives "IMAGEADVERSION3".
        String key = "IMAGEADVERSION" + adIndex;
        e.putInt(key, version);
        // apply writes to disk in the background, so run returns before the value is saved.
        e.apply();
    }
}
