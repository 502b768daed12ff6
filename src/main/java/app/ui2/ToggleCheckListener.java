/*
 * Copies a switch's new checked state into ActivitySettings and saves it at once. Mode 0 sets
 * showEnglishName, and any other mode sets showPersianName.
 */
package app.ui2;

import android.widget.CompoundButton;

import com.jalvotia.entertainment.kids_fruit.ActivitySettings;

/**
 * Tracks show-label toggle changes and saves them immediately.
 */
public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {

  public final int mode;

  /** The owner. */
  public final ActivitySettings settings;

  public ToggleCheckListener(ActivitySettings settings, int mode) {
    this.mode = mode;
    this.settings = settings;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean value) {
    switch (mode) {
      case 0:
        ActivitySettings englishTarget = settings;
        englishTarget.showEnglishName = value;
        // saveSettings() runs on every change, so each toggle is stored as soon as it flips rather
        // than in a batch.
        englishTarget.saveSettings();
        break;
      default:
        ActivitySettings persianTarget = settings;
        persianTarget.showPersianName = value;
        persianTarget.saveSettings();
        break;
    }
  }
}
