package initializer;

import animation.Sprite;

import java.util.Random;

/**
 * Gives a sprite a speed in [minRadius, maxRadius) px/ms in a direction in [minAngle, maxAngle)
 * degrees. Sprite keeps the x and y velocity in startScale and scaleSpeed.
 */
public final class AngleModifier implements Modifier {
    public final int kind;
    public float minRadius;
    public float maxRadius;
    public int minAngle;
    public int maxAngle;

    public AngleModifier(int kind) {
        this.kind = kind;
    }

    @Override
    public final void apply(Sprite sprite, Random random) {
        float speed = random.nextFloat() * (maxRadius - minRadius) + minRadius;
        int angle = minAngle;
        if (maxAngle != minAngle) {
            angle = minAngle + random.nextInt(maxAngle - minAngle);
        }
        double radians = Math.toRadians(angle);
        sprite.startScale = (float) (speed * Math.cos(radians));
        sprite.scaleSpeed = (float) (speed * Math.sin(radians));
    }
}
