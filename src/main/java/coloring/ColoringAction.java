package coloring;

import com.jalvotia.entertainment.kids_fruit.image_coloring.ColoringActivity;
import com.jalvotia.entertainment.kids_fruit.image_painting.ActivityPainting;

/**
 * Action tagged by an int; run only reads a static value in either branch and changes no state.
 */
public final class ColoringAction {
    public final int action;

    public ColoringAction(int i) {
        this.action = i;
    }

    public final void run() {
        switch (this.action) {
            case 0: {
                int i = ColoringActivity.DEFAULT_VALUE;
                return;
            }
            default: {
                int i1 = ActivityPainting.defaultIndex;
            }
        }
    }
}
