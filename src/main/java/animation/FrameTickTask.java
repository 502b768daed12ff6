package animation;

import app.runner.ActionRunner;

import com.jalvotia.entertainment.kids_fruit.ActivityMemoryGame;
import com.jalvotia.entertainment.kids_fruit.animalquize.SecendActivityAnimalQuize;

import app.ui2.BaseActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.TimerTask;

public final class FrameTickTask extends TimerTask {
   public final int type;
   public final Object target;

   /**
    * Use this constructor only with type 1 or higher. Type 0 casts the target to a WeakReference.
    */
   public FrameTickTask(BaseActivity activity, int type) {
      this.type = type;
      this.target = activity;
   }

   @Override
   public final void run() {
      switch(this.type) {
      case 0:
         // The weak reference keeps the timer from holding the emitter reachable. Once the emitter
         // is collected, ticks do nothing.
         Reference reference = (WeakReference)this.target;
         if (reference.get() != null) {
            ParticleEmitter emitter = (ParticleEmitter)reference.get();
            // The update runs with the current elapsed value, and then elapsed advances 33 ms,
            // about 30 ticks a second.
            emitter.update(emitter.elapsed);
            emitter.elapsed += 33L;
         }
         break;
      case 1:
         ++((ActivityMemoryGame)this.target).flipCount;
         break;
      default:
         // This type hands the work to the quiz activity's UI thread.
         ActionRunner action = new ActionRunner(23, this);
         ((SecendActivityAnimalQuize)this.target).runOnUiThread(action);
      }

   }

   public FrameTickTask(ParticleEmitter emitter) {
      this.type = 0;
      this.target = new WeakReference(emitter);
   }
}
