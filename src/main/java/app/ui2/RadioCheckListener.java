/*
 * Reacts to a radio group change by reading the checked button of a group held by the owning
 * activity, mapping its id to a setting and saving it. Modes 0 to 2 cast the owner to
 * ActivitySettings and update soundMode, showOriginalPicture or showDialog, then call
 * saveSettings(). Any other mode casts the owner to ActivityExamine, restyles three buttons and
 * writes questionMode to the EXAMINE preferences.
 */
package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.jalvotia.entertainment.kids_fruit.ActivityExamine;
import com.jalvotia.entertainment.kids_fruit.ActivitySettings;

/**
 * Handles radio group changes on the settings and examine screens and stores the selection.
 */
public final class RadioCheckListener implements android.widget.RadioGroup.OnCheckedChangeListener {

  public final int mode;

  /** The owner. */
  public final androidx.appcompat.app.AppCompatActivity target;

  /**
   * The mode fixes which activity type the owner must be. If the two do not match, the cast in
   * onCheckedChanged throws ClassCastException.
   */
  public RadioCheckListener(androidx.appcompat.app.AppCompatActivity owner, int mode) {
    this.mode = mode;
    this.target = owner;
  }

  @Override
  public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
    switch (mode) {
      case 0:
        ActivitySettings pictureSettings = (ActivitySettings) target;
        // The checked id is read from the group field, not from the checkedId argument. An id that
        // matches no case leaves soundMode as it was, but saveSettings() still runs.
        switch (pictureSettings.pictureGroup.getCheckedRadioButtonId()) {
          case 2131362570:
            pictureSettings.soundMode = 0;
            break;
          case 2131362572:
            pictureSettings.soundMode = 2;
            break;
          case 2131362575:
            pictureSettings.soundMode = 1;
            break;
        }
        pictureSettings.saveSettings();
        break;
      case 1:
        ActivitySettings soundSettings = (ActivitySettings) target;
        // As in mode 0, the value from getCheckedRadioButtonId() drives the change, and an
        // unmatched id leaves showOriginalPicture unchanged before saving.
        switch (soundSettings.soundGroup.getCheckedRadioButtonId()) {
          case 2131362571:
            soundSettings.showOriginalPicture = false;
            break;
          case 2131362574:
            soundSettings.showOriginalPicture = true;
            break;
        }
        soundSettings.saveSettings();
        break;
      case 2:
        ActivitySettings dialogSettings = (ActivitySettings) target;
        switch (dialogSettings.dialogGroup.getCheckedRadioButtonId()) {
          case 2131362573:
            dialogSettings.showDialog = false;
            break;
          case 2131362576:
            dialogSettings.showDialog = true;
            break;
        }
        dialogSettings.saveSettings();
        break;
      default:
        ActivityExamine examine = (ActivityExamine) target;
        // All three buttons are first reset to the same background and text colour, so only the
        // newly chosen button ends up highlighted.
        int selectedId = examine.languageGroup.getCheckedRadioButtonId();
        examine.faRadio.setBackgroundResource(2131230862);
        examine.enRadio.setBackgroundResource(2131230862);
        examine.soundRadio.setBackgroundResource(2131230862);
        examine.faRadio.setTextColor(examine.getResources().getColor(2131100274));
        examine.enRadio.setTextColor(examine.getResources().getColor(2131100274));
        examine.soundRadio.setTextColor(examine.getResources().getColor(2131100274));
        switch (selectedId) {
          case 2131362560:
            examine.enRadio.setBackgroundResource(2131230866);
            examine.enRadio.setTextColor(examine.getResources().getColor(2131100677));
            examine.enRadio.startAnimation(examine.selectAnimation);
            examine.questionMode = "en";
            break;
          case 2131362561:
            examine.faRadio.startAnimation(examine.selectAnimation);
            examine.faRadio.setBackgroundResource(2131230866);
            examine.faRadio.setTextColor(examine.getResources().getColor(2131100677));
            examine.questionMode = "fa";
            break;
          // This id and any unknown id leave every button unhighlighted and questionMode unchanged,
          // and the old value is stored again.
          case 2131362562:
          default:
            break;
          case 2131362563:
            examine.soundRadio.setBackgroundResource(2131230866);
            examine.soundRadio.setTextColor(examine.getResources().getColor(2131100677));
            examine.soundRadio.startAnimation(examine.selectAnimation);
            examine.questionMode = "sound";
            break;
        }
        // apply() updates the in-memory preferences at once and writes them to disk
        // asynchronously, so this handler does not block on storage.
        SharedPreferences.Editor edit = examine.getSharedPreferences("EXAMINE", Context.MODE_PRIVATE).edit();
        edit.putString("QUESTIONSTATE", examine.questionMode);
        edit.apply();
        break;
    }
  }
}
