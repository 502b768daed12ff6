/*
 * Adds four public edge ints to IntPair's inherited x and y.
 */
package geometry;

public final class IntQuad extends IntPair {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
