/*
 * Custom view that keeps falling drops in a shared list and draws each one as a vertical line. The
 * worker method builds CanvasTask threads for modes 0 to 2; only mode 3 is started here. isReady
 * reports when onSizeChanged has given the view a non-zero size. addParticle and onDraw both lock
 * particles, because drops are added from worker threads while drawing runs on the UI thread.
 */
package com.jalvotia.entertainment.kids_fruit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import app.ui2.CanvasTask;
import app.ui2.Particle;

/**
 * The feed scene's rain: drops (Particle) falling as short lines. CanvasTask's threads move them
 * (mode 0), redraw (mode 1) and add new ones (mode 2) once the view has a size (mode 3).
 */
public class CanvasView extends View {
    private static final float DROP_LENGTH = 24;

    public volatile boolean isReady;
    public final Thread updateThread = worker(0);
    public final Thread drawThread = worker(1);
    public final Thread spawnThread = worker(2);
    /** Divides the time between new drops. */
    public volatile float speedFactor = 1;
    /** The drops; every thread that touches them locks this list. */
    public final ArrayList particles = new ArrayList();
    public long lastUpdateTime = System.currentTimeMillis();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** 0 adds no drops; higher values add them faster. */
    public volatile int rainSpeed;
    private final Paint paint = new Paint();
    private final Random random = new Random();

    public CanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF3D8BD9);
        paint.setStrokeWidth(4);
        worker(3).start();
    }

    private Thread worker(int mode) {
        Thread thread = new Thread(new CanvasTask(this, mode));
        // Daemon threads do not keep the process running once the app's other threads end.
        thread.setDaemon(true);
        return thread;
    }

    public void setRainSpeed(int speed) {
        rainSpeed = speed;
        // Zero stops new drops but keeps the last speedFactor; 50, for example, sets it to 10.
        if (speed > 0) {
            speedFactor = speed / 5f;
        }
    }

    /**
     * Adds one drop above the top edge at a random place, while it rains.
     */
    public void addParticle() {
        if (rainSpeed <= 0) {
            return;
        }
        Particle drop = new Particle();
        // x falls anywhere across the current width. The drop starts one length above the top so
        // it slides in whole, with a speed of 10 to 20.
        drop.x = random.nextFloat() * getWidth();
        drop.y = -DROP_LENGTH;
        drop.speed = 10 + random.nextFloat() * 10;
        synchronized (particles) {
            particles.add(drop);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both sides must be positive; a zero-size layout keeps isReady false.
        isReady = w > 0 && h > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (particles) {
            // Drops below the bottom edge are dropped from the list.
            for (Iterator iterator = particles.iterator(); iterator.hasNext(); ) {
                Particle drop = (Particle) iterator.next();
                // The top is y plus position. The removal happens inside the lock, so a thread
                // adding a drop never meets the list mid-change.
                float top = drop.y + drop.position;
                if (top > getHeight()) {
                    iterator.remove();
                } else {
                    canvas.drawLine(drop.x, top, drop.x, top + DROP_LENGTH, paint);
                }
            }
        }
    }
}
