/*
 * Runs a finger-painting screen in which strokes are drawn into drawBitmap through drawCanvas,
 * shown in drawingView, with nine colour pens, an eraser, undo and redo. All drawing shares the
 * one brushPaint, whose colour and transfer mode the pen buttons switch. Undo and redo never patch
 * the bitmap: they clear it and replay the first strokeIndex entries of completedStrokes.
 * strokeIndex counts the visible strokes and strokeCount is the limit redo may climb back to.
 * drawCanvas and drawBitmap must be non-null before undo or redo runs, since both draw through
 * them.
 */
package com.jalvotia.entertainment.kids_fruit.image_painting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import com.jalvotia.entertainment.kids_fruit.R;
import com.google.android.material.snackbar.Snackbar;

import app.ui2.BaseActivity;

import app.quiz.MultiTouchListener;

import app.ui2.SystemBarInsetsListener;

import java.util.ArrayList;

import drawing.ToolClickListener;
import painting.Stroke;

import app.runner.ActionRunner;

public class ActivityPainting extends BaseActivity {

    /**
     * Strokes that are currently visible; undo and redo repaint its first strokeIndex entries.
     */
    public final ArrayList<Stroke> completedStrokes = new ArrayList<>();
    /**
     * Redo reads the entry at position strokeIndex, so this list must have more than strokeIndex
     * entries whenever strokeIndex is below strokeCount.
     */
    public final ArrayList<Stroke> undoneStrokes = new ArrayList<>();

    /**
     * At 0 undo is disabled; when it equals strokeCount redo is disabled.
     */
    public int strokeIndex = 0;
    public int strokeCount = 0;

    public boolean eraserEnabled;
    public int brushWidth = 30;

    public ImageView touchArea;
    /**
     * Opaque ARGB colour used until a pen button replaces it.
     */
    public int brushColor = 0xFFFF00BA;

    public Path currentPath;
    public Paint brushPaint;

    public ImageView drawingView;
    public Bitmap drawBitmap;
    public Canvas drawCanvas;

    public Button penButton1;
    public Button penButton2;
    public Button penButton3;
    public Button penButton4;
    public Button penButton5;
    public Button penButton6;
    public Button penButton7;
    public Button penButton8;
    public Button penButton9;
    public Button eraserButton;

    public ImageView undoImage;
    public ImageView redoImage;
    public ImageView backImage;
    public ImageView menuImage;
    public ImageView clearImage;

    public String picId;
    public String pictureTitle;
    public ProgressDialog loadingDialog;
    public RelativeLayout rootLayout;
    /**
     * Holds the nine pens and then the eraser, so pens_click can lower every button before raising
     * the chosen one.
     */
    public final ArrayList<Button> penButtons = new ArrayList<>();

    public static final int defaultIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupUi();
        setLocale();
        setContentView(R.layout.painting);
        EdgeToEdge.enable(this);

