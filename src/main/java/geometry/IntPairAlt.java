/*
 * Mutable IntData holding two public int fields, first and second.
 */
package geometry;

import model.IntData;

public final class IntPairAlt implements IntData {
    public int first;
    public int second;
}
