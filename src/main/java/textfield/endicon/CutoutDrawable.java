/*
 * Outline drawable that can leave a rectangular hole: when the state's bounds are not empty,
 * drawShape clips that rectangle out before drawing the outline. setCutoutBounds moves the hole
 * and triggers a redraw only when the coordinates actually change.
 */
package textfield.endicon;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;

import drawing.CanvasClipper;

import shape.OutlineDrawable;

public final class CutoutDrawable extends OutlineDrawable {
    public static final int UNSET;
    public CutoutShapeState state;

    static {
        UNSET = 0;
    }

    public CutoutDrawable(CutoutShapeState cutoutShapeState) {
        super(cutoutShapeState);
        this.state = cutoutShapeState;
    }

    @Override
    public final void drawShape(Canvas canvas) {
        // An empty rectangle means no cutout, so the outline is drawn unclipped.
        if (this.state.bounds.isEmpty()) {
            super.drawShape(canvas);
            return;
        }
        // The save and restore pair limits the clip to this one draw call.
        canvas.save();
        // From API 26 the clip-out goes through CanvasClipper; older versions use clipRect with
        // DIFFERENCE, which removes the same area.
        if (Build.VERSION.SDK_INT >= 26) {
            CanvasClipper.clipOut(canvas, this.state.bounds);
        } else {
            canvas.clipRect(this.state.bounds, Region.Op.DIFFERENCE);
        }
        super.drawShape(canvas);
        canvas.restore();
    }

    @Override
    public final Drawable mutate() {
        // Swaps in a copy of the state; the copy constructor keeps the same bounds object.
        this.state = new CutoutShapeState(this.state);
        return this;
    }

    public final void setCutoutBounds(float left, float top, float right, float bottom) {
        RectF rectF = this.state.bounds;
        // Equal coordinates return early, avoiding an invalidate when nothing changed.
        if (left == rectF.left && top == rectF.top && right == rectF.right && bottom == rectF.bottom) {
            return;
        }
        // The rectangle is updated in place rather than replaced.
        rectF.set(left, top, right, bottom);
        invalidateSelf();
    }
}
