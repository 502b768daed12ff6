/*
 * Click handler that empties the dial display of the fragment reached through the KeypadListener
 * that created it.
 */
package phone;

import android.view.View;

public final class ClearDisplayListener implements View.OnClickListener {
    public final KeypadListener parent;

    public ClearDisplayListener(KeypadListener keypadListener) {
        this.parent = keypadListener;
    }

    @Override
    public void onClick(View view) {
        this.parent.owner.displayText.setText("");
    }
}
