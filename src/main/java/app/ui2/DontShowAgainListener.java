/*
 * On click, writes SHOWDIALOG as false into the private ACTIVTYPHONEKIDS preferences and then
 * dismisses the given dialog, so code that reads this flag can skip showing the dialog again.
 */
package app.ui2;

import android.content.Context;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.jalvotia.entertainment.kids_fruit.ActivityPhoneKids;

public final class DontShowAgainListener implements View.OnClickListener {
    public final ActivityPhoneKids phoneKids;
    public final Dialog dialog;

    public DontShowAgainListener(ActivityPhoneKids phoneKids, Dialog dialog) {
        this.phoneKids = phoneKids;
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        SharedPreferences preferences = phoneKids.getSharedPreferences("ACTIVTYPHONEKIDS", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = preferences.edit();
        prefsEditor.putBoolean("SHOWDIALOG", false);
        // apply() writes to disk in the background, but the in-memory value is already false when
        // dismiss runs.
        prefsEditor.apply();
        dialog.dismiss();
    }
}
