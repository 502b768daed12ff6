/*
 * Keeps a story screen's seek bar in step with the shared FruitApplication media player. Each run
 * reposts itself one second later on the screen's mHandler. A code other than 8 does nothing and
 * does not repost, which ends the loop.
 */
package updaters;

import android.media.MediaPlayer;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.story.ActivityTextStory;

/**
 * A repeating progress step; code picks the case and target is the screen it updates.
 * 8: ActivityTextStory's seek bar follows the story sound, once a second on the screen's mHandler.
 */
public final class ProgressUpdater implements Runnable {
    public final int code;
    public final Object target;

    public ProgressUpdater(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 8: {
                ActivityTextStory story = (ActivityTextStory) this.target;
                MediaPlayer player = FruitApplication.mediaPlayer;
                // A missing or paused player leaves the bar where it is, but the loop still goes
                // on.
                if (player != null && player.isPlaying()) {
                    // 12,700 ms becomes progress 12.
                    story.seekBar.setProgress(player.getCurrentPosition() / 1000);
                }
                // Running this again after one second, until the screen is gone.
                if (!story.isFinishing()) {
                    story.mHandler.postDelayed(this, 1000);
                }
                return;
            }
            default:
                break;
        }
    }
}
