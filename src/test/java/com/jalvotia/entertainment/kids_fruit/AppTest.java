/*
 * Base for the Robolectric tests. Before each test it gives every MediaPlayer source a short fixed
 * length and installs a Picasso singleton whose downloader always throws. startApp, follow and
 * openTile chain screen launches by reading the intent each screen started and building the next
 * activity from it. tapRow, touch and idle send real touch events and advance the paused main
 * looper's clock.
 */
package com.jalvotia.entertainment.kids_fruit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.TileViewHolder;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part shared by the tests: media that plays, remote pictures that fail at once (no test
 * reaches the network), the app started from its launcher, and the screens it opens followed by
 * their intents.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void hostMedia() {
        // MediaInfo(500, 0) gives every data source a 500 ms duration and no preparation delay, so
        // players prepare and finish without real files.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        try {
            // setSingletonInstance throws IllegalStateException once a singleton exists. The
            // singleton lasts for the process, so later tests keep the first one.
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).downloader(new Downloader() {
                @Override public okhttp3.Response load(okhttp3.Request request) throws IOException { throw new IOException("offline"); }
                @Override public void shutdown() { }
            }).build());
        } catch (IllegalStateException alreadySet) { // set by an earlier test of this process
        }
    }

    /** Starts the launcher and returns the fruit grid it hands over to. */
    protected ActivityMain startApp() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // Runs the splash screen's posted work, so it starts its next screen before follow looks
        // for that screen.
        shadowOf(Looper.getMainLooper()).idle();
        return follow(splash, ActivityMain.class);
    }

    /** Asserts that {@code from} started {@code type} and starts it from that intent. */
    protected <T extends AppCompatActivity> T follow(android.app.Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each follow consumes exactly
        // one launch, in order.
        Intent next = shadowOf(from).getNextStartedActivity();
        // If the screen started nothing, next is null and this line throws NullPointerException
        // before the assert can fail.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Starts the app, opens the games menu from the grid and taps the tile of {@code key}. */
    protected <T extends AppCompatActivity> T openTile(String key, Class<T> type) {
        ActivityMain main = startApp();
        main.findViewById(R.id.layoutMenu).performClick();
        ActivityAnimalTools tools = follow(main, ActivityAnimalTools.class);
        // Tile keys are 1-based; key "7" is adapter position 6.
        int position = Integer.parseInt(key) - 1;
        // Scrolling and then 100 ms of looper time lay the row out, because
        // findViewHolderForAdapterPosition gives null for rows that are not bound.
        tools.toolsRecyclerView.scrollToPosition(position);
        idle(100);
        ((TileViewHolder) tools.toolsRecyclerView.findViewHolderForAdapterPosition(position)).thumbnail.performClick();
        return follow(tools, type);
    }

    /** A finger tap on the list row at the adapter position. */
    protected static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle(100);
        View row = list.getLayoutManager().findViewByPosition(position);
        // Touches land at the row's centre in list coordinates; a row at y 300 with height 100 is
        // hit at y 350.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_UP, x, y);
    }

    protected static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same, and meta state is 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    protected static void idle(long ms) {
        // idleFor moves the main looper's clock forward and runs every task that falls due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
