/*
 * Draws one whole-degree start angle per sprite.
 */
package initializer;

import animation.Sprite;

import java.util.Random;

/**
 * Gives a sprite a start rotation in [minAngle, maxAngle) degrees.
 */
public final class RotationModifier implements Modifier {
    public int minAngle;
    public int maxAngle;

    @Override
    public final void apply(Sprite sprite, Random random) {
        int angle = minAngle;
        if (maxAngle != minAngle) {
            // Equal bounds give exactly minAngle; a maxAngle below minAngle makes nextInt throw.
            angle = minAngle + random.nextInt(maxAngle - minAngle);
        }
        sprite.startRotation = angle;
    }
}
