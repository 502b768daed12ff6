package app.ui2;

import com.jalvotia.entertainment.kids_fruit.ActivityPhoneKids;
import com.jalvotia.entertainment.kids_fruit.FruitApplication;

import phone.MemoryGameFragment;
import helpers.RandomHelper;

public final class PhoneCallRunnable implements Runnable {
    public final int mode;
    public final ActivityPhoneKids phoneKids;

    public PhoneCallRunnable(ActivityPhoneKids activity, int mode) {
        this.mode = mode;
        phoneKids = activity;
    }

    @Override public final void run() {
        switch (mode) {
            case 0: {
                // Keeps looping while callLoopRunning is true; setting callScheduled stops a second
                // countdown from being scheduled.
                while (phoneKids.callLoopRunning) {
                    if ((phoneKids.currentFragment instanceof MemoryGameFragment) && !FruitApplication.callScheduled) {
                        // The countdown length in seconds is drawn from RandomHelper.randomBetween(5, 10).
                        phoneKids.countdownSeconds = RandomHelper.randomBetween(5, 10);
                        FruitApplication.callScheduled = true;
                        phoneKids.runOnUiThread(new PhoneCallRunnable(phoneKids, 1));
                    }
                }
                break;
            } default: {
                ActivityPhoneKids target = phoneKids;
                long remaining = target.countdownSeconds;
                // Converts countdownSeconds from seconds to milliseconds, so 7 becomes 7000.
                remaining *= 1000L;
                PhoneCountdownTimer timer = new PhoneCountdownTimer(target, remaining);
                timer.start();
                break;
            }
        }
    }
}
