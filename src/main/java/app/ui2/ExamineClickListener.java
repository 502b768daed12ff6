/*
 * Handles the quiz buttons of ActivityExamine. Mode 0 serves the replay button: it releases the
 * players, animates the button, builds new options and shows the question, in that order. Mode 1
 * and any other mode dispatch on the tapped view's id. The four answer buttons go to checkAnswer,
 * and the sound button replays the question audio.
 */
package app.ui2;

import android.media.MediaPlayer;
import android.view.View;

import com.jalvotia.entertainment.kids_fruit.ActivityExamine;

public final class ExamineClickListener implements View.OnClickListener {
    public final ActivityExamine examine;
    public final int mode;

    public ExamineClickListener(ActivityExamine examine, int mode) {
        this.examine = examine;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {

        switch(mode) {
            case 0:
                examine.releasePlayers();
                examine.replayButton.startAnimation(examine.clickAnimation);
                examine.generateOptions();
                examine.showQuestion();
                break;
            case 1:
            // Mode 1 shares the default path, so any nonzero mode dispatches by view id.
            default:
                switch (v.getId()) {
                    // answer buttons
                    case 2131362221:
                    case 2131362222:
                    case 2131362223:
                    case 2131362224:
                        // The view id itself is passed on, so checkAnswer must tell the four
                        // answer buttons apart by their ids.
                        examine.checkAnswer(v.getId());
                        break;
                    // replay the question sound
                    case 2131362290:
                        examine.releasePlayers();
                        examine.soundButton.startAnimation(examine.clickAnimation);
                        // The raw resource name is a language prefix plus correctAnswer. With
                        // correctAnswer 5, mode "en" gives "en5", and both "sound" and "fa" give
                        // "fa5".
                        switch (examine.questionMode) {
                            case "en":
                                examine.voicePlayer = MediaPlayer.create(examine, examine.getResources().getIdentifier("en" + examine.correctAnswer, "raw", examine.getPackageName()));
                                break;
                            case "sound":
                            case "fa":
                                examine.voicePlayer = MediaPlayer.create(examine, examine.getResources().getIdentifier("fa" + examine.correctAnswer, "raw", examine.getPackageName()));
                                break;
                        }
                        examine.voicePlayer.start();
                        break;
                }
                break;
        }
    }
}
