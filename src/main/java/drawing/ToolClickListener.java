/*
 * Handles the painting screen's tool icons, one instance per icon, with mode choosing the action.
 * Every branch works directly on the activity's public fields and methods.
 */
package drawing;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;

import com.jalvotia.entertainment.kids_fruit.R;
import com.jalvotia.entertainment.kids_fruit.image_painting.ActivityPainting;

import app.ui2.BrightnessSeekListener;
import app.ui2.SharedClickHandler;
import app.ui2.DismissClickListener;

/**
 * The painting screen's tool icons: 0 back, 1 the tools dialog (brush width and save), 2 undo,
 * 3 redo, 4 a new empty canvas.
 */
public final class ToolClickListener implements View.OnClickListener {
    public final ActivityPainting activity;
    public final int mode;

    public ToolClickListener(ActivityPainting activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                activity.finish();
                return;
            case 1: {
                // A new dialog is built on each tap, and its width bar starts at the activity's
                // current brushWidth.
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_paint_tools);
                SeekBar widthBar = dialog.findViewById(R.id.brush_width_bar);
                widthBar.setProgress(activity.brushWidth);
                // The bar's changes go to BrightnessSeekListener case 1; the save and close
                // buttons get SharedClickHandler case 15 and DismissClickListener case 1, each
                // given this dialog.
                widthBar.setOnSeekBarChangeListener(new BrightnessSeekListener(activity, 1));
                dialog.findViewById(R.id.btn_paint_save).setOnClickListener(new SharedClickHandler(activity, 15, dialog));
                dialog.findViewById(R.id.btn_paint_close).setOnClickListener(new DismissClickListener(dialog, 1));
                dialog.show();
                return;
            }
            case 2:
                activity.undo_click(view);
                return;
            case 3:
                activity.redo_click(view);
                return;
            // Any mode outside 0 to 3 ends here, not only 4.
            default:
                // Both lists are emptied, so neither undo nor redo can bring the old strokes back.
                if (activity.drawCanvas != null) {
                    // CLEAR turns every pixel of drawBitmap transparent, and setting the bitmap on
                    // drawingView again redraws it. When drawCanvas is null, only the history
                    // below is reset.
                    activity.drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    activity.drawingView.setImageBitmap(activity.drawBitmap);
                }
                activity.completedStrokes.clear();
                activity.undoneStrokes.clear();
                // Both stroke counters return to 0 along with the lists, and both icons switch to
                // their disabled pictures to match the empty history.
                activity.strokeIndex = 0;
                activity.strokeCount = 0;
                activity.undoImage.setImageResource(R.drawable.undo_disable);
                activity.redoImage.setImageResource(R.drawable.redo_disable);
        }
    }
}
