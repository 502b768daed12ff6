/*
 * Draws a list of LrcRow texts centred, with currentRow at the vertical middle and the other rows
 * stacked a rowHeight apart above and below it. setLrc replaces the list, and seekLrcToTime moves
 * currentRow with playback through rowAt; both invalidate so onDraw repaints. A tap picks
 * currentRow from the touch position and then reports it to the listener, which may be null.
 */
package com.jalvotia.entertainment.kids_fruit.lyric_player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The song player's lyric view: the rows of an .lrc file, the one being sung in the middle and
 * highlighted. seekLrcToTime moves it with the song, and a tap on a row hands that row to the
 * listener.
 */
public class LrcView extends View {

    public interface LrcViewListener {
        void onLrcSeeked(int newPosition, LrcRow row);
    }

    public List<LrcRow> rows = new ArrayList<>();
    /**
     * Index into rows; setLrc resets it to 0 so an index from the old list is not carried over.
     */
    public int currentRow;
    public LrcViewListener listener;
    public final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Twice the text size in pixels, so each row gets a blank gap as tall as its text.
     */
    public final float rowHeight;

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 18sp converted to pixels for this display, so the text follows the user's font size
        // setting.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        normalPaint.setTextSize(textSize);
        normalPaint.setColor(Color.WHITE);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        currentPaint.setTextSize(textSize);
        currentPaint.setColor(Color.YELLOW);
        currentPaint.setTextAlign(Paint.Align.CENTER);
        rowHeight = textSize * 2;
    }

    /**
     * null (no lyric file) shows nothing.
     */
    public void setLrc(List<LrcRow> rows) {
        // A null list becomes an empty one, so rows.size() and rows.isEmpty() elsewhere do not
        // meet null after setLrc(null).
        this.rows = rows != null ? rows : new ArrayList<>();
        this.currentRow = 0;
        invalidate();
    }

    public void setListener(LrcViewListener listener) {
        this.listener = listener;
    }

    /**
     * The row sung at the given time: the last one that starts at or before it (the first row
     * before the song reaches it).
     */
    public int rowAt(long time) {
        int index = 0;
        for (int i = 0; i < rows.size(); i++) {
            // With rows in time order, this keeps the last row already started: for rows at 0,
            // 5000 and 9000 ms, time 6000 gives 1. Empty rows give 0.
            if (rows.get(i).time <= time) {
                index = i;
            }
        }
        return index;
    }

    public void seekLrcToTime(long time) {
        int index = rowAt(time);
        // Only a change of row repaints, so calling this on every playback tick does not redraw
        // each time.
        if (index != currentRow) {
            currentRow = index;
            invalidate();
        }
    }

    /**
     * The text of the current row, "" when there are no rows.
     */
    public String currentText() {
        return rows.isEmpty() ? "" : rows.get(currentRow).content;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < rows.size(); i++) {
            // Offset from the middle by whole rows: with height 800, rowHeight 72 and currentRow
            // 5, row 7 is drawn at baseline 400 + 144 = 544.
            float y = centerY + (i - currentRow) * rowHeight;
            // Skips rows lying more than a row outside the view, so a long file draws only what
            // can show.
            if (y > -rowHeight && y < getHeight() + rowHeight) {
                canvas.drawText(rows.get(i).content, centerX, y, i == currentRow ? currentPaint : normalPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (rows.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The row under the finger, counted from the current row drawn in the middle.
            int index = currentRow + Math.round((event.getY() - getHeight() / 2f) / rowHeight);
            // Example: height 800, rowHeight 72, a tap at y 580 gives 180 / 72 = 2.5, which rounds
            // to 3 rows below the current one. Taps above the first row or below the last are
            // clamped onto that row.
            index = Math.max(0, Math.min(rows.size() - 1, index));
            currentRow = index;
            invalidate();
            if (listener != null) {
                listener.onLrcSeeked(index, rows.get(index));
            }
        }
        // Returning true for every event, ACTION_DOWN included, keeps the gesture coming to this
        // view so ACTION_UP arrives.
        return true;
    }
}
