/*
 * Dispatches the end of MediaPlayer playback to one of several screens, chosen by the integer kind
 * given at construction, with target cast to the type that kind expects. Kind 2 replays a fixed
 * resource on the random-animal activity's own player. Kind 1 returns the feed screen to its
 * normal state, kind 0 dismisses a dialog, and any other kind resets an ActivityTextStory's seek
 * bar and play icon. A target whose type does not match its kind throws ClassCastException when
 * playback ends.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;

import media.MediaUtils;

import com.jalvotia.entertainment.kids_fruit.ActivityFeed;
import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.R;
import com.jalvotia.entertainment.kids_fruit.kotlin.ActivityCallRandomAnimal;
import com.jalvotia.entertainment.kids_fruit.story.ActivityTextStory;

public final class CompletionListener implements MediaPlayer.OnCompletionListener
{
    /**
     * Selects the branch in onCompletion and never changes after construction.
     */
    public final int kind;
    /**
     * Its runtime type must match kind: ActivityCallRandomAnimal, ActivityFeed, Dialog or
     * ActivityTextStory.
     */
    public final Object target;

    public CompletionListener(int type, Object obj)
    {
        kind = type;
        target = obj;
    }

    @Override
    public final void onCompletion(MediaPlayer player)
    {
        Object obj = target;
        ActivityFeed activityFeed;
        ActivityCallRandomAnimal activityCallRandomAnimal;
        switch(kind)
        {
            case 2:
                activityCallRandomAnimal = (ActivityCallRandomAnimal) obj;
                MediaPlayer callPlayer = activityCallRandomAnimal.mediaPlayer;
                // If the activity has already cleared its player, nothing is replayed.
                if(callPlayer != null)
                {
                    Context applicationContext = activityCallRandomAnimal.getApplicationContext();
                    MediaUtils.playResource(callPlayer, applicationContext, 2131886265, false);
                }
                return;

            case 1:
                activityFeed = (ActivityFeed) obj;
                // Undoes the music mode started by FeedClickListener kind 2: stops the shared
                // sound, sets hueShift to 0 and re-enables the four controls.
                FruitApplication.stopSound();
                activityFeed.musicIcon.startAnimation(FruitApplication.scaleInAnimation);
                activityFeed.hueShift = 0;
                activityFeed.feedButton.setEnabled(true);
                activityFeed.backwardIcon.setEnabled(true);
                activityFeed.stopIcon.setEnabled(true);
                activityFeed.forwardIcon.setEnabled(true);
                // With hueShift 0 every view gets hueColorFilter(0), the same filter
                // FeedClickListener applies when music mode is switched off.
                activityFeed.musicIcon.setColorFilter(ActivityFeed.hueColorFilter(-activityFeed.hueShift));
                activityFeed.pictureView.setColorFilter(ActivityFeed.hueColorFilter(-activityFeed.hueShift));
                activityFeed.backwardIcon.setColorFilter(ActivityFeed.hueColorFilter(-activityFeed.hueShift));
                activityFeed.stopIcon.setColorFilter(ActivityFeed.hueColorFilter(-activityFeed.hueShift));
                activityFeed.forwardIcon.setColorFilter(ActivityFeed.hueColorFilter(-activityFeed.hueShift));
                return;

            case 0:
                ((Dialog) obj).dismiss();
                return;

            default:
                break;
        }
        // Reached only by kinds other than 0, 1 and 2, because those branches return.
        ActivityTextStory activityTextStory = (ActivityTextStory) obj;
        activityTextStory.seekBar.setProgress(0);
        activityTextStory.playButton.setImageResource(R.drawable.new_play);
    }
}
