/*
 * Runs the countdown that can end in the ringing fragment of ActivityPhoneKids, and shares the
 * static flags screenTouched, musicPlaying and callScheduled with FruitApplication.
 */
package app.ui2;

import android.os.CountDownTimer;
import android.util.Log;

import com.jalvotia.entertainment.kids_fruit.ActivityPhoneKids;
import com.jalvotia.entertainment.kids_fruit.FruitApplication;

import phone.PhoneGameFragment;

/**
 * Counts countdownSeconds down once a second and shows the ringing fragment at the end unless the
 * screen was touched or music is playing.
 */
public final class PhoneCountdownTimer extends CountDownTimer {
    public final ActivityPhoneKids phoneKids;

    public PhoneCountdownTimer(ActivityPhoneKids activity, long millisInFuture) {
        // Ticks every 1000 ms, so onTick lowers countdownSeconds about once per second of
        // millisInFuture.
        super(millisInFuture, 1000L);
        phoneKids = activity;
    }

    @Override
    public final void onFinish() {
        ActivityPhoneKids target = phoneKids;
        try {
            if (!FruitApplication.screenTouched && !FruitApplication.musicPlaying) {
                target.showFragment(new PhoneGameFragment(), "ringing");
            } else {
                // Clearing callScheduled when the ring is skipped lets another countdown be
                // scheduled; after the ringing fragment is shown, the flag stays set.
                FruitApplication.callScheduled = false;
            }
            // screenTouched is reset in both cases, so a touch blocks only the current countdown.
            FruitApplication.screenTouched = false;
        } catch (Exception ignored) {}
        // This runs even if showFragment throws, because exceptions in the try block are caught
        // and dropped.
        target.countdownSeconds = 0;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        ActivityPhoneKids target = phoneKids;
        if (target.countdownSeconds > 0) {
            --target.countdownSeconds;
            Log.i("COUNTDOWN ", String.valueOf(target.countdownSeconds));
        } else {
            // If countdownSeconds reaches 0 before the time runs out, the timer is cancelled, and
            // a cancelled CountDownTimer does not call onFinish.
            cancel();
        }
    }
}
