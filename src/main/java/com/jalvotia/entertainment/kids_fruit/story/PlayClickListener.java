/*
 * Handles taps on the play button. When the shared player exists and playingPath equals
 * currentPath, a tap toggles pause and play, then calls refreshPlayer. Otherwise the tap shows a
 * wait dialog, replaces the shared player with a new one loaded from the path in PlayButtonSetup,
 * and registers a PreparedListener on it.
 */
package com.jalvotia.entertainment.kids_fruit.story;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.R;

import java.io.IOException;

public class PlayClickListener implements View.OnClickListener {
    final PlayButtonSetup button;

    PlayClickListener(PlayButtonSetup button) {
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(FruitApplication.popAnimation);
        // Matching paths mean the existing player belongs to this page, so no reload is needed.
        if (FruitApplication.mediaPlayer != null
                && (FruitApplication.playingPath.equals(FruitApplication.currentPath))) {
            if (FruitApplication.mediaPlayer.isPlaying()) {
                FruitApplication.mediaPlayer.pause();
                button.pages.playButton.setImageResource(R.drawable.icon_play_poem);
            } else {
                FruitApplication.mediaPlayer.start();
                button.pages.playButton.setImageResource(R.drawable.icon_pause_poem);
            }
            button.pages.refreshPlayer(button.pages);
        } else {

            if (FruitApplication.waitDialog == null) {
                // A wait dialog that is already open is reused rather than shown a second time.
                FruitApplication.showWaitDialog(button.pages.getString(R.string.wait));
                // the onPrepared method will dismiss it
            }
            // Released before being replaced, so only one MediaPlayer is held in FruitApplication.mediaPlayer.
            if (FruitApplication.mediaPlayer != null) {
                FruitApplication.mediaPlayer.release();
                FruitApplication.mediaPlayer = null;
            }
            try {

                FruitApplication.mediaPlayer = new MediaPlayer();
                // setDataSource needs a context to resolve the URI. The fragment's activity is
                // used, so the fragment must still be attached or requireActivity throws.
                FruitApplication.mediaPlayer.setDataSource(button.pages.requireActivity(), Uri.parse(button.path));
                FruitApplication.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // prepare() runs synchronously, so a missing or unreadable source surfaces here as
                // an IOException.
                FruitApplication.mediaPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
                // An unplayable sound leaves no wait dialog and no shared player behind.
                if (FruitApplication.waitDialog != null)
                    FruitApplication.waitDialog.dismiss();
                FruitApplication.stopSound();
                return;
            }
            FruitApplication.mediaPlayer.setOnPreparedListener(new PreparedListener(this));
        }
    }
}
