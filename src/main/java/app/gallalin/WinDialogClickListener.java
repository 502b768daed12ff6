package app.gallalin;

import android.app.Dialog;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import animation.ParticleEmitter;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;

import particles.RangeModifier;

/**
 * Closes the result dialog. When won is true, it first starts both particle emitters from the
 * clicked view.
 */
public final class WinDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ParticleEmitter leftParticleEmitter;
    public final ParticleEmitter rightParticleEmitter;
    public final boolean won;

    public WinDialogClickListener(boolean z, ParticleEmitter particleEmitter, ParticleEmitter particleEmitter2, Dialog dialog) {
        this.won = z;
        this.leftParticleEmitter = particleEmitter;
        this.rightParticleEmitter = particleEmitter2;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Plays on every click, even when won is false.
        FruitApplication.playSound("memory_game_win", false);
        if (this.won) {
            ParticleEmitter particleEmitter = this.leftParticleEmitter;
            // Both emitters get the same setup: a range of 0.5 to 2.5, angle 0.25, a rotation speed
            // modifier and a 1000 ms accelerating fade, then start with 200.
            RangeModifier rangeModifier = new RangeModifier(1);
            rangeModifier.minValue = 0.5f;
            rangeModifier.maxValue = 2.5f;
            particleEmitter.modifiers.add(rangeModifier);
            particleEmitter.addAngleModifier(0.25f);
            particleEmitter.addRotationSpeedModifier();
            particleEmitter.addFadeModifier(1000L, new AccelerateInterpolator());
            particleEmitter.start(view, 200);
            ParticleEmitter particleEmitter2 = this.rightParticleEmitter;
            RangeModifier rangeModifier2 = new RangeModifier(1);
            rangeModifier2.minValue = 0.5f;
            rangeModifier2.maxValue = 2.5f;
            particleEmitter2.modifiers.add(rangeModifier2);
            particleEmitter2.addAngleModifier(0.25f);
            particleEmitter2.addRotationSpeedModifier();
            particleEmitter2.addFadeModifier(1000L, new AccelerateInterpolator());
            particleEmitter2.start(view, 200);
        }
        // Dismissed whether or not the emitters were started.
        this.dialog.dismiss();
    }
}
