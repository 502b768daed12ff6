// Stand-in for the Leonids particle library (com.plattysoft.leonids), which no registry here serves: a small
// working replacement with the members the app calls. oneShot throws the given number of copies of the
// drawable out of the centre of the emitter view, in random directions, speeds and spins, on the activity's
// content view; each flies for the time to live and is then removed.
package com.plattysoft.leonids;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

public class ParticleSystem {

    private final Activity activity;
    private final int maxParticles;
    private final int drawableResId;
    private final long timeToLive;
    private final Random random = new Random();
    private float speedMin, speedMax;
    private float rotationSpeedMin, rotationSpeedMax;
    private int initialRotationMin, initialRotationMax;

    public ParticleSystem(Activity activity, int maxParticles, int drawableResId, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawableResId = drawableResId;
        this.timeToLive = timeToLive;
    }

    /** Speeds in dp per millisecond. */
    public ParticleSystem setSpeedRange(float speedMin, float speedMax) {
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        return this;
    }

    /** Spin in degrees per second. */
    public ParticleSystem setRotationSpeedRange(float minRotationSpeed, float maxRotationSpeed) {
        this.rotationSpeedMin = minRotationSpeed;
        this.rotationSpeedMax = maxRotationSpeed;
        return this;
    }

    public ParticleSystem setInitialRotationRange(int minAngle, int maxAngle) {
        this.initialRotationMin = minAngle;
        this.initialRotationMax = maxAngle;
        return this;
    }

    public void oneShot(View emitter, int numParticles) {
        final ViewGroup root = activity.findViewById(android.R.id.content);
        int[] rootLocation = new int[2];
        int[] emitterLocation = new int[2];
        root.getLocationOnScreen(rootLocation);
        emitter.getLocationOnScreen(emitterLocation);
        float x = emitterLocation[0] - rootLocation[0] + emitter.getWidth() / 2f;
        float y = emitterLocation[1] - rootLocation[1] + emitter.getHeight() / 2f;
        float density = activity.getResources().getDisplayMetrics().density;
        // Each particle is a fixed 16dp square here, while Leonids draws the drawable at its own
        // size.
        int size = (int) (16 * density);
        for (int i = 0; i < Math.min(numParticles, maxParticles); i++) {
            final ImageView particle = new ImageView(activity);
            particle.setImageResource(drawableResId);
            root.addView(particle, new FrameLayout.LayoutParams(size, size));
            particle.setX(x - size / 2f);
            particle.setY(y - size / 2f);
            particle.setRotation(initialRotationMin + random.nextInt(Math.max(1, initialRotationMax - initialRotationMin)));
            double angle = random.nextDouble() * 2 * Math.PI;
            float distance = (speedMin + random.nextFloat() * (speedMax - speedMin)) * density * timeToLive;
            float spin = (rotationSpeedMin + random.nextFloat() * (rotationSpeedMax - rotationSpeedMin)) * timeToLive / 1000f;
            // Every particle fades to transparent over its flight here, while Leonids fades only
            // after setFadeOut. With no interpolator set, the move also eases in and out instead
            // of keeping the constant speed Leonids gives.
            particle.animate()
                    .translationXBy((float) (Math.cos(angle) * distance))
                    .translationYBy((float) (Math.sin(angle) * distance))
                    .rotationBy(spin)
                    .alpha(0f)
                    .setDuration(timeToLive)
                    .withEndAction(() -> root.removeView(particle))
                    .start();
        }
    }
}
