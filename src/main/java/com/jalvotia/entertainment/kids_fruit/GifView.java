/*
 * View that decodes a GIF with Movie and redraws itself every frame, picking the frame from the
 * time since the first draw. setMovieResource resets movieStart, so a new resource starts at its
 * first frame.
 */
package com.jalvotia.entertainment.kids_fruit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.InputStream;

/**
 * The app's GIF view: plays, in a loop and scaled to the view, the GIF resource given to
 * setMovieResource.
 */
public class GifView extends View {
    public Movie movie;
    public long movieStart;

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMovieResource(int resId) {
        movie = null;
        // Id 0 clears the movie, and onDraw then draws nothing.
        if (resId != 0) {
            InputStream stream = getResources().openRawResource(resId);
            movie = Movie.decodeStream(stream);
        }
        movieStart = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (movieStart == 0) {
            movieStart = now;
        }
        // A zero duration falls back to one second. With a 1200 ms duration and 2500 ms elapsed,
        // setTime gets 100.
        int duration = movie.duration() > 0 ? movie.duration() : 1000;
        movie.setTime((int) ((now - movieStart) % duration));
        canvas.save();
        // Each axis is scaled on its own, so the GIF fills the view and may stretch.
        canvas.scale((float) getWidth() / movie.width(), (float) getHeight() / movie.height());
        movie.draw(canvas, 0, 0);
        canvas.restore();
        invalidate();
    }
}
