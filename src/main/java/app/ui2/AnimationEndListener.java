/*
 * Animation listener whose behaviour is picked by type. Types 0, 1 and 2 act on an ActivityMain
 * when an animation ends. Every other type targets an AnimationCompletionListener and works on the
 * ActivityFeed that listener holds. For those other types, the start of the animation fires a
 * success effect, and its end pops the three feed item views back in and refreshes them.
 */
package app.ui2;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import animation.ParticleEmitter;
import com.jalvotia.entertainment.kids_fruit.ActivityFeed;
import com.jalvotia.entertainment.kids_fruit.ActivityMain;
import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import app.runner.ActionRunner;
import helpers.RandomHelper;

public final class AnimationEndListener implements Animation.AnimationListener {
    public final int type;
    public final Object target;

    public AnimationEndListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public final void onAnimationStart(Animation animation) {
        // Types 0 to 2 do nothing at start; only feed types reach the effect code below.
        switch (type) {
            case 0:
            case 1:
            case 2:
                return;
        }
        // The target must be an AnimationCompletionListener whose own target is an ActivityFeed,
        // or this cast throws.
        ActivityFeed activity = (ActivityFeed) ((AnimationCompletionListener) target).target;

        ParticleEmitter emitter = new ParticleEmitter(activity, 500, 2131230844, 500L);
        emitter.addAngleModifier(0.2f);
        emitter.addRotationSpeedModifier();
        emitter.addRotationModifier();
        emitter.start(activity.particleAnchor, 30);

        Handler h = new Handler();
        // Posts ActionRunner action 18 on the activity 500 ms later, while the particles are still
        // showing.
        h.postDelayed(new ActionRunner(18, activity), 500L);

        int idx = RandomHelper.randomBetween(1, 4);
        // The sound is a raw resource named "exam_true_" plus the number from
        // RandomHelper.randomBetween(1, 4), looked up by name at run time.
        int resId = activity.getResources().getIdentifier("exam_true_" + idx, "raw", FruitApplication.packageName);
        MediaPlayer mp = MediaPlayer.create(activity, resId);
        // The completion listener is attached before start, so it runs when playback ends.
        mp.setOnCompletionListener(new PlayerReleaseListener(0));
        mp.start();
        activity.successEffect.start();
    }

    public final void onAnimationRepeat(Animation animation) {
        switch (type) {
        }
    }

    public final void onAnimationEnd(Animation animation) {
        Object target = this.target;
        switch (type) {
            case 0:
                ActivityMain main = (ActivityMain) target;
                // Lowers currentIndex before calling playNextTrack, so playNextTrack reads an
                // index one lower than before this animation.
                main.currentIndex--;
                main.playNextTrack();
                return;
            case 1:
                ((ActivityMain) target).animalImageView.startAnimation(FruitApplication.shakeAnimation);
                return;
            case 2:
                ((ActivityMain) target).animalImageView.startAnimation(FruitApplication.shakeAnimation);
                return;
        }
        AnimationCompletionListener completionListener = (AnimationCompletionListener) target;
        // The scale runs from 0 to full size about each view's centre. setFillAfter keeps the full
        // size after the 1000 ms run.
        Animation scale = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setFillAfter(true);
        scale.setDuration(1000L);
        ((ActivityFeed) completionListener.target).itemView1.startAnimation(scale);
        ((ActivityFeed) completionListener.target).itemView2.startAnimation(scale);
        ((ActivityFeed) completionListener.target).itemView3.startAnimation(scale);
        // The one scale instance is shared by all three item views, so the listener set here
        // belongs to all of them.
        scale.setAnimationListener(new StopSoundAnimationListener());
        ((ActivityFeed) completionListener.target).prepareItems();
        ((ActivityFeed) completionListener.target).showItems();
    }
}
