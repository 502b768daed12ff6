/*
 * Handles back presses for several screens, with mode picking the case and activity being the
 * screen it acts on. Most cases stop a sound, timer or player and then call finish. Mode 4 runs
 * PromoDialogTask instead of finishing, and mode 5 switches fragments rather than leaving while a
 * call is shown.
 */
package callbacks;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import app.ui2.PromoDialogTask;

import com.jalvotia.entertainment.kids_fruit.ActivityPhoneKids;
import com.jalvotia.entertainment.kids_fruit.FruitApplication;

import phone.MemoryGameFragment;
import phone.PhoneGameFragment;

import com.jalvotia.entertainment.kids_fruit.ActivityBubble;
import com.jalvotia.entertainment.kids_fruit.kotlin.ActivityGifPlay;

/**
 * The app's back-press callbacks, one case per screen. Enabled from the start, so while it is
 * registered a back press goes here instead of finishing the screen.
 */
public final class ScreenBackCallback extends OnBackPressedCallback {
    public final int mode;
    public final Activity activity;

    public ScreenBackCallback(int mode, Activity activity) {
        super(true);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        switch (this.mode) {
            case 1:
                // kotlin ActivityCallRandomAnimal: back ends the call screen, whose player is
                // released in onDestroy.
                this.activity.finish();
                return;
            case 2:
                // ActivityAboutUs: back leaves the about page.
                this.activity.finish();
                return;
            case 3:
                // ActivityBubble: back stops the word sound and leaves the game.
                ((ActivityBubble) this.activity).releaseSoundPlayer();
                // releaseSoundPlayer runs before finish, so the word sound stops while the screen
                // is still open.
                this.activity.finish();
                return;
            case 4:
                // ActivityMain: the exit dialog, with no promo banner (empty values).
                new PromoDialogTask(this, 1).run();
                return;
            case 5: {
                // ActivityPhoneKids: back from a call (or hanging up) returns to the keypad, where
                // a new call can be scheduled; back from the keypad stops the call loop and leaves.
                ActivityPhoneKids phoneKids = (ActivityPhoneKids) this.activity;
                if (phoneKids.currentFragment instanceof PhoneGameFragment) {
                    // Only the looping ring is stopped, so a hang-up sound keeps playing.
                    if (FruitApplication.mediaPlayer != null && FruitApplication.mediaPlayer.isLooping()) {
                        FruitApplication.stopSound();
                    }
                    // callScheduled is reset before the keypad, a new MemoryGameFragment tagged
                    // "Main", replaces the call fragment.
                    FruitApplication.callScheduled = false;
                    phoneKids.showFragment(new MemoryGameFragment(), "Main");
                } else {
                    // The loop flag is cleared before the sound stops and the screen finishes;
                    // unlike the call branch, stopSound runs here without the looping check.
                    phoneKids.callLoopRunning = false;
                    FruitApplication.stopSound();
                    phoneKids.finish();
                }
                return;
            }
            case 6: {
                // kotlin ActivityGifPlay: back stops the lyric timer and the song, then leaves.
                ActivityGifPlay play = (ActivityGifPlay) this.activity;
                // The timer is cancelled before the player is released, and both fields are set to
                // null, so later checks such as LrcSeekListener's seek find no player.
                if (play.timer != null) {
                    play.timer.cancel();
                    play.timer = null;
                }
                if (play.mediaPlayer != null) {
                    play.mediaPlayer.release();
                    play.mediaPlayer = null;
                }
                play.finish();
                return;
            }
            case 7:
                // kotlin ActivityOriginalPic: back stops the name sound and leaves the picture menu.
                FruitApplication.stopSound();
                this.activity.finish();
                return;
            // An unmatched mode still consumes the press, because the callback stays enabled, so
            // the screen stays open.
            default:
                return;
        }
    }
}
