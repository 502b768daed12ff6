/*
 * TimerTask that on each tick hands a ScreenStep with code 19 to the activity's UI thread, so the
 * lyric update runs there instead of on the timer thread.
 */
package app.listeners;

import tasks.ScreenStep;

import com.jalvotia.entertainment.kids_fruit.kotlin.ActivityGifPlay;

import java.util.TimerTask;

public final class LyricUpdateTask extends TimerTask {
    public final ActivityGifPlay play;
    public long lastTime = -1L;
    public String lastText = "";

    public LyricUpdateTask(ActivityGifPlay play) {
        this.play = play;
    }

    @Override
    public final void run() {
        play.runOnUiThread(new ScreenStep(play, 19, this));
    }
}
