/*
 * Mutable IntData pair of public ints; IntTripleExt extends it with depth.
 */
package geometry;

import model.IntData;

public class IntPairBase implements IntData {
    public int major;
    public int minor;
}
