/*
 * Closes a dialog and then its ActivityBubble when clicked, after starting the shared flip
 * animation on the tapped view.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;

import com.jalvotia.entertainment.kids_fruit.ActivityBubble;
import com.jalvotia.entertainment.kids_fruit.FruitApplication;

public final class DismissFinishListener implements View.OnClickListener {
    public final ActivityBubble bubble;
    public final Dialog dialog;

    public DismissFinishListener(ActivityBubble bubble, Dialog dialog) {
        this.bubble = bubble;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(FruitApplication.flipAnimation);
        // The dialog is dismissed before finish, so it is closed before its activity goes away.
        dialog.dismiss();
        bubble.finish();
    }
}
