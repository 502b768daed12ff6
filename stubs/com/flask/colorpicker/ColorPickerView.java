// Stand-in for QuadFlask's colour picker (com.flask.colorpicker), which no registry serves: a small working replacement with the members the app calls.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A colour wheel drawn as rings of dots: the angle gives the hue and the distance from the centre
 * the saturation. A tap selects the colour under the finger and tells the change listeners.
 */
public class ColorPickerView extends View {
    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArrayList<OnColorChangedListener> colorChangedListeners = new ArrayList<>();
    private WHEEL_TYPE wheelType = WHEEL_TYPE.FLOWER;
    private int density = 10;
    private int selectedColor = Color.WHITE;

    public ColorPickerView(Context context) {
        super(context);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(4);
        markPaint.setColor(Color.BLACK);
    }

    public void setRenderer(WHEEL_TYPE wheelType) {
        this.wheelType = wheelType;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public void setInitialColor(int color) {
        this.selectedColor = color;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void addOnColorChangedListener(OnColorChangedListener listener) {
        colorChangedListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width);
    }

    private float wheelRadius() {
        return Math.min(getWidth(), getHeight()) / 2f * 0.9f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = wheelRadius();
        float step = radius / (density - 1);
        for (int ring = 0; ring < density; ring++) {
            float distance = ring * step;
            int count = ring == 0 ? 1 : ring * 6;
            // The flower wheel grows its dots towards the rim; the circle wheel keeps them even.
            float dotRadius = wheelType == WHEEL_TYPE.FLOWER ? step * (0.3f + 0.4f * ring / density) : step * 0.45f;
            for (int i = 0; i < count; i++) {
                double angle = 2 * Math.PI * i / count;
                float x = cx + (float) (distance * Math.cos(angle));
                float y = cy + (float) (distance * Math.sin(angle));
                dotPaint.setColor(colorAt(x - cx, y - cy, radius));
                canvas.drawCircle(x, y, dotRadius, dotPaint);
            }
        }
        dotPaint.setColor(selectedColor);
        canvas.drawCircle(cx, getHeight() - step, step * 0.6f, dotPaint);
        canvas.drawCircle(cx, getHeight() - step, step * 0.6f, markPaint);
    }

    private static int colorAt(float dx, float dy, float radius) {
        float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        float saturation = Math.min(1f, (float) Math.hypot(dx, dy) / radius);
        // Brightness is always full here, while the library can darken the colour through its
        // lightness slider.
        return Color.HSVToColor(new float[]{hue, saturation, 1f});
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // Takes the exact colour under the finger, even between dots or beyond the rim, where
            // the library snaps to the nearest drawn dot.
            selectedColor = colorAt(event.getX() - getWidth() / 2f, event.getY() - getHeight() / 2f, wheelRadius());
            for (OnColorChangedListener listener : colorChangedListeners) {
                listener.onColorChanged(selectedColor);
            }
            invalidate();
        }
        return true;
    }
}
