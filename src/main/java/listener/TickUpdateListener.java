/*
 * Routes animator frames by type. Only type 1 does anything, and target must then be a
 * ParticleEmitter.
 */
package listener;

import android.animation.ValueAnimator;

import animation.ParticleEmitter;

/**
 * The app's animator update listener; the case number picks the caller.
 */
public final class TickUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    public TickUpdateListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.type) {
            case 1:
                // ParticleEmitter.start: each frame moves the sprites to the animator's time in ms.
                ((ParticleEmitter) this.target).update(((Integer) animation.getAnimatedValue()).longValue());
                break;
            default:
                break;
        }
    }
}
