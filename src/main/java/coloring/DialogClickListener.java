/*
 * A dialog button listener tagged by an int, used with action 0 as the colour picker's negative
 * button. Either branch only reads a static field into a local and changes no state.
 */
package coloring;

import android.content.DialogInterface;

import com.jalvotia.entertainment.kids_fruit.image_coloring.ColoringActivity;
import com.jalvotia.entertainment.kids_fruit.image_painting.ActivityPainting;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public DialogClickListener(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0: {
                int x = ColoringActivity.DEFAULT_VALUE;
                return;
            }
            default: {
                int i1 = ActivityPainting.defaultIndex;
                return;
            }
        }
    }
}
