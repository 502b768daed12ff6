/*
 * Holds the fifteen views of the PIN layout as final fields, set once by the constructor. The
 * parameters follow field order, not digit order: key3 comes before key2, and key0 and key1 follow
 * keyDelete, so callers must pass views in that order.
 */
package bindings;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of the PIN screen's layout (layout_pin_view), found once by PinViewActivity.
 */
public final class PinViewBinding {
    public final ConstraintLayout root;
    /**
     * key3 is the only digit key typed as an AppCompatImageView; the other keys, the display and
     * the question text are AppCompatTextView.
     */
    public final AppCompatImageView key3;
    public final AppCompatTextView key2;
    public final AppCompatTextView key4;
    public final AppCompatTextView key5;
    public final AppCompatTextView key6;
    public final AppCompatTextView key7;
    public final AppCompatTextView key8;
    public final AppCompatTextView key9;
    public final AppCompatTextView keyDelete;
    public final AppCompatTextView key0;
    public final AppCompatTextView key1;
    public final AppCompatTextView display;
    public final AppCompatImageView backgroundImage;
    public final AppCompatTextView questionText;

    public PinViewBinding(ConstraintLayout root, AppCompatImageView key3, AppCompatTextView key2,
            AppCompatTextView key4, AppCompatTextView key5, AppCompatTextView key6, AppCompatTextView key7,
            AppCompatTextView key8, AppCompatTextView key9, AppCompatTextView keyDelete,
            AppCompatTextView key0, AppCompatTextView key1, AppCompatTextView display,
            AppCompatImageView backgroundImage, AppCompatTextView questionText) {
        this.root = root;
        this.key3 = key3;
        this.key2 = key2;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
        this.key9 = key9;
        this.keyDelete = keyDelete;
        this.key0 = key0;
        this.key1 = key1;
        this.display = display;
        this.backgroundImage = backgroundImage;
        this.questionText = questionText;
    }
}
