/*
 * Each key holds its code. Digits go through the activity's appendText, while delete edits the
 * display text directly.
 */
package listeners;

import android.view.View;

import com.jalvotia.entertainment.kids_fruit.lock_screen.PinViewActivity;

/**
 * A key of the PIN screen's keypad: codes 0 to 9 type their digit, code 10 deletes the last one.
 */
public final class KeypadClickListener implements View.OnClickListener {
    public final PinViewActivity activity;
    public final int code;

    public KeypadClickListener(PinViewActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        if (code == 10) {
            String text = activity.binding.display.getText().toString();
            // Delete on an empty display does nothing.
            if (!text.isEmpty()) {
                activity.binding.display.setText(text.substring(0, text.length() - 1));
            }
            return;
        }
        // Any code other than 10 is passed on as its decimal text, so 7 gives "7".
        activity.appendText(String.valueOf(code));
    }
}
