package app.ui2;

import android.view.View;

import com.jalvotia.entertainment.kids_fruit.ActivityBalloon;
import com.jalvotia.entertainment.kids_fruit.FruitApplication;

/**
 * Click listener for the balloon screen. Mode is fixed at construction.
 */
public final class BalloonClickListener implements View.OnClickListener {


    /*
     * 0 closes the screen, anything else animates the view and starts playback
     * */
    public final int mode;

    public final ActivityBalloon balloon;

    public BalloonClickListener(ActivityBalloon balloon, int mode) {
        this.mode = mode;
        this.balloon = balloon;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                // Goes through onBackPressed so closing behaves like the back key.
                this.balloon.onBackPressed();
                return;
            // Every mode other than 0 lands here.
            default:
                this.balloon.getClass();
                v.startAnimation(FruitApplication.flipAnimation);
                // soundPlayer must already be created on the activity, or this call fails.
                this.balloon.soundPlayer.start();
        }
    }
}
