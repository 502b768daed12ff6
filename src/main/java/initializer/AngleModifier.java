/*
 * Turns one random speed and one random angle into the sprite's two velocity components with
 * cosine and sine.
 */
package initializer;

import animation.Sprite;

import java.util.Random;

/**
 * Gives a sprite a speed in [minSpeed, maxSpeed) px/ms in a direction in [minAngle, maxAngle)
 * degrees, which it keeps as the sprite's velocityX and velocityY.
 */
public final class AngleModifier implements Modifier {
    public final int kind;
    public float minSpeed;
    public float maxSpeed;
    public int minAngle;
    public int maxAngle;

    public AngleModifier(int kind) {
        this.kind = kind;
    }

    @Override
    public final void apply(Sprite sprite, Random random) {
        float speed = random.nextFloat() * (maxSpeed - minSpeed) + minSpeed;
        int angle = minAngle;
        if (maxAngle != minAngle) {
            // nextInt needs maxAngle above minAngle; equal bounds skip the draw and use minAngle.
            angle = minAngle + random.nextInt(maxAngle - minAngle);
        }
        double radians = Math.toRadians(angle);
        // Example: speed 0.2 at angle 90 gives velocityX of about 0 and velocityY of 0.2.
        sprite.velocityX = (float) (speed * Math.cos(radians));
        sprite.velocityY = (float) (speed * Math.sin(radians));
    }
}
