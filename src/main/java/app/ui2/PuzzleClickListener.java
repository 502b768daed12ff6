/*
 * Handles clicks for ActivityPuzzle: mode 0 opens a web page, mode 1 shows the name dialog, and
 * any other mode turns the tapped tile by 90 degrees with a shrink, turn and grow animation. The
 * tile's index in tileViews selects its entry in tileRotations, so the two lists must stay in the
 * same order.
 */
package app.ui2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalvotia.entertainment.kids_fruit.ActivityPuzzle;

import animation.PuzzleAnimatorListener;

import java.util.ArrayList;

public final class PuzzleClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityPuzzle puzzle;
    public PuzzleClickListener(ActivityPuzzle activity, int mode) {
        this.mode = mode;
        puzzle = activity;
    }

    @Override public final void onClick(View view) {
        switch (mode) {
            case 0: {
                puzzle.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://puzzle.example")));
                break;
            }
            case 1: {
                puzzle.showNameDialog();
                break;
            }
            default: {
                // Tile taps are ignored while the puzzle is not running.
                if (!puzzle.running) break;
                ArrayList<Animator> animList = new ArrayList<>();
                puzzle.animator = new AnimatorSet();
                puzzle.animator.playTogether(
                        ObjectAnimator.ofFloat(view, "scaleX", 0.5f),
                        ObjectAnimator.ofFloat(view, "scaleY", 0.5f));
                animList.add(puzzle.animator);
                // indexOf returns -1 for a view that is not in tileViews, and the get(-1) that
                // follows throws IndexOutOfBoundsException.
                int ind = puzzle.tileViews.indexOf(view);
                // The angle grows without wrapping, so 270 becomes 360 and then 450, and the
                // rotation animates to that absolute value.
                puzzle.tileRotations.set(ind, puzzle.tileRotations.get(ind) + 90);
                animList.add(ObjectAnimator.ofFloat(view, "rotation",
                        puzzle.tileRotations.get(ind)));
                puzzle.animator = new AnimatorSet();
                puzzle.animator.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1f),
                        ObjectAnimator.ofFloat(view, "scaleY", 1f));
                animList.add(puzzle.animator);
                puzzle.animator = new AnimatorSet();
                // puzzle.animator is reassigned three times; only this final sequential set is
                // started, and the two scale sets play nested inside it.
                puzzle.animator.playSequentially(animList);
                // setDuration on the outer set gives each of its three steps 50 ms, so the whole
                // sequence takes about 150 ms.
                puzzle.animator.setDuration(50);
                PuzzleAnimatorListener puzzleAnimatorListener
                        = new PuzzleAnimatorListener(1, puzzle);
                puzzle.animator.addListener(puzzleAnimatorListener);
                puzzle.animator.start();
                // The score counts rotating taps and goes up as soon as the animation starts, not
                // when it ends.
                puzzle.score++;
                break;
            }
        }
    }
}
