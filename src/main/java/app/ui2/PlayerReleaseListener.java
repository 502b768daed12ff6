/*
 * Handles the end of playback in four ways chosen by mode. Modes 0 and 1 release the player that
 * finished. Mode 2 releases the shared FruitApplication.mediaPlayer and clears it. Any other mode
 * stops that shared player without releasing it. Modes 2 and above also set musicPlaying to false.
 */
package app.ui2;

import android.media.MediaPlayer;

/**
 * Completion listener that releases or stops media players.
 */
public final class PlayerReleaseListener implements MediaPlayer.OnCompletionListener {

  public final int mode;

  public PlayerReleaseListener(int mode) {
    this.mode = mode;
  }

  @Override
  public final void onCompletion(MediaPlayer mediaPlayer) {
    switch (mode) {
      case 0:
        if (mediaPlayer != null) {
          mediaPlayer.release();
        }
        break;
      case 1:
        int i = com.jalvotia.entertainment.kids_fruit.FruitApplication.appCode;
        if (mediaPlayer != null) {
          mediaPlayer.release();
        }
        break;
      case 2:
        MediaPlayer mediaPlayer2 =
            com.jalvotia.entertainment.kids_fruit.FruitApplication.mediaPlayer;
        if (mediaPlayer2 != null) {
          mediaPlayer2.release();
          // Nulling the shared reference after release stops later reads from getting a released
          // player.
          com.jalvotia.entertainment.kids_fruit.FruitApplication.mediaPlayer =
              null;
        }
        com.jalvotia.entertainment.kids_fruit.FruitApplication.musicPlaying = false;
        break;
      default:
        com.jalvotia.entertainment.kids_fruit.FruitApplication.mediaPlayer
            .stop();
        com.jalvotia.entertainment.kids_fruit.FruitApplication.musicPlaying = false;
        break;
    }
  }
}
