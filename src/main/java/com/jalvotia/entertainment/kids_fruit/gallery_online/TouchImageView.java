/*
 * Zoomable image view driven by an image matrix. onMeasure fits and centres the drawable and
 * resets the scale to 1. The scale detector multiplies the matrix within 1 to maxScale around the
 * fingers' focus, and fixTranslation then pulls the picture back inside the view. fixTranslation
 * measures against the sizes onMeasure stores, so nothing is corrected until a measure pass has
 * seen a drawable.
 */
package com.jalvotia.entertainment.kids_fruit.gallery_online;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.TouchHandler;

/**
 * A picture that fits the view and can be zoomed with two fingers (1x to 3x) and panned while
 * zoomed. The pan and the tap are handled by TouchHandler mode 1.
 */
public class TouchImageView extends AppCompatImageView {
    public final Matrix matrix = new Matrix();
    /** 0 idle, 1 dragging, 2 zooming. */
    public int mode = 0;
    public final PointF lastPoint = new PointF();
    public final PointF startPoint = new PointF();
    public float currentScale = 1f;
    public float maxScale = 3f;
    public float viewWidth;
    public float viewHeight;
    /** Size of the fitted picture at scale 1. */
    public float contentWidth;
    public float contentHeight;
    public final ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                mode = 2;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // The clamp works on the total scale: at 2.5 with a factor of 1.4 the total would
                // be 3.5, it is cut to 3, and only 1.2 is applied to the matrix.
                float target = Math.max(1f, Math.min(maxScale, currentScale * factor));
                factor = target / currentScale;
                currentScale = target;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                fixTranslation();
                return true;
            }
        });
        setOnTouchListener(new TouchHandler(1, this));
    }

    /**
     * Keeps the picture inside the view: a side larger than the view cannot leave a gap, and a
     * side that fits stays centred.
     */
    public final void fixTranslation() {
        // The translation is read back from the matrix after the scale, so the check sees where
        // the zoom around the focus point left the picture.
        float[] values = new float[9];
        matrix.getValues(values);
        float transX = values[Matrix.MTRANS_X];
        float transY = values[Matrix.MTRANS_Y];
        float fixX = fixOffset(transX, viewWidth, contentWidth * currentScale);
        float fixY = fixOffset(transY, viewHeight, contentHeight * currentScale);
        if (fixX != 0 || fixY != 0) {
            matrix.postTranslate(fixX, fixY);
        }
    }

    private static float fixOffset(float trans, float viewSize, float contentSize) {
        // A side that fits is centred: with a view of 1000 and content of 800 the translation must
        // be 100, so the correction is 100 minus the current value.
        if (contentSize <= viewSize) {
            return (viewSize - contentSize) / 2 - trans;
        }
        // A larger side may move only between min and 0: with a view of 1000 and content of 1500,
        // a translation of -600 is corrected by 100, and a translation of 50 by -50.
        float min = viewSize - contentSize;
        if (trans < min) {
            return min - trans;
        }
        if (trans > 0) {
            return -trans;
        }
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        Drawable drawable = getDrawable();
        // With no drawable or no size, the fields keep their old values and the matrix is left
        // alone.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        // The picture is fitted into the view at scale 1 and centred.
        float fit = Math.min(viewWidth / drawable.getIntrinsicWidth(), viewHeight / drawable.getIntrinsicHeight());
        contentWidth = drawable.getIntrinsicWidth() * fit;
        contentHeight = drawable.getIntrinsicHeight() * fit;
        // Every measure pass resets the zoom to 1.
        currentScale = 1f;
        matrix.setScale(fit, fit);
        // Worked: a 1080 by 1920 view and a 500 by 1000 picture give a fit of 1.92, content of 960
        // by 1920, and an offset of 60, 0.
        matrix.postTranslate((viewWidth - contentWidth) / 2, (viewHeight - contentHeight) / 2);
        setImageMatrix(matrix);
    }
}
