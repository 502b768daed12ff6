/*
 * Draws one indicator dot as a circle at (centerX, centerY), taking radius, stroke width, scale,
 * colours and mode from the DotStyle held in paints. Drawing is skipped while normalSettings is
 * null. Otherwise drawDot reads only paints, index and the centre fields.
 */
package app.dot;

import android.graphics.Canvas;
import android.graphics.Paint;

import modes.DotMode;

import drawing.PaintSet;
import drawing.DotSettings;
import drawing.StrokeSettings;

import styles.DotStyle;

public final class DotDrawer {
    public PaintSet paints;
    public DotSettings normalSettings;
    public DotSettings selectedSettings;
    public DotSettings pressedSettings;
    public DotSettings hoverSettings;
    public DotSettings disabledSettings;
    public int index;
    public int centerX;
    public int centerY;
    public DotSettings tintSettings;
    public PaintSet focusedPaints;
    public PaintSet dimmedPaints;
    public StrokeSettings strokeSettings;

    /**
     * The selected flag only changes the radius; the colour and the choice of paint depend on
     * whether index equals the style's selectedIndex.
     */
    public final void drawDot(Canvas canvas, boolean selected) {
        if (this.normalSettings != null) {
            int index = this.index;
            int x = this.centerX;
            int y = this.centerY;
            PaintSet paintSet = this.paints;
            // paints.style must hold a DotStyle, or this cast throws ClassCastException.
            DotStyle dotStyle = (DotStyle) paintSet.style;
            float radius = dotStyle.radius;
            int strokeWidth = dotStyle.strokeWidth;
            float scale = dotStyle.scale;
            int color = dotStyle.color;
            int otherColor = dotStyle.otherColor;
            int selectedIndex = dotStyle.selectedIndex;
            DotMode mode = dotStyle.getMode();
            // SCALE resizes unselected dots and SCALE_DOWN resizes the selected one. For example,
            // radius 10 with scale 0.5 in SCALE mode and selected false draws a circle of radius
            // 5.
            if ((mode == DotMode.SCALE && !selected) || (mode == DotMode.SCALE_DOWN && selected)) {
                radius *= scale;
            }
            if (index != selectedIndex) {
                color = otherColor;
            }
            // In FILL mode the dots other than the selected one are drawn with the stroke paint
            Paint paint;
            if (mode == DotMode.FILL && index != selectedIndex) {
                paint = (Paint) paintSet.strokePaint;
                // The width is written onto the shared stroke paint itself, so it stays set on
                // that paint after this call.
                paint.setStrokeWidth(strokeWidth);
            } else {
                paint = (Paint) paintSet.fillPaint;
            }
            // The colour is written onto whichever paint was chosen, overwriting the colour that
            // paint held before.
            paint.setColor(color);
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
