package app.ui2;

import android.media.MediaPlayer;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;

/**
 * Plays through FruitApplication's shared player and ignores the player that just finished.
 */
public final class SoundCompletionListener implements MediaPlayer.OnCompletionListener {

    public final int mode;

    public final String soundName;

    public SoundCompletionListener(String soundName, int mode) {
        this.mode = mode;
        this.soundName = soundName;
    }

    /*
     * case 0: plays the same sound again in repeat mode.
     * case 1: plays the "fa" variant and chains a listener in mode 2.
     * other: plays the "fa" variant once.
     * */
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.mode) {
            case 0:
                FruitApplication.playSound(this.soundName, true);
                break;
            case 1:
                // The prefix is joined with no separator. For example, "apple" becomes "faapple".
                FruitApplication.playSound("fa" + this.soundName, false);
                // Set after playSound so it overrides the listener playSound just installed on the
                // new player.
                FruitApplication.mediaPlayer.setOnCompletionListener(new SoundCompletionListener(this.soundName, 2));
                break;
            default:
                FruitApplication.playSound("fa" + this.soundName, false);
                break;
        }
    }
}
