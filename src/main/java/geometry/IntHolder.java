/*
 * Mutable IntData holding a single public int value.
 */
package geometry;

import model.IntData;

public final class IntHolder implements IntData {
    public int value;
}
