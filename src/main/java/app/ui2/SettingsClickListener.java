/*
 * Handles settings clicks according to mode. Mode 0 plays the flip animation on the clicked view
 * and opens the store page for the app's own package. Mode 1 only calls getPackageManager and
 * drops its result. Other modes do nothing.
 */
package app.ui2;

import android.view.View;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;

public final class SettingsClickListener implements View.OnClickListener {
    public final int mode;

    public SettingsClickListener(int mode) {
        this.mode = mode;
    }

    private final void onTouchPreview(View anchor) {
    }

    @Override
    public final void onClick(View view) {
        // There is no default case, so a mode other than 0 or 1 makes a click do nothing.
        switch (this.mode) {
            case 0: {
                view.startAnimation(FruitApplication.flipAnimation);
                FruitApplication.instance.openMarketPage(FruitApplication.packageName);
                break;
            }
            case 1: {
                FruitApplication.instance.getPackageManager();
                break;
            }    
        }
    }
}
