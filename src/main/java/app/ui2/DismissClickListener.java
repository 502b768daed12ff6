/*
 * Dismisses the dialog it was built with when its view is clicked; every kind, including unknown
 * ones through the default branch and the final call, leads to one dismiss call.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener
{
    /**
     * Selects a switch branch, but every branch makes the same dismiss call.
     */
    public final int kind;
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog, int kind)
    {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        Dialog dialog = this.dialog;
        switch(kind)
        {
            case 3:
                dialog.dismiss();
                return;

            case 2:
                dialog.dismiss();
                return;

            default:
                break;

            case 1:
                dialog.dismiss();
                return;

            case 0:
                dialog.dismiss();
                return;
        }
        dialog.dismiss();
    }
}
