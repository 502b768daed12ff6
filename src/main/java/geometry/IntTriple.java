/*
 * Mutable IntData with three public int fields: x, y and z.
 */
package geometry;

import model.IntData;

public final class IntTriple implements IntData {
    public int x;
    public int y;
    public int z;
}
