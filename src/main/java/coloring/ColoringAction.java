package coloring;

import com.flask.colorpicker.OnColorChangedListener;
import com.jalvotia.entertainment.kids_fruit.image_coloring.ColoringActivity;
import com.jalvotia.entertainment.kids_fruit.image_painting.ActivityPainting;

/**
 * The colour picker's change listener, tagged by an int; it only reads a static value in either
 * branch and changes no state.
 */
public final class ColoringAction implements OnColorChangedListener {
    public final int action;

    public ColoringAction(int i) {
        this.action = i;
    }

    @Override
    public final void onColorChanged(int selectedColor) {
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
