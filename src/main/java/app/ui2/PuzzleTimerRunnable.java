/*
 * Drives the puzzle's elapsed-time display by posting a new runnable on a fresh Handler for the
 * calling thread's looper once a second.
 */
package app.ui2;

import android.os.Handler;

import com.jalvotia.entertainment.kids_fruit.ActivityPuzzle;
import com.jalvotia.entertainment.kids_fruit.R;

/**
 * Mode 0 shows the best-results screen and sets startTime to -1; any other mode advances the clock by one
 * second.
 */
public final class PuzzleTimerRunnable implements Runnable {
    public final ActivityPuzzle puzzle;
    public final int mode;

    public PuzzleTimerRunnable(ActivityPuzzle activity, int mode) {
        puzzle = activity;
        this.mode = mode;
    }

    @Override public final void run() {
        switch (mode) {
            case 0: {
                puzzle.showScreen(R.id.puzzle_settings_screen);
                puzzle.startTime = -1;
                break;
            }
            default: {
                // startTime holds elapsed milliseconds, goes up by 1000 per run and is shown
                // through formatTime.
                puzzle.startTime += 1000;
                puzzle.timerText.setText(puzzle.formatTime(puzzle.startTime));
                // After mode 0 sets startTime to -1, the next run gives 999, fails this check and
                // stops reposting; a start of 0 gives 1000 and keeps the clock going.
                if (puzzle.startTime >= 1000) {
                    new Handler().postDelayed(new PuzzleTimerRunnable(puzzle, 1), 1000);
                }
                break;
            }
        }
    }
}
