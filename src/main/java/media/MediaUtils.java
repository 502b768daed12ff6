/*
 * Plays one raw resource through a MediaPlayer the caller owns.
 */
package media;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

/**
 * Plays a raw sound through a given player.
 */
public final class MediaUtils {

    /**
     * Sets the raw resource as the player's source, then prepares and starts it, looping if asked.
     */
    public static void playResource(MediaPlayer player, Context context, int rawId, boolean looping) {
        try {
            // reset first returns the player to idle, so it can take a new source whatever it
            // played before.
            player.reset();
            player.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + rawId));
            player.setLooping(looping);
            // prepare is synchronous and blocks the calling thread until the sound is ready. An
            // IOException is only printed, and nothing plays.
            player.prepare();
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
