/*
 * One listener class that serves two kinds of animation, selected by type. Type 0 wraps a
 * ParticleEmitter: when its animator ends or is cancelled, the listener removes the sprite view
 * and adds the sprites to the pool. Any other type wraps an ActivityPuzzle. At start it plays the
 * move sound unless muted. At end it checks whether every tile sits at a whole turn; if so it
 * saves any new best steps and time for the current difficulty, refreshes the record views, stops
 * the timer, plays the clap sound and schedules the reset.
 */
package animation;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvotia.entertainment.kids_fruit.ActivityPuzzle;
import com.jalvotia.entertainment.kids_fruit.FruitApplication;

public final class PuzzleAnimatorListener implements Animator.AnimatorListener {
   public final int type;
   public final Object target;

   private void onBouncePhase(Animator animator) {
   }

   private void onFadePhase(Animator animator) {
   }

   private void onSlidePhase(Animator animator) {
   }

   private void onSpinPhase(Animator animator) {
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
      switch(this.type) {
      case 0:
         ParticleEmitter emitter = (ParticleEmitter)this.target;
         emitter.container.removeView(emitter.view);
         emitter.view = null;
         emitter.container.postInvalidate();
         emitter.pool.addAll(emitter.sprites);
      default:
      }
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      switch(this.type) {
      case 0:
         ParticleEmitter emitter = (ParticleEmitter)this.target;
         emitter.container.removeView(emitter.view);
         emitter.view = null;
         emitter.container.postInvalidate();
         emitter.pool.addAll(emitter.sprites);
         break;
      default:
         // Runs after every tile animation ends, and nothing happens until all tile rotations are
         // whole turns.
         ActivityPuzzle puzzle = (ActivityPuzzle)this.target;
         boolean solved = true;

         // the puzzle is solved once every tile is turned by a whole number of turns
         for(int index = 0; index < puzzle.tileViews.size(); ++index) {
            // Example: 720 gives 2.0 turns and passes, while 450 gives 1.25 and leaves the puzzle
            // unsolved. The loop bound comes from tileViews but it reads tileRotations, so
            // tileRotations needs at least as many entries.
            int rotation = ((Integer)puzzle.tileRotations.get(index)).intValue();
            float turns = (float)rotation / 360.0F;
            if (turns != (float)Math.round(turns)) {
               solved = false;
               break;
            }
         }

         if (!solved) {
            return;
         }

         if (puzzle.pictureData.length() <= 10) {
            puzzle.loadSettings();
         }

         // Maps "medium" to 0, "easy" to 1 (the initial value) and "hard" to 2; any other string
         // gives -1, which saves no record.
         String difficulty = puzzle.difficulty;
         int level = 1;
         switch(difficulty) {
         case "medium":
            level = 0;
            break;
         case "easy":
            break;
         case "hard":
            level = 2;
            break;
         default:
            level = -1;
         }

         switch(level) {
         case 0:
            // A record is replaced only when the new value is strictly lower; score is compared
            // with the best steps and startTime with the best time, and each new best is committed
            // to prefs and copied into the field.
            if (puzzle.score < puzzle.mediumBestSteps) {
               puzzle.prefsEditor.putInt("num_step_medium", puzzle.score).commit();
               puzzle.mediumBestSteps = puzzle.score;
            }

            if (puzzle.startTime < puzzle.mediumBestTime) {
               Toast.makeText(puzzle, puzzle.getResources().getString(2131952084), Toast.LENGTH_SHORT).show();
               puzzle.prefsEditor.putLong("time_medium", puzzle.startTime).commit();
               puzzle.mediumBestTime = puzzle.startTime;
            }
            break;
         case 1:
            if (puzzle.score < puzzle.easyBestSteps) {
               puzzle.prefsEditor.putInt("num_step_easy", puzzle.score).commit();
               puzzle.easyBestSteps = puzzle.score;
            }

            if (puzzle.startTime < puzzle.easyBestTime) {
               Toast.makeText(puzzle, puzzle.getResources().getString(2131952084), Toast.LENGTH_SHORT).show();
               puzzle.prefsEditor.putLong("time_easy", puzzle.startTime).commit();
               puzzle.easyBestTime = puzzle.startTime;
            }
            break;
         case 2:
            if (puzzle.score < puzzle.hardBestSteps) {
               puzzle.prefsEditor.putInt("num_step_hard", puzzle.score).commit();
               puzzle.hardBestSteps = puzzle.score;
            }

            if (puzzle.startTime < puzzle.hardBestTime) {
               Toast.makeText(puzzle, puzzle.getResources().getString(2131952084), Toast.LENGTH_SHORT).show();
               puzzle.prefsEditor.putLong("time_hard", puzzle.startTime).commit();
               puzzle.hardBestTime = puzzle.startTime;
            }
         default:
         }

         // All rows are hidden first, and each one reappears only if its steps key exists in
         // prefs, so a difficulty that was never finished stays hidden.
         puzzle.easyTimeText.setVisibility(View.GONE);
         puzzle.easyDivider.setVisibility(View.GONE);
         puzzle.mediumTimeText.setVisibility(View.GONE);
         puzzle.mediumDivider.setVisibility(View.GONE);
         puzzle.hardTimeText.setVisibility(View.GONE);
         puzzle.hardDivider.setVisibility(View.GONE);
         if (puzzle.prefs.contains("num_step_easy")) {
            puzzle.easyTimeText.setVisibility(View.VISIBLE);
            puzzle.easyDivider.setVisibility(View.VISIBLE);
            puzzle.easyStepsText.setText(puzzle.getResources().getString(2131951995) + " : " + puzzle.easyBestSteps);
            puzzle.easyTimeText.setText(puzzle.formatTime(puzzle.easyBestTime));
         }

         if (puzzle.prefs.contains("num_step_medium")) {
            puzzle.mediumTimeText.setVisibility(View.VISIBLE);
            puzzle.mediumDivider.setVisibility(View.VISIBLE);
            puzzle.mediumStepsText.setText(puzzle.getResources().getString(2131951995) + " : " + puzzle.mediumBestSteps);
            puzzle.mediumTimeText.setText(puzzle.formatTime(puzzle.mediumBestTime));
         }

         if (puzzle.prefs.contains("num_step_hard")) {
            puzzle.hardTimeText.setVisibility(View.VISIBLE);
            puzzle.hardDivider.setVisibility(View.VISIBLE);
            puzzle.hardStepsText.setText(puzzle.getResources().getString(2131951995) + " : " + puzzle.hardBestSteps);
            puzzle.hardTimeText.setText(puzzle.formatTime(puzzle.hardBestTime));
         }

         if (puzzle.prefs.contains("name")) {
            puzzle.nameText.setText(puzzle.getResources().getString(2131952153) + puzzle.playerName);
         }

         puzzle.stepCounterText.setVisibility(View.VISIBLE);
         puzzle.titleLabel.setVisibility(View.VISIBLE);
         puzzle.stepCounterText.startAnimation(FruitApplication.fadeInAnimation);
         puzzle.titleLabel.startAnimation(FruitApplication.fadeInAnimation);
         puzzle.running = false;
         Handler handler = puzzle.handler;
         // Removing the pending posts of timerTask stops the running clock.
         handler.removeCallbacks(puzzle.timerTask);
         // Stores stepCount under the mode number followed by "time1", for example "2time1" for
         // mode 2, when no value is saved yet or stepCount is lower than the saved one.
         if (!puzzle.prefs.contains(puzzle.prefs.getInt("mode", 0) + "time1") || puzzle.prefs.contains(puzzle.prefs.getInt("mode", 0) + "time1") && puzzle.stepCount < puzzle.prefs.getInt(puzzle.prefs.getInt("mode", 0) + "time1", 0)) {
            puzzle.prefsEditor.putInt(puzzle.prefs.getInt("mode", 0) + "time1", puzzle.stepCount);
            puzzle.prefsEditor.commit();
         }

         // The label shows this round's score before score is reset to 0 for the next round.
         puzzle.titleLabel.setText(puzzle.getResources().getString(2131951995) + " : " + puzzle.score);
         puzzle.score = 0;
         if (!puzzle.prefs.getBoolean("mute", false)) {
            puzzle.soundPool.play(puzzle.clapSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
         }

         ((TextView)puzzle.findViewById(2131362883)).setText(puzzle.formatTime(puzzle.startTime));
         // The reset runs 3 seconds later on the same handler.
         handler.postDelayed(puzzle.resetTask, 3000L);
      }

   }

   @Override
   public final void onAnimationRepeat(Animator animator) {
      switch(this.type) {
      case 0:
      default:
      }
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      switch(this.type) {
      case 0:
         break;
      default:
         ActivityPuzzle puzzle = (ActivityPuzzle)this.target;
         // Plays at volume 0.2 on both channels unless the "mute" preference is true.
         if (!puzzle.prefs.getBoolean("mute", false)) {
            puzzle.soundPool.play(puzzle.moveSoundId, 0.2F, 0.2F, 0, 0, 1.0F);
         }
      }

   }

   public PuzzleAnimatorListener(int type, Object target) {
      this.type = type;
      this.target = target;
   }
}
