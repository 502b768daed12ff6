/*
 * RandomSource backed by the calling thread's ThreadLocalRandom. nextInt returns a value from from
 * inclusive to until exclusive, and throws IllegalArgumentException when from is not below until.
 */
package random;

import intrinsics.KotlinIntrinsics;

import randombase.RandomSource;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomSource {
   @Override
   public final int nextInt(int from, int until) {
      return ThreadLocalRandom.current().nextInt(from, until);
   }

   @Override
   public final Random random() {
      Random random = ThreadLocalRandom.current();
      KotlinIntrinsics.checkNotNullExpressionValue(random, "current(...)");
      return random;
   }
}
