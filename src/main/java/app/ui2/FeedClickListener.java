/*
 * Handles taps on the feed screen, with the integer kind picking the action. Kind 2 toggles a
 * music mode through ActivityFeed.hueShift: at 0 it sets 180, starts the raw sound "lala1" on the
 * shared FruitApplication.mediaPlayer and disables the controls, and at 180 it sets 0 and
 * re-enables them. CompletionListener kind 1 also restores the controls when the sound ends. Kind
 * 1 plays the current item's sound, kind 0 resets the screen and loads the next item, and any
 * other kind passes one of three navigation ids to the activity.
 */
package app.ui2;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

import com.jalvotia.entertainment.kids_fruit.ActivityFeed;
import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.R;

public final class FeedClickListener implements View.OnClickListener
{
    public final int kind;
    public final ActivityFeed feed;

    public FeedClickListener(ActivityFeed activityFeed, int kind)
    {
        this.kind = kind;
        this.feed = activityFeed;
    }

    @Override
    public final void onClick(View view)
    {
        ActivityFeed activityFeed = this.feed;
        switch(kind)
        {
            case 2:
                FruitApplication.stopSound();
                view.startAnimation(FruitApplication.scaleInAnimation);
                // hueShift works as a two-state toggle; a value other than 0 or 180 changes
                // nothing here except reapplying the filters below.
                int num = activityFeed.hueShift;
                if(num == 0)
                {
                    activityFeed.hueShift = 180;
                    FruitApplication.stopSound();
                    // An unknown "lala1" name gives identifier 0; the new player replaces the
                    // shared FruitApplication.mediaPlayer reference.
                    MediaPlayer mediaPlayer = MediaPlayer.create(FruitApplication.appContext, FruitApplication.resources.getIdentifier("lala1", "raw", FruitApplication.packageName));
                    FruitApplication.mediaPlayer = mediaPlayer;
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    PlayOnPreparedListener preparedListener = new PlayOnPreparedListener();
                    FruitApplication.mediaPlayer.setOnPreparedListener(preparedListener);
                    // When the song ends, this listener sets hueShift back to 0 and re-enables the
                    // controls.
                    CompletionListener completionListener = new CompletionListener(1, activityFeed);
                    FruitApplication.mediaPlayer.setOnCompletionListener(completionListener);
                    // The controls stay disabled while the song plays.
                    activityFeed.feedButton.setEnabled(false);
                    activityFeed.backwardIcon.setEnabled(false);
                    activityFeed.stopIcon.setEnabled(false);
                    activityFeed.forwardIcon.setEnabled(false);
                }
                else if(num == 180)
                {
                    activityFeed.hueShift = 0;
                    activityFeed.feedButton.setEnabled(true);
                    activityFeed.backwardIcon.setEnabled(true);
                    activityFeed.stopIcon.setEnabled(true);
                    activityFeed.forwardIcon.setEnabled(true);
                }
                // All five views are rotated by -hueShift: -180 in music mode, 0 otherwise.
                activityFeed.musicIcon.setColorFilter(ActivityFeed.hueColorFilter(-activityFeed.hueShift));
                activityFeed.pictureView.setColorFilter(ActivityFeed.hueColorFilter(-activityFeed.hueShift));
                activityFeed.backwardIcon.setColorFilter(ActivityFeed.hueColorFilter(-activityFeed.hueShift));
                activityFeed.stopIcon.setColorFilter(ActivityFeed.hueColorFilter(-activityFeed.hueShift));
                activityFeed.forwardIcon.setColorFilter(ActivityFeed.hueColorFilter(-activityFeed.hueShift));
                return;

            case 1:
                FruitApplication.stopSound();
                view.startAnimation(FruitApplication.scaleInAnimation);
                // Example: currentItem 3 plays the sound named "fa3".
                FruitApplication.playSound("fa" + activityFeed.currentItem, false);
                return;

            case 0:
                // The state is reset before the next item loads, so loadNext starts from a clean
                // screen.
                activityFeed.resetState();
                activityFeed.loadNext();
                return;

            default:
                // Only these three ids are forwarded; taps on any other view are ignored.
                if(view.getId() == R.id.iv_forward)
                    activityFeed.onNavigationClick(R.id.iv_forward);
                else if(view.getId() == R.id.iv_backward)
                    activityFeed.onNavigationClick(R.id.iv_backward);
                else if(view.getId() == R.id.iv_stop)
                    activityFeed.onNavigationClick(R.id.iv_stop);
                return;
        }
    }
}
