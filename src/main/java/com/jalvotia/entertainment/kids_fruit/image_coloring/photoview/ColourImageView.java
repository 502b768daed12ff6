/*
 * Image view that flood-fills the tapped region of its bitmap. onTouchEvent maps a finger-down
 * point to bitmap pixels and calls fill. fill builds a filled copy, pushes the old bitmap and the
 * point onto the undo stacks, clears the redo stacks and passes both stack sizes to the listener.
 * setImageDrawable keeps bitmap in step with pictures set from outside, while fill sets its own
 * result through the superclass.
 */
package com.jalvotia.entertainment.kids_fruit.image_coloring.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayDeque;
import java.util.Stack;

import history.BitmapStack;
import history.UndoRedoListener;

/**
 * The colouring picture. A tap fills the tapped region, the pixels of the tapped colour joined to
 * it, with the palette colour; the picture as it was goes onto the undo history.
 */
public class ColourImageView extends AppCompatImageView {

    /** Colours closer than this in every channel count as the same region. */
    public static final int TOLERANCE = 40;

    public Bitmap bitmap;
    public int color = 0xFFFF2317;
    public final BitmapStack undoStack = new BitmapStack();
    public final BitmapStack redoStack = new BitmapStack();
    public final Stack<Point> undoPoints = new Stack<>();
    public final Stack<Point> redoPoints = new Stack<>();
    public UndoRedoListener undoRedoListener;

    public ColourImageView(Context context) {
        super(context);
    }

    public ColourImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setOnRedoUndoListener(UndoRedoListener listener) {
        this.undoRedoListener = listener;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A newly loaded picture becomes the one that is filled.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != bitmap) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only finger-down fills; other events, or a missing picture, go to the normal handling.
        if (event.getAction() != MotionEvent.ACTION_DOWN || bitmap == null || getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // View coordinates back to picture pixels, through the matrix that scales the picture.
        float[] point = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        inverse.mapPoints(point);
        // The drawable's intrinsic size may differ from the bitmap's pixels: an intrinsic width of
        // 500 over a 1000-pixel bitmap turns x 120 into 240.
        int x = (int) (point[0] * bitmap.getWidth() / getDrawable().getIntrinsicWidth());
        int y = (int) (point[1] * bitmap.getHeight() / getDrawable().getIntrinsicHeight());
        fill(x, y);
        return true;
    }

    /**
     * Fills the region around (x, y). Nothing changes outside the picture or when the region
     * already has the palette colour.
     */
    public void fill(int x, int y) {
        if (x < 0 || y < 0 || x >= bitmap.getWidth() || y >= bitmap.getHeight()) {
            return;
        }
        int target = bitmap.getPixel(x, y);
        // Only an exact match stops here; a region that is merely close to the palette colour is
        // still filled.
        if (target == color) {
            return;
        }
        Bitmap before = bitmap;
        // Filling a mutable copy leaves before unchanged for the undo stack.
        Bitmap filled = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int width = filled.getWidth(), height = filled.getHeight();
        int[] pixels = new int[width * height];
        filled.getPixels(pixels, 0, width, 0, 0, width, height);
        // seen marks a pixel when it is queued, so each pixel enters the queue at most once.
        boolean[] seen = new boolean[pixels.length];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        queue.add(y * width + x);
        seen[y * width + x] = true;
        while (!queue.isEmpty()) {
            int index = queue.poll();
            pixels[index] = color;
            int px = index % width, py = index / width;
            // Four neighbours, with -1 past an edge; the px checks stop index + 1 in the last
            // column from wrapping to the next row.
            int[] next = {px > 0 ? index - 1 : -1, px < width - 1 ? index + 1 : -1, py > 0 ? index - width : -1, py < height - 1 ? index + width : -1};
            for (int n : next) {
                // Neighbours are compared with the colour first tapped, not with each other.
                if (n >= 0 && !seen[n] && similar(pixels[n], target)) {
                    seen[n] = true;
                    queue.add(n);
                }
            }
        }
        filled.setPixels(pixels, 0, width, 0, 0, width, height);
        undoStack.push(before);
        undoPoints.push(new Point(x, y));
        // A new fill starts a new branch of history, so whatever could have been redone is
        // dropped.
        redoStack.clear();
        redoPoints.clear();
        bitmap = filled;
        super.setImageDrawable(new BitmapDrawable(getResources(), filled));
        if (undoRedoListener != null) {
            undoRedoListener.updateUndoRedo(undoStack.size(), redoStack.size());
        }
    }

    /**
     * Every channel must differ by less than TOLERANCE: 200 and 235 match, while 200 and 240 do
     * not.
     */
    private static boolean similar(int a, int b) {
        return Math.abs(Color.alpha(a) - Color.alpha(b)) < TOLERANCE && Math.abs(Color.red(a) - Color.red(b)) < TOLERANCE
                && Math.abs(Color.green(a) - Color.green(b)) < TOLERANCE && Math.abs(Color.blue(a) - Color.blue(b)) < TOLERANCE;
    }
}
