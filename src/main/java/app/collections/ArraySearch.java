/*
 * Binary searches over the first size elements of ascending int or long arrays, and keeps shared
 * zero-length arrays. Both methods use the same loop. A negative result n means no match, and ~n
 * gives the insertion point.
 */
package app.collections;

import runtime.KotlinIntrinsics;

public abstract class ArraySearch {
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static final int[] EMPTY_INTS = new int[0];

    // Returns the index of value, or the bitwise complement of its insertion point.
    public static final int binarySearchInt(int size, int value, int[] array) {
        KotlinIntrinsics.checkNotNull(array, "array");
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift keeps mid non-negative even when low + high overflows int.
            int mid = (low + high) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else {
                // This line is reached only when midValue is not below value, so the test means
                // equal. With duplicates, any matching index may be returned.
                if (midValue <= value) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        // Example: array {1, 3, 5}, size 3, value 4. Mid 1 moves low to 2, then mid 2 moves high
        // to 1, so the result is ~2 = -3. Size 0 gives -1.
        return ~low;
    }

    // Returns the index of value, or the bitwise complement of its insertion point.
    public static final int binarySearchLong(long[] array, int size, long value) {
        KotlinIntrinsics.checkNotNull(array, "array");
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else {
                if (midValue <= value) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        return ~low;
    }
}
