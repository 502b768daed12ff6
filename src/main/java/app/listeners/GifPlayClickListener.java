/*
 * Click handler bound to an ActivityGifPlay whose kind picks a branch, but every branch makes the
 * same toggleLrc call to show or hide the lyrics.
 */
package app.listeners;

import android.view.View;

import com.jalvotia.entertainment.kids_fruit.kotlin.ActivityGifPlay;

public final class GifPlayClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivityGifPlay play;

    /**
     * kind is fixed here; since all cases act alike, any int value gives the same result.
     */
    public GifPlayClickListener(ActivityGifPlay play,int kind) {
        this.kind = kind;
        this.play = play;
    }

    @Override
    public final void onClick(View view) {
        ActivityGifPlay gifPlay = this.play;
        switch (this.kind) {
            case 0:
                gifPlay.toggleLrc();
                break;
            case 1:
                gifPlay.toggleLrc();
                break;
            default:
                gifPlay.toggleLrc();
                break;
        }
    }

}
