/*
 * After the shared player is prepared, dismisses any wait dialog and starts playback. It then
 * records the sound's path as FruitApplication.playingPath and calls refreshPlayer, so the
 * fragment's bar tracks the new sound.
 */
package com.jalvotia.entertainment.kids_fruit.story;

import android.media.MediaPlayer;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;

public class PreparedListener implements MediaPlayer.OnPreparedListener {
    final PlayClickListener listener;

    PreparedListener(PlayClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (FruitApplication.waitDialog != null)
            FruitApplication.waitDialog.dismiss();
        mp.start();
        FruitApplication.playingPath = listener.button.path;
        listener.button.pages.refreshPlayer(listener.button.pages);
    }
}
