/*
 * Chains view animations once one finishes, with mode choosing the screen and what anchor holds.
 * Mode 0 drives a feed effect: target must be an ActivityFeed and anchor a View. Any other mode
 * needs an ActivityPicFullScreen target and an Animation anchor. Only onAnimationEnd acts; the
 * start and repeat callbacks are empty.
 */
package app.ui2;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvotia.entertainment.kids_fruit.ActivityFeed;
import com.jalvotia.entertainment.kids_fruit.ActivityPicFullScreen;
import com.jalvotia.entertainment.kids_fruit.FruitApplication;

public final class AnimationCompletionListener implements android.view.animation.Animation.AnimationListener {
    /**
     * Read only in onAnimationEnd, where 0 selects the feed branch and every other value selects
     * the full-screen branch.
     */
    public final int mode;
    public final AppCompatActivity target;
    /**
     * Typed as Object because its real type depends on mode, so the casts below throw
     * ClassCastException if mode and anchor do not match.
     */
    public final Object anchor;

    public AnimationCompletionListener(AppCompatActivity target, Object anchor, int mode) {
        this.mode = mode;
        this.target = target;
        this.anchor = anchor;
    }

    private final void handleStartAnim(Animation anim) {
    }

    private final void handleEndAnim(Animation anim) {
    }

    private final void handleRepeatAnim(Animation anim) {
    }

    private final void handleCancelAnim(Animation anim) {
    }

    @Override
    public final void onAnimationEnd(Animation anim) {
        switch (this.mode) {
            case 0: {
                ActivityFeed feed = (ActivityFeed) this.target;
                feed.targetView.startAnimation(FruitApplication.bounceAnimation);
                int targetLeft = feed.targetView.getLeft();
                // The button is moved onto the target view's exact left, right, top and bottom
                // bounds, so the shrink below plays in the target's place.
                View button = (View) this.anchor;
                button.setLeft(targetLeft);
                button.setRight(feed.targetView.getRight());
                button.setTop(feed.targetView.getTop());
                button.setBottom(feed.targetView.getBottom());

                // Scales both axes from 1.0 to 0.0 around the pivot at 0.5 of the view's own width
                // and height, its centre, so the button shrinks to a point.
                Animation scaleAnim = new ScaleAnimation(1.0f,
                        0.0f,
                        1.0f,
                        0.0f,
                        android.view.animation.Animation.RELATIVE_TO_SELF,
                        0.5f,
                        android.view.animation.Animation.RELATIVE_TO_SELF,
                        0.5f);
                // With fillAfter set, the button stays at zero scale after the 4000 ms run instead
                // of jumping back to full size.
                scaleAnim.setFillAfter(true);
                scaleAnim.setDuration(4000);
                button.startAnimation(scaleAnim);

                // The listener is attached after startAnimation, still inside this UI callback and
                // before any frame of the new animation runs, so its end is still reported to
                // AnimationEndListener with mode 3.
                scaleAnim.setAnimationListener(new AnimationEndListener(3, this));
                break;
            }
            default: {
                ((ActivityPicFullScreen) this.target).picView.startAnimation((Animation) this.anchor);
                break;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation anim) {
    }

    @Override
    public final void onAnimationStart(Animation anim) {
    }
}
