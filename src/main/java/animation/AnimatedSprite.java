/*
 * Extends Sprite so that each update also swaps in the bitmap of the animation frame due at the
 * sprite's age. Looping animations wrap that age, and one-shot animations end the sprite once
 * their total frame time has passed.
 */
package animation;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

public final class AnimatedSprite extends Sprite {
   public AnimationDrawable animation;
   public int totalDuration;

   @Override
   public final boolean update(long time) {
      boolean alive = super.update(time);
      if (alive) {
         long elapsed = time - this.startTime;
         long totalDuration = (long)this.totalDuration;
         AnimationDrawable animation = this.animation;
         if (elapsed > totalDuration) {
            if (animation.isOneShot()) {
               return false;
            }

            // Wrapping keeps a looping animation cycling, for example a total of 300 ms at age 350
            // plays as age 50.
            elapsed %= totalDuration;
         }

         long frameEnd = 0L;
         // Picks the first frame whose cumulative end exceeds the age, so frames of 100, 100 and
         // 100 ms at age 150 select frame 1.
         for(int frame = 0; frame < animation.getNumberOfFrames(); ++frame) {
            frameEnd += (long)animation.getDuration(frame);
            if (frameEnd > elapsed) {
               this.bitmap = ((BitmapDrawable)animation.getFrame(frame)).getBitmap();
               break;
            }
         }
      }

      return alive;
   }
}
