/*
 * Runs one action on the balloon screen, chosen by the mode: start the next round, play a particle
 * burst, set the title text, spawn a balloon, or clear every balloon. Mode 3 drives the game loop.
 * It sizes the balloon from the container width, inflates the view, picks the balloon image and
 * word image, and tags the view with the word's text. It then places the view at the bottom edge,
 * records it in addedViews, posts a ScreenStep for it and posts itself again. The size of
 * addedViews decides when the target word appears, and the default mode empties both the container
 * and that list.
 */
package app.ui2;

import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalvotia.entertainment.kids_fruit.ActivityBalloon;
import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.R;

import java.util.ArrayList;
import java.util.Random;

import animation.ParticleEmitter;
import tasks.ScreenStep;

public final class BalloonTask implements Runnable {

    public final ActivityBalloon balloon;
    /*
     * Selects which balloon-activity action to run
     * */
    public final int mode;

    public BalloonTask(ActivityBalloon balloon, int mode) {
        this.mode = mode;
        this.balloon = balloon;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            // Mode 0 hands off to the activity's nextRound.
            case 0:
                this.balloon.nextRound();
                break;
            case 1:
                this.balloon.getClass();
                // The emitter gets angle, rotation-speed and rotation modifiers and is started on
                // the balloon container.
                ParticleEmitter emitter = new ParticleEmitter(this.balloon, 500, 2131230844, 500L);
                emitter.addAngleModifier(0.2f);
                emitter.addRotationSpeedModifier();
                emitter.addRotationModifier();
                emitter.start(this.balloon.balloonContainer, 30);
                break;
            case 2:
                // Mode 2 replaces the title with a fixed string resource.
                this.balloon.titleView.setText(this.balloon.getResources().getString(2131952545));
                break;
            case 3:
                ActivityBalloon balloonActivity = this.balloon;
                // Once the screen is left the loop ends here, and no balloon is added or posted.
                if (balloonActivity.isFinishing() || balloonActivity.isDestroyed()) {
                    break;
                }
                // Sizes are derived from the container width. At width 1200: balloonWidth 200,
                // balloonHeight 310, wordWidth and wordHeight 100. This gives a 200×310 balloon with a
                // 100×100 word image.
                int containerWidth = balloonActivity.balloonContainer.getWidth();
                balloonActivity.containerWidth = containerWidth;
                balloonActivity.balloonContainer.getHeight();
                balloonActivity.balloonWidth = containerWidth / 6;
                balloonActivity.balloonHeight = balloonActivity.balloonWidth + 110;
                balloonActivity.wordWidth = balloonActivity.balloonWidth / 2;
                balloonActivity.wordHeight = balloonActivity.wordWidth;
                View balloonView = balloonActivity.inflater.inflate(2131558476, null);
                ImageView imageViewBalloon = balloonView.findViewById(R.id.iv_balloon);
                ImageView imageViewWord = balloonView.findViewById(R.id.iv_word);
                RelativeLayout.LayoutParams balloonLayoutParams = new RelativeLayout.LayoutParams(
                        balloonActivity.balloonWidth, balloonActivity.balloonHeight);
                // The image is centred within the
                // balloon view.
                balloonLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                imageViewBalloon.setLayoutParams(balloonLayoutParams);
                RelativeLayout.LayoutParams wordLayoutParams = new RelativeLayout.LayoutParams(
                        this.balloon.wordWidth, this.balloon.wordHeight);
                wordLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                imageViewWord.setLayoutParams(wordLayoutParams);
                ArrayList addedViews = this.balloon.addedViews;
                // Every twelfth balloon carries the current target word
                if (addedViews.size() % 12 == 0 && addedViews.size() > 9) {
                    // Both checks use the size before this balloon is added. At size 0 the modulo
                    // test passes but size > 9 fails, so the first target balloon comes at size
                    // 12, then 24, and so on. The tag carries the target's own text instead of an
                    // indexed string.
                    imageViewWord.setImageResource(this.balloon.getResources().getIdentifier(this.balloon.currentWord, "drawable", this.balloon.getPackageName()));
                    balloonView.setTag(this.balloon.currentWordText);
                } else {
                    //SET BALLOON IMAGE
                    int selectedIndex = this.balloon.selectedIndex;
                    // Cycles through balloonImages in order, wrapping to 0 once the index reaches
                    // the array length. With 4 images the sequence is 0, 1, 2, 3, 0, 1 and so on.
                    if (selectedIndex == this.balloon.balloonImages.length) {
                        this.balloon.selectedIndex = 0;
                    }
                    imageViewBalloon.setImageResource(this.balloon.balloonImages[this.balloon.selectedIndex]);
                    this.balloon.selectedIndex++;
                    // nextInt returns a value in [0, size). The string name adds one to it, so
                    // index 0 reads "t_english1" or "t_persian1", and wordKeys must line up with
                    // those numbered strings.
                    int wordIndex = new Random().nextInt(this.balloon.wordKeys.size());
                    imageViewWord.setImageResource(this.balloon.getResources().getIdentifier(
                            (String) this.balloon.wordKeys.get(wordIndex), "drawable", this.balloon.getPackageName()));
                    // Only the exact value "en" selects the English strings. Every other language
                    // value selects the Persian ones.
                    if (FruitApplication.language.equals("en")) {
                        Resources resources = FruitApplication.resources;
                        balloonView.setTag(resources.getString(resources.getIdentifier(
                                "t_english" + (wordIndex + 1), "string", FruitApplication.packageName)));
                    } else {
                        Resources resources = FruitApplication.resources;
                        balloonView.setTag(resources.getString(resources.getIdentifier(
                                "t_persian" + (wordIndex + 1), "string", FruitApplication.packageName)));
                    }
                }
                // Mode 1 of the click listener receives both the balloon image and the whole
                // balloon view.
                balloonView.setOnClickListener(new ActionClickListener(this.balloon, imageViewBalloon, balloonView, 1));
                // A translation equal to the container height puts the balloon just below the
                // visible area.
                balloonView.setTranslationY((float) this.balloon.balloonContainer.getHeight());
                // The x position is random in [0, width − 200). nextInt throws
                // IllegalArgumentException when the container is 200 px wide or narrower.
                balloonView.setTranslationX((float) new Random().nextInt(this.balloon.balloonContainer.getWidth() - 200));
                this.balloon.balloonContainer.addView(balloonView);
                this.balloon.addedViews.add(balloonView);
                new Handler().postDelayed(new ScreenStep(this.balloon, 15, balloonView), 50);
                // Reposts itself, so once started a new balloon appears every 1.5 s until the
                // screen is left. new Handler() needs a Looper on the calling thread.
                new Handler().postDelayed(new BalloonTask(this.balloon, 3), 1500L);
                break;
            default:
                // Clearing addedViews together with the views resets the count the target-word
                // rule uses, so the next target comes after 12 more balloons.
                this.balloon.balloonContainer.removeAllViews();
                this.balloon.addedViews.clear();
                break;
        }
    }
}
