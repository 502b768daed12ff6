/*
 * Dismisses the dialog it was built with whenever a dialog it is registered on is cancelled,
 * ignoring the dialog passed to onCancel.
 */
package app.ui2;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DismissOnCancelListener implements DialogInterface.OnCancelListener {
    public final Dialog dialog;

    public DismissOnCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.dialog.dismiss();
    }
}
