/*
 * Watches the unlock-code field of the brightness dialog. When the entered text equals 155, it
 * changes the activity's image, sets the window brightness and closes the dialog. Other text
 * leaves the dialog open.
 */
package app.ui2;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalvotia.entertainment.kids_fruit.ActivityMain;

public final class BrightnessCodeWatcher implements TextWatcher {
    public final ActivityMain activity;
    public final TextView label;
    public final Dialog dialog;

    public BrightnessCodeWatcher(ActivityMain mainActivity, TextView textLabel, Dialog dialog) {
        this.activity = mainActivity;
        this.label = textLabel;
        this.dialog = dialog;
    }

    public final void afterTextChanged(Editable t) { }

    public final void beforeTextChanged(CharSequence seq, int a, int b, int c) { }

    public final void onTextChanged(CharSequence seq, int start, int before, int count) {
        ActivityMain main = this.activity;

        int code = 155;

        // count is the number of characters just inserted, not the total length. A paste of more
        // than three characters clears the field instead of being checked.
        if (count > 3) {
            // Clearing the text calls this watcher again with empty text. That parse fails and is
            // caught below, so it has no effect.
            label.setText("");
            return;
        }

        try {
            // Text that is not a number, such as "", throws NumberFormatException. It is caught
            // and only logged.
            int value = Integer.parseInt(String.valueOf(seq));

            boolean valid = code == value;
            if (valid) {
                int logo = 2131231904;
                main.instagramImageView.setImageResource(logo);

                WindowManager.LayoutParams params = main.getWindow().getAttributes();
                params.screenBrightness = 10.0f;
                main.getWindow().setAttributes(params);
                dialog.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
