/*
 * Overlay View that draws every sprite of a list it shares with ParticleEmitter, holding that
 * list's lock so that removals in ParticleEmitter.update cannot interleave with drawing. sprites
 * must be set before the first draw.
 */
package animation;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayList;

public final class SpriteView extends View {
   public ArrayList sprites;

   public SpriteView(Context context) {
      super(context);
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      synchronized(this.sprites) {
         for(int index = 0; index < this.sprites.size(); ++index) {
            ((Sprite)this.sprites.get(index)).draw(canvas);
         }
      }
   }
}
