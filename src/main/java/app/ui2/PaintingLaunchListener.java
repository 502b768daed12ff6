/*
 * Launches a painting or coloring screen for one picture from a choice dialog, then closes the
 * dialog. Mode 0 opens ActivityPainting and any other mode opens ColoringActivity. Both pass picId
 * as the "PICID" extra and start from the owning ItemAdapter's context.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.image_coloring.ColoringActivity;
import com.jalvotia.entertainment.kids_fruit.image_painting.ActivityPainting;

public final class PaintingLaunchListener implements View.OnClickListener {
    public final int mode;
    public final ItemAdapter owner;
    public final String picId;
    public final Dialog dialog;

    public PaintingLaunchListener(ItemAdapter owner, String picId, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.picId = picId;
        this.dialog = dialog;
    }

    @Override public final void onClick(View v) {
        switch (mode) {
            case 0: {
                Intent intent = new Intent(FruitApplication.appContext, ActivityPainting.class);
                intent.putExtra("PICID", picId);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the context is not
                // an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                owner.context.startActivity(intent);
                // The dismissal runs only after startActivity returns, so an exception from the
                // launch leaves the dialog open.
                dialog.dismiss();
                break; }
            default: {
                Context ctx = owner.context;
                Intent intent = new Intent(ctx, ColoringActivity.class);
                intent.putExtra("PICID", picId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);
                dialog.dismiss();
                break; }
        }
    }
}
