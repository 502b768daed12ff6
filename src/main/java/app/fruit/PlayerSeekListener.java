/*
 * Seeks the shared FruitApplication media player when the user drags a seek bar, and does nothing
 * when no player exists.
 */
package app.fruit;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;

public final class PlayerSeekListener implements SeekBar.OnSeekBarChangeListener {
   // Progress is in seconds; the player seeks in milliseconds.
   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      MediaPlayer mediaPlayer = FruitApplication.mediaPlayer;
      // The fromUser check skips progress set by code, so updating the bar during playback does
      // not seek the player back. For example, progress 12 seeks to 12000 ms.
      if(mediaPlayer != null && fromUser) {
         mediaPlayer.seekTo(progress * 1000);
      }

   }

   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
   }
}
