/*
 * Turns MovingButton position changes into screen updates, with code choosing the screen. For 15
 * it records the position's name on ActivityCallRandomAnimal, and for 28 it stores the position as
 * PhoneGameFragment's swipe direction; both start or clear their button's pulse. Any other code
 * ignores the event, and action is never read.
 */
package app.wrapper;

import android.view.View;

import com.example.movingbutton.MovingButton;
import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.kotlin.ActivityCallRandomAnimal;

import phone.PhoneGameFragment;

/**
 * The app's holder of a screen, kept in an adapter or a widget's listener slot. code picks the
 * case, and activity is the screen (or fragment) that case casts to.
 */
public final class ActivityWrapper implements MovingButton.OnPositionChangedListener {
    /**
     * Final, so a wrapper keeps one branch for its whole life.
     */
    public final int code;
    /**
     * Its type must match code, or the cast in onPositionChanged throws ClassCastException.
     */
    public final Object activity;

    public ActivityWrapper(int code, Object activity) {
        this.code = code;
        this.activity = activity;
    }

    // case 25: ActivityMain (core): MultiTypeAdapter.callback; ItemClickListener reads activity
    // case 27: FirstActivityAnimalQuize (quiz): ItemTouchHandler type 0 reads activity
    // case 28: PhoneGameFragment (kinder): MovingButton's position-changed listener
    // case 15: ActivityCallRandomAnimal (kinder): the same for its call button

    @Override
    public void onPositionChanged(int action, MovingButton.ButtonPosition position) {
        switch (code) {
            case 15: {
                // The name ("ORIGIN", "LEFT" or "RIGHT") is what MultiTouchListener 4 tests on
                // release. The pulse runs only at ORIGIN while the call is unanswered (its hints
                // are still shown).
                ActivityCallRandomAnimal callScreen = (ActivityCallRandomAnimal) activity;
                // label is written first, on every event, including a return to ORIGIN.
                callScreen.label = position.name();
                if (position != MovingButton.ButtonPosition.ORIGIN) {
                    callScreen.getBinding().button.clearAnimation();
                } else if (callScreen.getBinding().firstImage.getVisibility() == View.VISIBLE) {
                    callScreen.getBinding().button.startAnimation(FruitApplication.pushAnimation);
                }
                return;
            }
            case 28: {
                // The pulse runs only while the button rests at ORIGIN and the call is unanswered.
                PhoneGameFragment fragment = (PhoneGameFragment) activity;
                if (position != MovingButton.ButtonPosition.ORIGIN) {
                    fragment.movingButton.clearAnimation();
                } else if (!fragment.active) {
                    fragment.movingButton.startAnimation(FruitApplication.fadeOutAnimation);
                }
                // Written after the animation change and for every position, so it always holds
                // the latest one.
                fragment.swipeDirection = position;
                return;
            }
            default:
                return;
        }
    }
}
