/*
 * Runs a particle burst over an activity's content view. The constructor fills a pool of count
 * sprites that share one bitmap or one animation, and the add methods set up how sprites are
 * launched and faded. Launch modifiers are applied in spawn, so they only affect sprites spawned
 * after they are added. start fixes the spawn point, spawns the initial sprites, adds a SpriteView
 * that draws the live list and starts a ValueAnimator with a TickUpdateListener and a
 * PuzzleAnimatorListener attached. Each update moves sprites from the pool to the live list as the
 * rate allows, advances them, and returns expired sprites to the pool.
 */
package animation;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import initializer.AngleModifier;
import initializer.Modifier;
import initializer.RotationModifier;
import initializer.RotationSpeedModifier;

import listener.TickUpdateListener;

import modifier.FadeModifier;

import java.util.ArrayList;
import java.util.Random;

public final class ParticleEmitter {
   public ValueAnimator animator;
   public final ViewGroup container;
   public final int count;
   /**
    * Window position of the container, captured once in the constructor; spawn ranges are stored
    * as offsets from it.
    */
   public final int[] elementLocation;
   public final long duration;
   /**
    * Pixels per dp, taken from horizontal dpi over 160, so an xdpi of 320 gives 2.0.
    */
   public final float density;
   /**
    * Emission cut-off that update compares with its time argument; start sets it to duration.
    */
   public long durationLeft;
   public long elapsed;
   public final ArrayList modifiers;
   /**
    * Spawn range; when min equals max the coordinate is pinned, otherwise spawn picks a value
    * between them.
    */
   public int maxX;
   public int maxY;
   public int minX;
   public int minY;
   /**
    * Idle sprites; spawn takes them from the front, and update and the end listener put them back.
    */
   public final ArrayList pool;
   /**
    * One list handed by reference to every spawned sprite, which re-applies it on each update,
    * whereas entries in modifiers run once per spawn.
    */
   public final ArrayList fadeModifiers;
   public final Random random;
   /**
    * Sprites per unit of update's time: spawning continues while spawnedCount is below rate times
    * time.
    */
   public float rate;
   public int spawnedCount;
   /**
    * Live sprites; this is the same list object SpriteView draws, and both update's removal pass
    * and onDraw lock on it.
    */
   public final ArrayList sprites;
   public SpriteView view;

