package coloring;

import android.widget.Toast;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.image_coloring.ColoringActivity;

import colorpicker.ColorSelectListener;
import history.UndoRedoListener;

/**
 * Relays undo/redo counts and chosen colors to the coloring screen, and reports the outcome of a
 * save.
 */
public final class ColoringCallback implements UndoRedoListener, ColorSelectListener {
    public final ColoringActivity activity;

    public ColoringCallback(ColoringActivity coloringActivity) {
        this.activity = coloringActivity;
    }

    /**
     * A non-zero value enables redoButton and a non-zero undoValue enables resetButton; each
     * button's image is switched together with its enabled state.
     */
    public void updateUndoRedo(int value, int undoValue) {
        if (value != 0) {
            this.activity.redoButton.setEnabled(true);
            this.activity.redoButton.setImageResource(2131231903);
        } else {
            this.activity.redoButton.setEnabled(false);
            this.activity.redoButton.setImageResource(2131231902);
        }
        if (undoValue != 0) {
            this.activity.resetButton.setEnabled(true);
            this.activity.resetButton.setImageResource(2131231495);
            return;
        }
        this.activity.resetButton.setEnabled(false);
        this.activity.resetButton.setImageResource(2131231494);
    }

    @Override
    public void onColorSelected(int i) {
        this.activity.colourImageView.setColor(i);
    }

    /**
     * A null path means the save did not succeed and shows a resource string; any non-null path
     * shows the same fixed text, not the path itself.
     */
    public void onSaved(String str) {
        int defaultValue = ColoringActivity.DEFAULT_VALUE;
        if (str == null) {
            Toast.makeText(this.activity, this.activity.getResources().getString(2131951785), 0).show();
            return;
        }
        int appCode = FruitApplication.appCode;
        Toast.makeText(this.activity, " با موفقیت در پوشه Documents/kidsapp/coloring ذخیره شد ", 0).show();
    }
}
