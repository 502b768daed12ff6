/*
 * Each apply call draws a fresh value from the caller's Random, so sprites sharing one modifier
 * get independent scales; the public bounds may change between calls.
 */
package particles;

import animation.Sprite;

import initializer.Modifier;

import java.util.Random;

/**
 * Gives a sprite a scale in [minValue, maxValue).
 */
public final class RangeModifier implements Modifier {
    public final int kind;
    public float minValue;
    public float maxValue;

    public RangeModifier(int kind) {
        this.kind = kind;
    }

    @Override
    public final void apply(Sprite sprite, Random random) {
        // nextFloat lies in [0, 1), so with bounds 0.5 and 2 a draw of 0.4 gives 0.4 × 1.5 + 0.5 =
        // 1.1.
        sprite.scale = random.nextFloat() * (maxValue - minValue) + minValue;
    }
}
