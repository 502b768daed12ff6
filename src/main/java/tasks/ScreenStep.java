/*
 * Runs one of several delayed UI steps, chosen by code. Each case casts target to its screen and
 * extra to the view or helper it acts on. Cases 15 and 16 animate a view frame by frame: they move
 * it, then post this same instance again on a new Handler. Case 19 syncs lyrics to the player's
 * position, and the rest turn cards back or prepare the story play button and its wait dialog. A
 * code with no case does nothing, and a target of the wrong type throws ClassCastException.
 */
package tasks;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.jalvotia.entertainment.kids_fruit.ActivityBalloon;
import com.jalvotia.entertainment.kids_fruit.ActivityBubble;
import com.jalvotia.entertainment.kids_fruit.ActivityMemoryGame;
import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.R;
import com.jalvotia.entertainment.kids_fruit.kotlin.ActivityGifPlay;
import com.jalvotia.entertainment.kids_fruit.story.ActivityTextStory;

import app.listeners.LyricUpdateTask;
import app.ui2.SharedClickHandler;

/**
 * The app's delayed UI step, shared by several screens. code picks the case, target is the screen
 * the case casts to, and extra is that case's view or value.
 */
public final class ScreenStep implements Runnable {
    public final int code;
    public final Object target;
    public final Object extra;

    /**
     * The arguments come in the order target, code, extra, which differs from the field order.
     */
    public ScreenStep(Object target, int code, Object extra) {
        this.code = code;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 15: {
                // ActivityBalloon: the balloon rises one step and is posted again; once it has
                // left the top of the container (or the round cleared it) it is taken off.
                ActivityBalloon balloon = (ActivityBalloon) this.target;
                View balloonView = (View) this.extra;
                // Five pixels every 25 ms is about 200 pixels a second upwards.
                balloonView.setTranslationY(balloonView.getTranslationY() - 5);
                // The loop continues while the view is attached and translationY plus height is
                // above 0. A 100-pixel balloon therefore stops at translation -100.
                if (balloonView.getParent() != null && balloonView.getTranslationY() + balloonView.getHeight() > 0) {
                    // new Handler() uses the looper of the running thread, so reposts stay on the
                    // thread that ran this step.
                    new Handler().postDelayed(this, 25);
                } else {
                    balloon.balloonContainer.removeView(balloonView);
                }
                break;
            }
            case 16: {
                // ActivityBubble: the bubble drifts slowly upwards while it is shown, and comes
                // back in from the bottom after leaving the top.
                ActivityBubble bubble = (ActivityBubble) this.target;
                View bubbleView = (View) this.extra;
                // Once the bubble is detached, the loop ends here without reposting.
                if (bubbleView.getParent() == null) {
                    break;
                }
                bubbleView.setTranslationY(bubbleView.getTranslationY() - 1);
                // When fully above its start (translation plus height below 0), the bubble jumps
                // down by the container's height and rises again.
                if (bubbleView.getTranslationY() + bubbleView.getHeight() < 0) {
                    bubbleView.setTranslationY(bubble.bubbleContainer.getHeight());
                }
                // One pixel every 40 ms is about 25 pixels a second; the repost keeps the bubble
                // drifting while it stays attached.
                new Handler().postDelayed(this, 40);
                break;
            }
            case 17: {
                // ActivityMemoryGame: the two unmatched cards turn face down again and taps are
                // accepted once more.
                ActivityMemoryGame memoryGame = (ActivityMemoryGame) this.target;
                // The preview card and the card passed in extra both get the same image resource.
                memoryGame.previewImage.setImageResource(2131231187);
                ((ImageView) this.extra).setImageResource(2131231187);
                memoryGame.previewImage.setClickable(true);
                // Clearing this block lets the next tap start a new pair.
                memoryGame.canFlip = true;
                break;
            }
            case 19: {
                // kotlin ActivityGifPlay: the lyrics follow the song. A new position moves the
                // LrcView to it, and the line sung there becomes the one-line lyric text.
                ActivityGifPlay play = (ActivityGifPlay) this.target;
                LyricUpdateTask task = (LyricUpdateTask) this.extra;
                // This case never reposts itself, so whoever posts it sets the update rate.
                if (play.mediaPlayer == null) {
                    break;
                }
                long time = play.mediaPlayer.getCurrentPosition();
                // lastTime and lastText live on the task, so repeated runs touch the views only
                // when the position or the line has changed.
                if (time != task.lastTime) {
                    task.lastTime = time;
                    play.lrcView.seekLrcToTime(time);
                    String line = play.lrcView.currentText();
                    // setText runs only when the line differs, which spares the view a needless
                    // relayout.
                    if (!line.equals(task.lastText)) {
                        task.lastText = line;
                        play.lrcText.setText(line);
                    }
                }
                break;
            }
            case 21: {
                // ActivityTextStory: the play button gets the story sound (SharedClickHandler's
                // story case) once the screen is built.
                ActivityTextStory story = (ActivityTextStory) this.target;
                // extra is passed through unchanged as the handler's value.
                story.playButton.setOnClickListener(new SharedClickHandler(story, 16, this.extra));
                break;
            }
            case 22: {
                // ActivityTextStory: the tapped play button bounces and the wait dialog shows until
                // the sound is ready or the tap is handled (StoryDialogDismissTask closes it).
                ActivityTextStory story = (ActivityTextStory) this.target;
                ((View) this.extra).startAnimation(FruitApplication.popAnimation);
                // Each tap makes a new dialog and stores it in progressDialog, which is the field
                // later read to close it.
                story.progressDialog = new ProgressDialog(story);
                story.progressDialog.setMessage(story.getString(R.string.story_loading));
                story.progressDialog.show();
                break;
            }
            default:
                break;
        }
    }
}
