/*
 * Click handler for a choice dialog over ActivityOriginalPic. Kind 0 opens ActivityPainting and
 * any other kind opens ColoringActivity. Each passes the current page number as the "PICID" extra
 * and then dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalvotia.entertainment.kids_fruit.image_coloring.ColoringActivity;
import com.jalvotia.entertainment.kids_fruit.image_painting.ActivityPainting;
import com.jalvotia.entertainment.kids_fruit.kotlin.ActivityOriginalPic;

public final class PaintingChoiceListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;
    public final ActivityOriginalPic pic;

    public PaintingChoiceListener(ActivityOriginalPic pic,Dialog dialog,int kind) {
        this.kind = kind;
        this.pic = pic;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.pic;
        Dialog dialog = this.dialog;
        switch (this.kind) {
            case 0:
                Intent intent = new Intent(context, ActivityPainting.class);
                // PICID is read from the static pageNumber when the click happens, not when the
                // listener was built, so it matches the page shown at that moment.
                intent.putExtra("PICID", ActivityOriginalPic.pageNumber);
                context.startActivity(intent);
                // The dialog is dismissed only after startActivity returns; if startActivity
                // throws, the dialog stays open.
                dialog.dismiss();
                break;
            default:
                Intent coloringIntent = new Intent(context, ColoringActivity.class);
                coloringIntent.putExtra("PICID", ActivityOriginalPic.pageNumber);
                context.startActivity(coloringIntent);
                dialog.dismiss();
                break;
        }
    }
}
