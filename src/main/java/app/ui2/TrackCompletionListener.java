package app.ui2;

import android.view.View;
import android.media.MediaPlayer;

import com.jalvotia.entertainment.kids_fruit.kotlin.ActivityGifPlay;

import java.util.Timer;

/**
 * Completion listener that replays a track or updates the GIF player when playback ends.
 */
public final class TrackCompletionListener implements MediaPlayer.OnCompletionListener {

  /** Track path. */
  public final String path;

  public final int mode;

  /** Owning activity. */
  public final BaseActivity owner;

  /**
   * Mode 0 replays the same path through playSound(path, true).
   */
  public TrackCompletionListener(BaseActivity baseActivity, String path) {
    mode = 0;
    owner = baseActivity;
    this.path = path;
  }

  public TrackCompletionListener(String path, ActivityGifPlay activity) {
    mode = 1;
    this.path = path;
    owner = activity;
  }

  @Override
  public final void onCompletion(MediaPlayer mediaPlayer) {
    BaseActivity baseActivity = owner;
    String trackPath = path;
    switch (mode) {
      case 0:
        baseActivity.playSound(trackPath, true);
        break;
      default:
        // Replays only when the path contains "music" and either playCount is at most 1 or the
        // lyrics view is not VISIBLE.
        if (trackPath.contains("music")) {
          ActivityGifPlay play = (ActivityGifPlay) baseActivity;
          if (play.playCount <= 1) {
            play.playAudio(trackPath);
          } else if (play.lrcText.getVisibility() != View.VISIBLE) {
            play.playAudio(trackPath);
          }
        }
        // In mode 1 the timer is cancelled and cleared after every completion, whatever the path.
        Timer timer = ((ActivityGifPlay) baseActivity).timer;
        if (timer != null) {
          timer.cancel();
          ((ActivityGifPlay) baseActivity).timer = null;
        }
        break;
    }
  }
}