   /**
    * Builds all count sprites up front so that spawn never allocates. For an AnimationDrawable,
    * every sprite shares the drawable, starts on frame 0 and gets totalDuration as the sum of
    * frame durations, for example 50, 50 and 100 ms give 200.
    */
   public ParticleEmitter(Activity activity, int count, int drawableId, long duration) {
      Drawable drawable = activity.getResources().getDrawable(drawableId);
      ViewGroup group = (ViewGroup)activity.findViewById(android.R.id.content);
      this.sprites = new ArrayList();
      this.elapsed = 0L;
      this.random = new Random();
      this.elementLocation = new int[2];
      this.container = group;
      ViewGroup container = this.container;
      if (container != null) {
         container.getLocationInWindow(this.elementLocation);
      }

      this.fadeModifiers = new ArrayList();
      this.modifiers = new ArrayList();
      this.count = count;
      this.pool = new ArrayList();
      this.duration = duration;
      this.density = this.container.getContext().getResources().getDisplayMetrics().xdpi / 160.0F;
      if (drawable instanceof AnimationDrawable) {
         AnimationDrawable animation = (AnimationDrawable)drawable;

         for(int index = 0; index < this.count; ++index) {
            AnimatedSprite sprite = new AnimatedSprite();
            sprite.animation = animation;
            sprite.bitmap = ((BitmapDrawable)animation.getFrame(0)).getBitmap();
            sprite.totalDuration = 0;

            for(int frame = 0; frame < sprite.animation.getNumberOfFrames(); ++frame) {
               sprite.totalDuration = sprite.totalDuration + sprite.animation.getDuration(frame);
            }

            this.pool.add(sprite);
         }
      } else {
         Bitmap bitmap;
         if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable)drawable).getBitmap();
         } else {
            // Any other drawable is rasterized once at its intrinsic size into an ARGB_8888 bitmap
            // that all the sprites share.
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
         }

         for(int index = 0; index < this.count; ++index) {
            Sprite sprite = new Sprite();
            sprite.bitmap = bitmap;
            this.pool.add(sprite);
         }
      }

   }

   /**
    * True only when every bit of flag is set, so a partial overlap does not count.
    */
   public static boolean hasFlag(int flags, int flag) {
      return (flags & flag) == flag;
   }

   /**
    * The pool must not be empty, because remove(0) throws IndexOutOfBoundsException on an empty
    * list; update checks this and start caps its initial spawns at count.
    */
   public final void spawn(long time) {
      Sprite sprite = (Sprite)this.pool.remove(0);
      // Scale and alpha are reset because a pooled sprite still holds the values from its previous
      // life.
      sprite.scale = 1.0F;
      sprite.alpha = 255;

      for(int index = 0; index < this.modifiers.size(); ++index) {
         ((Modifier)this.modifiers.get(index)).apply(sprite, this.random);
      }

      int x = this.minX;
      int maxX = this.maxX;
      // Picks from the half-open range between the two bounds in either order: min 10 and max 50
      // give 10 plus nextInt(40), which is 10 to 49, and min 50 with max 10 gives the same range.
      if (x != maxX) {
         if (x < maxX) {
            x += this.random.nextInt(maxX - x);
         } else {
            x = this.random.nextInt(x - maxX) + maxX;
         }
      }

      int y = this.minY;
      int maxY = this.maxY;
      if (y != maxY) {
         if (y < maxY) {
            y += this.random.nextInt(maxY - y);
         } else {
            y = this.random.nextInt(y - maxY) + maxY;
         }
      }

      float spawnX = (float)x;
      float spawnY = (float)y;
      // Centres the bitmap on the spawn point, so a 40 px wide bitmap spawned at x 100 starts at x
      // 80; the same pivot is the rotation and scale centre in Sprite.draw.
      sprite.pivotX = sprite.bitmap.getWidth() / 2;
      sprite.pivotY = sprite.bitmap.getHeight() / 2;
      sprite.startX = spawnX - (float)sprite.pivotX;
      sprite.startY = spawnY - (float)sprite.pivotY;
      sprite.x = sprite.startX;
      sprite.y = sprite.startY;
      sprite.lifetime = this.duration;
      sprite.modifiers = this.fadeModifiers;
      sprite.startTime = time;
      this.sprites.add(sprite);
      ++this.spawnedCount;
   }

   /**
    * Converts a gravity relative to view into spawn ranges relative to the container. LEFT and
    * RIGHT both contain the bit of CENTER_HORIZONTAL, so they must be tested first, and TOP and
    * BOTTOM likewise before CENTER_VERTICAL. With no horizontal or vertical flag, the range spans
    * the full width or height of view. start passes Gravity.CENTER, which pins the spawn point to
    * the centre of view.
    */
   public final void setSpawnArea(View view, int gravity) {
      int[] location = new int[2];
      view.getLocationInWindow(location);
      int[] elementLocation = this.elementLocation;
      if (hasFlag(gravity, Gravity.LEFT)) {
         this.maxX = this.minX = location[0] - elementLocation[0];
      } else if (hasFlag(gravity, Gravity.RIGHT)) {
         this.maxX = this.minX = view.getWidth() + location[0] - elementLocation[0];
      } else if (hasFlag(gravity, Gravity.CENTER_HORIZONTAL)) {
         this.maxX = this.minX = view.getWidth() / 2 + location[0] - elementLocation[0];
      } else {
         this.minX = location[0] - elementLocation[0];
         this.maxX = view.getWidth() + location[0] - elementLocation[0];
      }

      if (hasFlag(gravity, Gravity.TOP)) {
         this.maxY = this.minY = location[1] - elementLocation[1];
      } else if (hasFlag(gravity, Gravity.BOTTOM)) {
         this.maxY = this.minY = view.getHeight() + location[1] - elementLocation[1];
      } else if (hasFlag(gravity, Gravity.CENTER_VERTICAL)) {
         this.maxY = this.minY = view.getHeight() / 2 + location[1] - elementLocation[1];
      } else {
         this.minY = location[1] - elementLocation[1];
         this.maxY = view.getHeight() + location[1] - elementLocation[1];
      }

   }

   public final void update(long time) {
      // spawn while emitting time remains (-1 means endless), the pool has sprites and the rate allows
      while((this.durationLeft > 0L && time < this.durationLeft || this.durationLeft == -1L)
            && !this.pool.isEmpty() && (float)this.spawnedCount < this.rate * (float)time) {
         // Example: with a rate of 0.2 and a time of 50, up to 10 sprites exist in total; spawning
         // stops earlier if the pool runs dry.
         this.spawn(time);
      }

      synchronized(this.sprites) {
         for(int index = 0; index < this.sprites.size(); ++index) {
            if (!((Sprite)this.sprites.get(index)).update(time)) {
               Sprite sprite = (Sprite)this.sprites.remove(index);
               // Stepping back re-examines the sprite shifted into this slot, which the loop would
               // otherwise skip.
               --index;
               this.pool.add(sprite);
            }
         }
      }

      // postInvalidate may be called from any thread, and the redraw then happens on the UI
      // thread. view is only created in start, so start must run before update.
      this.view.postInvalidate();
   }

   public final void start(View view, int initialCount) {
      LinearInterpolator interpolator = new LinearInterpolator();
      this.setSpawnArea(view, Gravity.CENTER);
      this.spawnedCount = 0;
      long duration = this.duration;
      this.durationLeft = duration;

      // Initial sprites spawn at time 0 and count toward spawnedCount, so rate-based spawning in
      // update only adds sprites once rate times time exceeds that count.
      for(int index = 0; index < initialCount && index < this.count; ++index) {
         this.spawn(0L);
      }

      this.view = new SpriteView(this.container.getContext());
      this.container.addView(this.view);
      this.view.sprites = this.sprites;
      // Animates from 0 to duration over duration ms with a linear interpolator, so the animated
      // value follows elapsed milliseconds.
      this.animator = ValueAnimator.ofInt(new int[]{0, (int)duration});
      this.animator.setDuration(duration);
      this.animator.addUpdateListener(new TickUpdateListener(1, this));
      // Type 0 of PuzzleAnimatorListener removes the view and refills the pool when the animator
      // ends or is cancelled.
      this.animator.addListener(new PuzzleAnimatorListener(0, this));
      this.animator.setInterpolator(interpolator);
      this.animator.start();
   }

   /**
    * Fades alpha from 255 to 0 over the last fadeTime ms of the lifetime: a duration of 3000 and a
    * fadeTime of 1000 give start 2000, end 3000 and span 1000.
    */
   public final void addFadeModifier(long fadeTime, AccelerateInterpolator interpolator) {
      long duration = this.duration;
      long start = duration - fadeTime;
      FadeModifier modifier = new FadeModifier();
      modifier.from = 255;
      modifier.to = 0;
      modifier.start = start;
      modifier.end = duration;
      modifier.span = duration - start;
      modifier.delta = -255;
      modifier.interpolator = interpolator;
      this.fadeModifiers.add(modifier);
   }

   public final void addRotationModifier() {
      RotationModifier modifier = new RotationModifier();
      modifier.minAngle = 0;
      modifier.maxAngle = 360;
      this.modifiers.add(modifier);
   }

   public final void addRotationSpeedModifier() {
      RotationSpeedModifier modifier = new RotationSpeedModifier(0);
      modifier.start = 90.0F;
      modifier.end = 180.0F;
      this.modifiers.add(modifier);
   }

   /**
    * Example: a density of 2 and a maxSpeed of 0.5 give launch speeds of 0.2 to 1.0 px per ms, at
    * angles from 0 to 360.
    */
   public final void addAngleModifier(float maxSpeed) {
      float density = this.density;
      AngleModifier modifier = new AngleModifier(1);
      // Speeds are in dp per ms, scaled by density.
      modifier.minSpeed = density * 0.1F;
      modifier.maxSpeed = density * maxSpeed;
      modifier.minAngle = 0;
      modifier.maxAngle = 360;

      // Makes both angles non-negative and puts them in ascending order; with 0 and 360 the loops
      // and the swap do nothing.
      while(modifier.minAngle < 0) {
         modifier.minAngle += 360;
      }

      while(modifier.maxAngle < 0) {
         modifier.maxAngle += 360;
      }

      if (modifier.minAngle > modifier.maxAngle) {
         int minAngle = modifier.minAngle;
         modifier.minAngle = modifier.maxAngle;
         modifier.maxAngle = minAngle;
      }

      this.modifiers.add(modifier);
   }
}
