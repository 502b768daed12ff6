package com.jalvotia.entertainment.kids_fruit.story;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import com.jalvotia.entertainment.kids_fruit.G;
import com.jalvotia.entertainment.kids_fruit.R;

import java.io.IOException;

/**
 * If the shared player already holds this page's sound, a tap toggles play and pause. Otherwise
 * the old player is released and a new one is built from the stored path.
 */
public class PlayClickListener implements View.OnClickListener {
    final PlayButtonSetup button;

    PlayClickListener(PlayButtonSetup button) {
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(G.buttonAnimation);
        if (G.player != null
                && (G.playingPath.equals(G.currentPath))) {
            if (G.player.isPlaying()) {
                G.player.pause();
                button.pages.playButton.setImageResource(R.drawable.icon_play_poem);
            } else {
                G.player.start();
                button.pages.playButton.setImageResource(R.drawable.icon_pause_poem);
            }
            button.pages.refreshPlayer(button.pages);
        } else {

            // A wait dialog is shown only if none exists yet.
            if (G.waitDialog == null) {
                G.showWaitDialog(button.pages.U(R.string.wait));
                // the onPrepared method will dismiss it
            }
            // Released before being replaced, so only one MediaPlayer is held in G.player.
            if (G.player != null) {
                G.player.release();
                G.player = null;
            }
            try {

                G.player = new MediaPlayer();
                G.player.setDataSource(button.pages.k(), Uri.parse(button.path));
                G.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                G.player.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }
            G.player.setOnPreparedListener(new PreparedListener(this));
        }
    }
}
