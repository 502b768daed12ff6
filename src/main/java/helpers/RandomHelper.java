/*
 * Small random-number helpers sharing one Random instance.
 */
package helpers;

import java.util.ArrayList;
import java.util.Random;

/** Shared small helpers. */
public final class RandomHelper {
    public static final Random RANDOM = new Random();

    /** A random int from min to max, both included. */
    public static int randomBetween(int min, int max) {
        // An inclusive range through nextInt(max - min + 1): min 3 and max 5 give 3, 4 or 5. A max
        // below min throws IllegalArgumentException.
        return min + RANDOM.nextInt(max - min + 1);
    }

    /** count different random ints from min to max, both included (count must not exceed the range). */
    public static ArrayList<Integer> randomIds(int min, int max, int count) {
        ArrayList<Integer> ids = new ArrayList<>();
        while (ids.size() < count) {
            int id = randomBetween(min, max);
            // A repeated value is drawn again, so the loop ends only once it holds count different
            // values.
            if (!ids.contains(id)) {
                ids.add(id);
            }
        }
        return ids;
    }
}
