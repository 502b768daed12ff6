/*
 * Draws one rotation speed per sprite from a uniform float.
 */
package initializer;

import animation.Sprite;

import java.util.Random;

/**
 * Gives a sprite a rotation speed in [start, end) degrees per second.
 */
public final class RotationSpeedModifier implements Modifier {
    public final int kind;
    public float start;
    public float end;

    public RotationSpeedModifier(int kind) {
        this.kind = kind;
    }

    @Override
    public final void apply(Sprite sprite, Random random) {
        // nextFloat lies in [0, 1), so start 10 and end 50 give 10 up to just under 50, and equal
        // bounds give start.
        sprite.rotationSpeed = random.nextFloat() * (end - start) + start;
    }
}
