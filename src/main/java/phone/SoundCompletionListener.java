/*
 * Chains the clips that follow a finished sound on the phone screen. Mode 0 plays the "fa" clip
 * for the fragment's item and then installs a mode 1 listener, so when that clip ends the "s" clip
 * for the same item plays; for item 7 the order is fa7, then s7.
 */
package phone;

import android.media.MediaPlayer;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;

public final class SoundCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int mode;
    public final PhoneGameFragment fragment;

    public SoundCompletionListener(PhoneGameFragment phoneGameFragment, int mode) {
        this.mode = mode;
        this.fragment = phoneGameFragment;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.mode) {
            case 0:
                PhoneGameFragment phoneGameFragment = this.fragment;
                FruitApplication.playClip("fa" + phoneGameFragment.itemNumber);
                // Set after playClip, so it attaches to whatever player
                // FruitApplication.mediaPlayer holds once that call returns.
                FruitApplication.mediaPlayer.setOnCompletionListener(new SoundCompletionListener(phoneGameFragment, 1));
                return;
            default:
                FruitApplication.playClip("s" + this.fragment.itemNumber);
                return;
        }
    }
}
