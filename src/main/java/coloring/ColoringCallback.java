/*
 * Routes callbacks from the colouring screen back into one ColoringActivity, whose views it
 * reaches through the activity field. ColoringToolListener calls updateUndoRedo with the undo and
 * redo stack sizes after each undo or redo, so the two toolbar buttons follow whether either stack
 * has entries. The colour picker's positive button calls onClick, which passes the chosen colour
 * to colourImageView. SaveBitmapTask calls onSaved from its post-execute step with the saved path
 * or null.
 */
package coloring;

import android.content.DialogInterface;
import android.widget.Toast;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.image_coloring.ColoringActivity;

import com.flask.colorpicker.builder.ColorPickerClickListener;

import history.UndoRedoListener;

public final class ColoringCallback implements UndoRedoListener, ColorPickerClickListener {
    public final ColoringActivity activity;

    public ColoringCallback(ColoringActivity coloringActivity) {
        this.activity = coloringActivity;
    }

    /**
     * A non-zero undo count enables undoButton and a non-zero redo count enables redoButton; each
     * button's image is switched together with its enabled state.
     */
    @Override
    public void updateUndoRedo(int undoCount, int redoCount) {
        if (undoCount != 0) {
            this.activity.undoButton.setEnabled(true);
            this.activity.undoButton.setImageResource(2131231903);
        } else {
            this.activity.undoButton.setEnabled(false);
            this.activity.undoButton.setImageResource(2131231902);
        }
        if (redoCount != 0) {
            this.activity.redoButton.setEnabled(true);
            this.activity.redoButton.setImageResource(2131231495);
            return;
        }
        this.activity.redoButton.setEnabled(false);
        this.activity.redoButton.setImageResource(2131231494);
    }

    /**
     * Only selectedColor is used; the dialog and the allColors array have no effect here.
     */
    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        this.activity.colourImageView.setColor(selectedColor);
    }

    /**
     * A null path means SaveBitmapTask reported failure and shows a string-resource message; a
     * non-null path shows a fixed message without the path itself.
     */
    public void onSaved(String path) {
        if (path == null) {
            Toast.makeText(this.activity, this.activity.getResources().getString(2131951785), Toast.LENGTH_SHORT).show();
            return;
        }
        int appCode = FruitApplication.appCode;
        Toast.makeText(this.activity, " با موفقیت در پوشه Documents/kidsapp/coloring ذخیره شد ", Toast.LENGTH_SHORT).show();
    }
}
