/*
 * Starts a MediaPlayer as soon as it reports prepared; FeedClickListener attaches it to the
 * music-mode player.
 */
package app.ui2;

import android.media.MediaPlayer;

public final class PlayOnPreparedListener implements MediaPlayer.OnPreparedListener
{
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer)
    {
        mediaPlayer.start();
    }
}
