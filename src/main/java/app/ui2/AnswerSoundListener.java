package app.ui2;

import android.media.MediaPlayer;

import com.jalvotia.entertainment.kids_fruit.ActivityExamine;

/**
 * When a sound ends, plays the correct answer's raw clip, named by language prefix plus
 * correctAnswer; "en" and 4 give "en4". Both values of n behave the same.
 */
public final class AnswerSoundListener implements MediaPlayer.OnCompletionListener {

    public final ActivityExamine examine;
    public final int n;

    public AnswerSoundListener(ActivityExamine examine, int n) {
        this.examine = examine;
        this.n = n;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {

        switch (n){
            case 1:
                String lang3 = examine.language2;
                switch (lang3) {
                    case "en":
                        examine.player2 = MediaPlayer.create(examine, examine.getResources().getIdentifier("en" + examine.correctAnswer, "raw", examine.getPackageName()));
                        break;
                    // The "sound" mode uses the "fa" clips.
                    case "sound":
                    case "fa":
                        examine.player2 = MediaPlayer.create(examine, examine.getResources().getIdentifier("fa" + examine.correctAnswer, "raw", examine.getPackageName()));
                        break;
                }
                // start() runs on whatever player2 holds, including a player left from earlier if
                // language2 matches no case.
                examine.player2.start();
                break;
            case 0:
            default:
                lang3 = examine.language2;
                switch (lang3) {
                    case "en":
                        examine.player2 = MediaPlayer.create(examine, examine.getResources().getIdentifier("en" + examine.correctAnswer, "raw", examine.getPackageName()));
                        break;
                    case "sound":
                    case "fa":
                        examine.player2 = MediaPlayer.create(examine, examine.getResources().getIdentifier("fa" + examine.correctAnswer, "raw", examine.getPackageName()));
                        break;
                }
                examine.player2.start();
                break;
        }

    }
}
