/*
 * Mutable IntData with public x and y; IntPairExt and IntQuad extend it.
 */
package geometry;

import model.IntData;

public class IntPair implements IntData {
    public int x;
    public int y;
}
