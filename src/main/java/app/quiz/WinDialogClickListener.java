/*
 * Handles a click on a dialog's view: it plays the win sound, and when won is true it fires the
 * two particle emitters from the clicked view before closing the dialog. The caller supplies the
 * emitters and the dialog. Each click with won set adds a fresh set of modifiers to each emitter's
 * list.
 */
package app.quiz;

import android.app.Dialog;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import animation.ParticleEmitter;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;

import particles.RangeModifier;

public final class WinDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ParticleEmitter leftParticleEmitter;
    public final ParticleEmitter rightParticleEmitter;
    /**
     * Decides whether the click launches the particle bursts or only plays the sound and closes
     * the dialog.
     */
    public final boolean won;

    public WinDialogClickListener(boolean won, ParticleEmitter leftParticleEmitter, ParticleEmitter rightParticleEmitter, Dialog dialog) {
        this.won = won;
        this.leftParticleEmitter = leftParticleEmitter;
        this.rightParticleEmitter = rightParticleEmitter;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Plays on every click, whether or not won is true.
        FruitApplication.playSound("memory_game_win", false);
        if (this.won) {
            ParticleEmitter leftEmitter = this.leftParticleEmitter;
            // Both emitters get the same setup: a range of 0.5 to 2.5, angle 0.25, a rotation speed
            // modifier and a 1000 ms accelerating fade, then start with 200.
            RangeModifier leftRange = new RangeModifier(1);
            leftRange.minValue = 0.5f;
            leftRange.maxValue = 2.5f;
            leftEmitter.modifiers.add(leftRange);
            leftEmitter.addAngleModifier(0.25f);
            leftEmitter.addRotationSpeedModifier();
            leftEmitter.addFadeModifier(1000L, new AccelerateInterpolator());
            leftEmitter.start(view, 200);
            ParticleEmitter rightEmitter = this.rightParticleEmitter;
            RangeModifier rightRange = new RangeModifier(1);
            rightRange.minValue = 0.5f;
            rightRange.maxValue = 2.5f;
            rightEmitter.modifiers.add(rightRange);
            rightEmitter.addAngleModifier(0.25f);
            rightEmitter.addRotationSpeedModifier();
            rightEmitter.addFadeModifier(1000L, new AccelerateInterpolator());
            rightEmitter.start(view, 200);
        }
        // The dialog closes last in both cases, after any emitters have started.
        this.dialog.dismiss();
    }
}
