/*
 * Runs one deferred quiz step on the quiz screen, picked by step. Steps 0 and 1 show the result
 * dialog with true or false. Any other value rebuilds the drawing layer over the current animal
 * picture and restarts the timer sound and tick task.
 */
package app.quiz;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.widget.RelativeLayout;

import animation.FrameTickTask;

import com.jalvotia.entertainment.kids_fruit.animalquize.SecendActivityAnimalQuize;

public final class QuizDelayedTask implements Runnable {
    public final int step;
    public final SecendActivityAnimalQuize quiz;

    public QuizDelayedTask(SecendActivityAnimalQuize quiz, int step) {
        this.step = step;
        this.quiz = quiz;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SecendActivityAnimalQuize secendActivityAnimalQuize = this.quiz;
        switch (this.step) {
            case 0:
                secendActivityAnimalQuize.showResultDialog(true);
                return;
            case 1:
                secendActivityAnimalQuize.showResultDialog(false);
                return;
            default:
                // Looks up the drawable whose resource name equals currentAnimal and sets it as
                // the view's background, beneath the bitmap set below.
                int identifier = secendActivityAnimalQuize.getResources().getIdentifier(secendActivityAnimalQuize.currentAnimal, "drawable", secendActivityAnimalQuize.getPackageName());
                secendActivityAnimalQuize.drawingView.setBackgroundResource(identifier);
                // The drawing view must already be laid out, because Bitmap.createBitmap rejects a
                // zero width or height.
                secendActivityAnimalQuize.drawBitmap = Bitmap.createBitmap(secendActivityAnimalQuize.drawingView.getWidth(), secendActivityAnimalQuize.drawingView.getHeight(), Bitmap.Config.ARGB_8888);
                secendActivityAnimalQuize.drawBitmap.eraseColor(Color.parseColor("#bdbcc2"));
                // The canvas wraps drawBitmap, so later drawing through the quiz's canvas changes
                // the image this view shows.
                secendActivityAnimalQuize.canvas = new Canvas(secendActivityAnimalQuize.drawBitmap);
                secendActivityAnimalQuize.drawingView.setImageBitmap(secendActivityAnimalQuize.drawBitmap);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                secendActivityAnimalQuize.drawingView.setLayoutParams(layoutParams);
                // The previous player is released before it is replaced, so its native resources
                // are freed.
                if (secendActivityAnimalQuize.timerSound != null) secendActivityAnimalQuize.timerSound.release();
                secendActivityAnimalQuize.timerSound = MediaPlayer.create(secendActivityAnimalQuize, 2131886086);
                // A new FrameTickTask with code 2 first runs after 5 and then repeats every 1000
                // on countdownTimer.
                secendActivityAnimalQuize.countdownTimer.schedule(new FrameTickTask(secendActivityAnimalQuize, 2), 5L, 1000L);
                return;
        }
    }
}
