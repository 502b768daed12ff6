/*
 * Sets the puzzle difficulty from a dialog button: mode 0 gives easy with a 3 by 3 grid, mode 1
 * gives medium with 4 by 4, and any other mode gives hard with 5 by 5. Each branch plays
 * FruitApplication.flipAnimation on the tapped button, saves the difficulty name under the key
 * level, and dismisses the dialog.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;

import com.jalvotia.entertainment.kids_fruit.ActivityPuzzle;
import com.jalvotia.entertainment.kids_fruit.FruitApplication;

public final class PuzzleLevelListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ActivityPuzzle puzzle;
    public final int mode;

    public PuzzleLevelListener(ActivityPuzzle puzzle, Dialog dialog, int mode) {
        this.mode = mode;
        this.puzzle = puzzle;
        this.dialog = dialog;
    }

    @Override public final void onClick(View view) {
        switch (mode) {
            case 0: {
                view.startAnimation(FruitApplication.flipAnimation);
                puzzle.difficulty = "easy";
                // Rows and columns are set in one assignment, so the grid is always square.
                puzzle.columns = puzzle.rows = 3;
                // commit() writes synchronously and blocks this click handler until the write
                // finishes, unlike apply().
                puzzle.prefsEditor.putString("level", puzzle.difficulty).commit();
                dialog.dismiss();
                return;
            }
            case 1: {
                view.startAnimation(FruitApplication.flipAnimation);
                puzzle.difficulty = "medium";
                puzzle.columns = puzzle.rows = 4;
                puzzle.prefsEditor.putString("level", puzzle.difficulty).commit();
                dialog.dismiss();
                return;
            } default: {
                view.startAnimation(FruitApplication.flipAnimation);
                puzzle.difficulty = "hard";
                puzzle.columns = puzzle.rows = 5;
                puzzle.prefsEditor.putString("level", puzzle.difficulty).commit();
                dialog.dismiss();
                break;
            }
        }
    }
}
