package app.ui2;

import android.media.MediaPlayer;

import com.jalvotia.entertainment.kids_fruit.ActivityMain;

/**
 * Moves to the next track each time a player finishes. Both branches do the same thing, so mode
 * does not change behaviour.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int mode;
    public final ActivityMain activity;

    public PlaybackCompletionListener(ActivityMain activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        ActivityMain activity = this.activity;
        int m = this.mode;
        switch (m) {
            case 0: {
                String tag = ActivityMain.shareTitle;
                activity.playNextTrack();
                break;
            }
            default: {
                String tag = ActivityMain.shareTitle;
                activity.playNextTrack();
                break;
            }
        }
    }
}
