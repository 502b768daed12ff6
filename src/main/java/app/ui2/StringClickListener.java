/*
 * Opens the owning ItemAdapter's confirm dialog for the stored key when clicked.
 */
package app.ui2;

import android.view.View;

public final class StringClickListener implements View.OnClickListener {
    public final int mode;
    public final ItemAdapter owner;
    public final String key;

    public StringClickListener(ItemAdapter owner, String key, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.key = key;
    }

    @Override public final void onClick(View v) {
        // Every mode makes the same call, so the mode value does not change what a click does.
        switch (mode) {
            case 0: owner.showConfirmDialog(key); break;
            case 1: owner.showConfirmDialog(key); break;
            default: owner.showConfirmDialog(key); break;
        }
    }
}
