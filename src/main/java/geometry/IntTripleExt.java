package geometry;

/**
 * Adds a public depth int to IntPairBase's major and minor.
 */
public final class IntTripleExt extends IntPairBase {
    public int depth;
}
