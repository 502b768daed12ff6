/*
 * Plays a follow-up voice clip once another MediaPlayer finishes. On completion it builds a raw
 * resource name from the examine screen's questionMode and correctAnswer and looks up its id at
 * run time. It then creates a new player into the screen's voicePlayer field and starts it. All
 * state lives on that ActivityExamine, so questionMode and correctAnswer must hold the intended
 * values when the first clip ends, not when this listener is built.
 */
package app.ui2;

import android.media.MediaPlayer;

import com.jalvotia.entertainment.kids_fruit.ActivityExamine;

/**
 * When a sound ends, plays the correct answer's raw clip, named by language prefix plus
 * correctAnswer; "en" and 4 give "en4". Both values of mode behave the same.
 */
public final class AnswerSoundListener implements MediaPlayer.OnCompletionListener {

    /**
     * The screen whose fields give the clip name and whose voicePlayer is replaced on every
     * completion.
     */
    public final ActivityExamine examine;
    public final int mode;

    public AnswerSoundListener(ActivityExamine examine, int mode) {
        this.examine = examine;
        this.mode = mode;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {

        switch (mode){
            case 1:
                String questionMode = examine.questionMode;
                // A String switch calls hashCode on its value, so a null questionMode throws
                // NullPointerException before any case is tried.
                switch (questionMode) {
                    case "en":
                        // getIdentifier searches by name at run time, so an answer value with no
                        // matching clip gives id 0 rather than a build error.
                        examine.voicePlayer = MediaPlayer.create(examine, examine.getResources().getIdentifier("en" + examine.correctAnswer, "raw", examine.getPackageName()));
                        break;
                    // The "sound" mode uses the "fa" clips.
                    case "sound":
                    case "fa":
                        examine.voicePlayer = MediaPlayer.create(examine, examine.getResources().getIdentifier("fa" + examine.correctAnswer, "raw", examine.getPackageName()));
                        break;
                }
                // start() runs on whatever voicePlayer holds, including a player left from earlier if
                // questionMode matches no case.
                examine.voicePlayer.start();
                break;
            case 0:
            default:
                questionMode = examine.questionMode;
                switch (questionMode) {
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

    }
}
