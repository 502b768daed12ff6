/*
 * Particle whose state depends only on its age since startTime. update derives position, rotation
 * and alpha from that age, using launch values set by the emitter and its modifiers, and draw
 * renders the bitmap with that state. update returns false once the age passes lifetime, which
 * tells the caller to recycle the sprite.
 */
package animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.List;

import modifier.FadeModifier;

public class Sprite {
   public float accelX;
   public float accelY;
   public Bitmap bitmap;
   public float rotation;
   public float rotationSpeed;
   public float scale;
   public float velocityY;
   public long lifetime;
   public float startRotation;
   public float velocityX;
   public long startTime;
   public float startX;
   public float startY;
   public float x;
   public float y;
   /**
    * Rotation and scale centre in bitmap pixels; ParticleEmitter.spawn sets it to the bitmap
    * centre.
    */
   public int pivotX;
   public int pivotY;
   /**
    * Entries are cast to FadeModifier in update, and the constructor leaves this null, so it must
    * be assigned before the first update.
    */
   public List modifiers;
   public int alpha;
   public final Matrix matrix;
   public final Paint paint;

   public Sprite() {
      this.scale = 1.0F;
      this.alpha = 255;
      this.startRotation = 0.0F;
      this.rotationSpeed = 0.0F;
      this.velocityX = 0.0F;
      this.velocityY = 0.0F;
      this.matrix = new Matrix();
      this.paint = new Paint();
   }

   public final void draw(Canvas canvas) {
      Matrix matrix = this.matrix;
      matrix.reset();
      // Rotation and scale happen around the pivot before the translation, so the sprite turns in
      // place; translating first would swing it around the canvas origin.
      matrix.postRotate(this.rotation, (float)this.pivotX, (float)this.pivotY);
      float scale = this.scale;
      matrix.postScale(scale, scale, (float)this.pivotX, (float)this.pivotY);
      matrix.postTranslate(this.x, this.y);
      Paint paint = this.paint;
      paint.setAlpha(this.alpha);
      canvas.drawBitmap(this.bitmap, matrix, paint);
   }

   public boolean update(long time) {
      long elapsed = time - this.startTime;
      // An age exactly equal to lifetime still counts as alive.
      if (elapsed > this.lifetime) {
         return false;
      } else {
         float t = (float)elapsed;
         // Position is start + v*t + a*t² with t in ms, v being velocityX and velocityY and a
         // being accelX and accelY.
         this.x = this.accelX * t * t + (this.velocityX * t + this.startX);
         this.y = this.accelY * t * t + (this.velocityY * t + this.startY);
         // Dividing the age in ms by 1000 makes rotationSpeed a rate per second.
         this.rotation = this.rotationSpeed * t / 1000.0F + this.startRotation;

         // Each modifier overwrites alpha, so when several are present the last one wins.
         for(int index = 0; index < this.modifiers.size(); ++index) {
            FadeModifier modifier = (FadeModifier)this.modifiers.get(index);
            long start = modifier.start;
            int from = modifier.from;
            if (elapsed < start) {
               this.alpha = from;
            } else if (elapsed > modifier.end) {
               this.alpha = modifier.to;
            } else {
               // Example: start 2000, span 1000 and age 2500 give progress 0.5;
               // AccelerateInterpolator with its default factor turns that into 0.25, so alpha is
               // (int)(255 - 63.75), which is 191.
               float progress = (float)(elapsed - start) * 1.0F / (float)modifier.span;
               this.alpha = (int)(modifier.delta * modifier.interpolator.getInterpolation(progress) + (float)from);
            }
         }

         return true;
      }
   }
}
