/*
 * Applies a seek bar's position as the sound volume of one of two quiz screens, chosen by type: 0
 * for the level list and any other value for the quiz screen. Each change swaps the speaker icon
 * between muted and audible. It also sets that screen's volume on its media players and saves it
 * under "volume" in preferences.
 */
package app.quiz;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.jalvotia.entertainment.kids_fruit.animalquize.FirstActivityAnimalQuize;
import com.jalvotia.entertainment.kids_fruit.animalquize.SecendActivityAnimalQuize;

import app.ui2.BaseActivity;

public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int type;
    public final BaseActivity activity;
    public final ImageView volumeIcon;

    public VolumeSeekListener(BaseActivity activity, ImageView volumeIcon, int type) {
        this.type = type;
        this.activity = activity;
        this.volumeIcon = volumeIcon;
    }

    private final void seekMoved(SeekBar seekBar) {
    }

    private final void seekReleased(SeekBar seekBar) {
    }

    private final void seekStarted(SeekBar seekBar) {
    }

    private final void seekStopped(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.type) {
            case 0:
                FirstActivityAnimalQuize firstActivityAnimalQuize = (FirstActivityAnimalQuize) this.activity;
                View view = this.volumeIcon;
                // Zero counts as mute and gets its own icon; any other progress maps to progress /
                // 10, so progress 4 gives 0.4f.
                if (progress == 0) {
                    view.setBackgroundResource(2131231201);
                    firstActivityAnimalQuize.volume = 0.0f;
                } else {
                    view.setBackgroundResource(2131231202);
                    firstActivityAnimalQuize.volume = progress / 10.0f;
                }
                // Both channels get the same value, so the background music stays balanced.
                firstActivityAnimalQuize.musicPlayer.setVolume(firstActivityAnimalQuize.volume, firstActivityAnimalQuize.volume);
                // apply() writes asynchronously, so the stored value can trail the field briefly.
                firstActivityAnimalQuize.prefsEditor.putFloat("volume", firstActivityAnimalQuize.volume).apply();
                Log.e("volume", String.valueOf(firstActivityAnimalQuize.volume));
                break;
            default:
                SecendActivityAnimalQuize secendActivityAnimalQuize = (SecendActivityAnimalQuize) this.activity;
                View iconView = this.volumeIcon;
                if (progress == 0) {
                    iconView.setBackgroundResource(2131230916);
                    secendActivityAnimalQuize.volume = 0.0f;
                } else {
                    iconView.setBackgroundResource(2131230915);
                    secendActivityAnimalQuize.volume = progress / 10.0f;
                }
                // Only animalSound is null-checked; the correct, wrong and next players are
                // expected to exist whenever the bar moves.
                if (secendActivityAnimalQuize.animalSound != null) secendActivityAnimalQuize.animalSound.setVolume(secendActivityAnimalQuize.volume, secendActivityAnimalQuize.volume);
                secendActivityAnimalQuize.correctSound.setVolume(secendActivityAnimalQuize.volume, secendActivityAnimalQuize.volume);
                secendActivityAnimalQuize.wrongSound.setVolume(secendActivityAnimalQuize.volume, secendActivityAnimalQuize.volume);
                secendActivityAnimalQuize.nextSound.setVolume(secendActivityAnimalQuize.volume, secendActivityAnimalQuize.volume);
                // Uses the same "volume" key as the type 0 branch.
                secendActivityAnimalQuize.dataEditor.putFloat("volume", secendActivityAnimalQuize.volume).apply();
                Log.e("volume", String.valueOf(secendActivityAnimalQuize.volume));
                break;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.type) {
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.type) {
        }
    }
}
