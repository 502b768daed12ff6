/*
 * Repeats a screen's text update once a second on the screen's own handler. Only kind 25 is
 * handled; any other kind returns at once and does not repost.
 */
package tasks;

import com.jalvotia.entertainment.kids_fruit.ActivityPuzzle;
import com.jalvotia.entertainment.kids_fruit.R;

/**
 * Runnable posted once a second by a screen while its game runs; kind picks the screen. 25: the
 * puzzle shows the moves made so far and posts itself again until the game stops.
 */
public final class TimerRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TimerRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 25:
                ActivityPuzzle puzzle = (ActivityPuzzle) target;
                // The text is the moves label, then " : ", then the score, for example "label :
                // 7".
                puzzle.stepCounterText.setText(puzzle.getResources().getString(R.string.str_num_moves) + " : " + puzzle.score);
                // running is checked after the update, so the final count still shows on the last
                // pass before the loop stops.
                if (puzzle.running) {
                    puzzle.handler.postDelayed(this, 1000L);
                }
                break;
        }
    }
}
