/*
 * Ties sound to an animation's lifetime: FruitApplication.stopSound() runs at both edges of each
 * run, and with no fields one instance can be shared by several animations.
 */
package app.ui2;

import android.view.animation.Animation;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;

/**
 * Stops any playing sound when the animation starts and again when it ends; repeats change
 * nothing.
 */
public final class StopSoundAnimationListener implements Animation.AnimationListener {
    @Override
    public final void onAnimationEnd(Animation anim) {
        FruitApplication.stopSound();
    }

    @Override
    public final void onAnimationRepeat(Animation anim) {
    }

    @Override
    public final void onAnimationStart(Animation anim) {
        FruitApplication.stopSound();
    }
}
