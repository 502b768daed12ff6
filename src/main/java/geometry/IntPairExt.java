/*
 * Adds public height and width ints to the inherited x and y.
 */
package geometry;

public final class IntPairExt extends IntPair {
    public int height;
    public int width;
}