        View rootView = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SystemBarInsetsListener(15));

        rootLayout = findViewById(R.id.draw_frame);
        drawingView = findViewById(R.id.canvas_layer);
        undoImage = findViewById(R.id.undo_button);
        redoImage = findViewById(R.id.redo_btn);
        penButton1 = findViewById(R.id.pen_button1);
        penButton2 = findViewById(R.id.pen_button2);
        penButton3 = findViewById(R.id.pen_button3);
        penButton4 = findViewById(R.id.pen_button4);
        penButton5 = findViewById(R.id.pen_button5);
        penButton6 = findViewById(R.id.pen_button6);
        penButton7 = findViewById(R.id.pen_button7);
        penButton8 = findViewById(R.id.pen_button8);
        penButton9 = findViewById(R.id.pen_button9);
        eraserButton = findViewById(R.id.eraser_button);
        backImage = findViewById(R.id.back_btn);
        menuImage = findViewById(R.id.rule_button);
        clearImage = findViewById(R.id.new_button);
        touchArea = findViewById(R.id.touch_zone);

        penButtons.add(penButton1);
        penButtons.add(penButton2);
        penButtons.add(penButton3);
        penButtons.add(penButton4);
        penButtons.add(penButton5);
        penButtons.add(penButton6);
        penButtons.add(penButton7);
        penButtons.add(penButton8);
        penButtons.add(penButton9);
        penButtons.add(eraserButton);

        Intent intent = getIntent();
        // The launching intent must carry extras, because getExtras() returns null otherwise and
        // this line throws.
        picId = intent.getExtras().getString("PICID");

        brushPaint = new Paint();
        currentPath = new Path();

        brushPaint.setAntiAlias(true);
        brushPaint.setDither(true);
        brushPaint.setColor(brushColor);
        // Stroke style with round joins and caps draws each path as a line with rounded corners
        // and ends instead of filling it.
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setStrokeWidth(brushWidth);

        touchArea.setOnTouchListener(new MultiTouchListener(3, this));
        // Handler() binds to this thread's looper, so the runner runs on the UI thread about 500
        // ms after onCreate.
        new Handler().postDelayed(new ActionRunner(28, this), 500);

        // Each tool button gets its own listener, and the second argument tells the five apart.
        backImage.setOnClickListener(new ToolClickListener(this, 0));
        menuImage.setOnClickListener(new ToolClickListener(this, 1));
        undoImage.setOnClickListener(new ToolClickListener(this, 2));
        redoImage.setOnClickListener(new ToolClickListener(this, 3));
        clearImage.setOnClickListener(new ToolClickListener(this, 4));
    }

    /**
     * The eraser keeps the previous colour on brushPaint and only changes its transfer mode. For a
     * pen, the tag must be a colour string that Color.parseColor accepts, such as "#FF0000", or it
     * throws IllegalArgumentException.
     */
    public void pens_click(View view) {
        String tag = (String) view.getTag();

        if (view.getId() == R.id.eraser_button) {
            setEraserMode(true);
        } else {
            setEraserMode(false);
            brushColor = Color.parseColor(tag);
            brushPaint.setColor(brushColor);
        }

        // Every button is reset first, so the selected one rises from 0 by a sixth of its height;
        // a 120 px button rises 20 px.
        for (View item : penButtons) {
            item.setTranslationY(0f);
        }
        view.setTranslationY(view.getTranslationY() - view.getHeight() / 6f);
    }

    /**
     * Example: with strokeIndex 1 and strokeCount 3, redo appends undoneStrokes entry 1, raises
     * strokeIndex to 2 and repaints entries 0 and 1. The next redo reaches 3 and greys the icon.
     */
    public void redo_click(View view) {
        if (strokeIndex == strokeCount) {
            redoImage.setImageResource(R.drawable.redo_disable);
            return;
        }

        undoImage.setImageResource(R.drawable.undo);
        // CLEAR sets every pixel to transparent, so the replay starts from an empty bitmap instead
        // of drawing strokes on top of old ones.
        drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        drawingView.setImageBitmap(drawBitmap);
        // The new record takes copies of the stored path and paint.
        completedStrokes.add(new Stroke(undoneStrokes.get(strokeIndex).path, undoneStrokes.get(strokeIndex).paint));
        strokeIndex++;

        for (int i = 0; i < strokeIndex; i++) {
            drawCanvas.drawPath(completedStrokes.get(i).path, completedStrokes.get(i).paint);
            drawingView.setImageBitmap(drawBitmap);
        }

        if (strokeIndex == strokeCount) {
            redoImage.setImageResource(R.drawable.redo_disable);
        }
    }

    /**
     * strokeCount is left unchanged, so strokes removed here can come back through redo up to that
     * limit.
     */
    public void undo_click(View view) {
        if (strokeIndex == 0) {
            undoImage.setImageResource(R.drawable.undo_disable);
            return;
        }

        redoImage.setImageResource(R.drawable.redo);
        drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        drawingView.setImageBitmap(drawBitmap);
        // The pre-decrement removes the entry at strokeIndex - 1; from strokeIndex 3 it removes
        // entry 2 and then repaints entries 0 and 1.
        completedStrokes.remove(--strokeIndex);

        for (int i = 0; i < strokeIndex; i++) {
            drawCanvas.drawPath(completedStrokes.get(i).path, completedStrokes.get(i).paint);
            drawingView.setImageBitmap(drawBitmap);
        }

        if (strokeIndex == 0) {
            undoImage.setImageResource(R.drawable.undo_disable);
        }
    }

    /**
     * CLEAR makes brushPaint write transparent pixels into the bitmap, which erases them. A null
     * transfer mode restores normal drawing over the existing pixels.
     */
    public final void setEraserMode(boolean enabled) {
        eraserEnabled = enabled;
        if (enabled) {
            brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            brushPaint.setXfermode(null);
        }
    }

    /**
     * Shows a long Snackbar on the content view and falls back to a short Toast when that view is
     * null.
     */
    public final void showMessage(String message) {
        View rootView = findViewById(android.R.id.content);
        if (rootView != null) {
            Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
