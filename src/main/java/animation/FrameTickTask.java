/*
 * TimerTask whose constructor fixes which game activity it serves. On the timer's thread it either
 * counts a tick on the memory game or hands work over to the quiz activity's UI thread.
 */
package animation;

import app.runner.ActionRunner;

import com.jalvotia.entertainment.kids_fruit.ActivityMemoryGame;
import com.jalvotia.entertainment.kids_fruit.animalquize.SecendActivityAnimalQuize;

import app.ui2.BaseActivity;

import java.util.TimerTask;

public final class FrameTickTask extends TimerTask {
   public final int type;
   public final Object target;

   /**
    * Type 1 ticks the memory game's clock, and any other type the quiz countdown.
    */
   public FrameTickTask(BaseActivity activity, int type) {
      this.type = type;
      this.target = activity;
   }

   @Override
   public final void run() {
      switch(this.type) {
      case 1:
         ++((ActivityMemoryGame)this.target).flipCount;
         break;
      default:
         // Other types wrap this task in an ActionRunner with code 23 and post it, so the target
         // must then be a SecendActivityAnimalQuize.
         ActionRunner action = new ActionRunner(23, this);
         ((SecendActivityAnimalQuize)this.target).runOnUiThread(action);
      }

   }
}

