package com.jalvotia.entertainment.kids_fruit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import java.io.IOException;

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
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        try {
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
        shadowOf(Looper.getMainLooper()).idle();
        return follow(splash, ActivityMain.class);
    }

    /** Asserts that {@code from} started {@code type} and starts it from that intent. */
    protected <T extends AppCompatActivity> T follow(android.app.Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
