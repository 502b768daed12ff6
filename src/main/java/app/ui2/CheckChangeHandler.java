/*
 * Writes one memory-game setting to the level screen's preferences each time a bound compound
 * button toggles. The target is stored as a plain KeyEvent.Callback, but both branches cast it to
 * ActivityMemoryGameLevel, so it must be that activity or the cast throws ClassCastException.
 * Every mode other than 0 takes the level branch.
 */
package app.ui2;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.jalvotia.entertainment.kids_fruit.ActivityMemoryGameLevel;
import com.jalvotia.entertainment.kids_fruit.R;

/**
 * Checked-change behaviour chosen by mode: 0 saves the sound setting, and 1 saves the level.
 */
public final class CheckChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final KeyEvent.Callback target;
    public final int mode;

    public CheckChangeHandler(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0: {
                ActivityMemoryGameLevel level = (ActivityMemoryGameLevel) target;
                level.soundOn = isChecked;
                SharedPreferences.Editor editor = level.preferences.edit();
                editor.putBoolean("MEMORY_GAME_SOUND", level.soundOn);
                editor.apply();
                if (level.soundOn) level.soundIcon.setImageResource(R.drawable.icon_curtain_sound_on_normal);
                else level.soundIcon.setImageResource(R.drawable.icon_curtain_sound_off_normal);
                return;
            }
            default: {
                ActivityMemoryGameLevel level = (ActivityMemoryGameLevel) target;
                // Only the button that became checked is saved, so an unchecking event leaves the
                // stored level as it is.
                if (buttonView.isChecked()) {
                    // The tag must hold a decimal integer string, so "3" gives level 3; a missing
                    // tag throws NullPointerException and a non-numeric tag throws
                    // NumberFormatException.
                    level.currentLevel = Integer.parseInt(buttonView.getTag().toString());
                    SharedPreferences.Editor editor = level.preferences.edit();
                    editor.putInt("MEMORY_GAME_LEVEL", level.currentLevel);
                    editor.apply();
                    // Reads the value back with a default of 1; apply() has already updated the
                    // in-memory preferences, so this returns the level just written.
                    level.currentLevel = level.preferences.getInt("MEMORY_GAME_LEVEL", 1);
                }
                return;
            }
        }

    }
}
