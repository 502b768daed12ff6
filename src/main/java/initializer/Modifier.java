/*
 * Implementations draw from the Random passed in, so one generator can drive them all.
 */
package initializer;

import animation.Sprite;

import java.util.Random;

/**
 * Sets up one start value of a sprite when ParticleEmitter spawns it.
 */
public interface Modifier {
    void apply(Sprite sprite, Random random);
}
