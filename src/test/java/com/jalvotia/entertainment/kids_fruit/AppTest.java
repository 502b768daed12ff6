package com.jalvotia.entertainment.kids_fruit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part shared by the tests: media that plays, the app started from its launcher, and
 * the screens it opens followed by their intents.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void hostMedia() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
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
