/*
 * Reacts to a MediaPlayer finishing by asking ActivityMain for the next track, which keeps
 * playback going through the tracks.
 */
package app.ui2;

import android.media.MediaPlayer;

import com.jalvotia.entertainment.kids_fruit.ActivityMain;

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
        // Both cases call playNextTrack, so the value of mode makes no difference to what happens
        // on completion.
        switch (this.mode) {
            case 0: {
                activity.playNextTrack();
                break;
            }
            default: {
                activity.playNextTrack();
                break;
            }
        }
    }
}
