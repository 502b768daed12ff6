/*
 * A bare settings holder with no methods; nothing here derives delta or span from from, to, start
 * and end, so they stay as set.
 */
package modifier;

import android.view.animation.Interpolator;

/**
 * Alpha of a sprite over its life: from until start, then from + delta * curve over span ms, and
 * to after end. Sprite.update reads the fields.
 */
public final class FadeModifier {
    public int from;
    public int to;
    public long start;
    public long end;
    public long span;
    public int delta;
    public Interpolator interpolator;
}
