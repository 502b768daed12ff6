/*
 * Constant state for CutoutDrawable that adds the cutout rectangle to the outline state it
 * extends.
 */
package textfield.endicon;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import shape.OutlineDrawableState;
import shape.OutlineModel;

public final class CutoutShapeState extends OutlineDrawableState {
    public final RectF bounds;

    public CutoutShapeState(OutlineModel shapeModel, RectF rectF) {
        super(shapeModel);
        this.bounds = rectF;
    }

    @Override
    public final Drawable newDrawable() {
        // Each new drawable shares this state object and is invalidated so that it draws once
        // shown.
        CutoutDrawable cutoutDrawable = new CutoutDrawable(this);
        cutoutDrawable.invalidateSelf();
        return cutoutDrawable;
    }

    public CutoutShapeState(CutoutShapeState cutoutShapeState) {
        super(cutoutShapeState);
        // The copy refers to the same RectF, not to a new one.
        this.bounds = cutoutShapeState.bounds;
    }
}
