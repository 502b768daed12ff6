/*
 * Image view that clips all its drawing, background included, to a rounded rectangle of its
 * current size. setRadius stores the radius and invalidates. draw rebuilds the path each time, so
 * a change of size needs no extra call.
 */
package com.jalvotia.entertainment.kids_fruit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose picture and background are clipped to a rectangle with rounded corners.
 * refreshShape takes cornerSize as the radius; setRadius sets the radius directly.
 */
public class RoundRectCornerImageView extends AppCompatImageView {

    public int cornerSize;
    public float radius;
    public final Path clipPath = new Path();
    public final RectF bounds = new RectF();

    public RoundRectCornerImageView(Context context) {
        super(context);
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void refreshShape() {
        // Uses whatever cornerSize holds at call time, so it must be set first; 0 gives square
        // corners.
        setRadius(cornerSize);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        clipPath.reset();
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        // restoreToCount returns the canvas to the saved state, so the clip does not reach later
        // drawing.
        canvas.restoreToCount(save);
    }
}
