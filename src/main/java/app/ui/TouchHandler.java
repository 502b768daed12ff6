/*
 * Handles touch on the view it is attached to by writing straight into the target's fields, so the
 * target carries all drag state between events. For a TouchImageView, its mode field links down,
 * move and up: only moves between a down and a release pan the matrix, and a short release is
 * turned into a click. For WordGame tiles, the down event stores the start point and pointer id,
 * and each move shifts the view, may swap it with a neighbour and rebuilds the answer. Tags are
 * 1-based slot numbers kept in step with the tileViews array order, which the answer check reads.
 * A correct answer locks the tiles, starts the effects and advances the stage markers.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import animation.ParticleEmitter;

import app.wordgame.WordGameTask;

import com.jalvotia.entertainment.kids_fruit.R;
import com.jalvotia.entertainment.kids_fruit.gallery_online.TouchImageView;
import com.jalvotia.entertainment.kids_fruit.word_game.WordGame;

/**
 * Routes touch events by mode: 1 pans a TouchImageView, and any other value drags WordGame tiles.
 * Target must be of the type its mode expects, or the cast throws.
 */
public final class TouchHandler implements View.OnTouchListener {
    public final int mode;

    /**
     * A TouchImageView or a WordGame, chosen by mode; its public fields are mutated on every
     * event.
     */
    public final Object target;

    public TouchHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            case 1:
                TouchImageView touchImageView = (TouchImageView) target;
                // The scale detector gets every event first, so pinch zoom runs alongside the pan
                // logic below.
                touchImageView.scaleDetector.onTouchEvent(event);
                PointF point = new PointF(event.getX(), event.getY());
                PointF curr;
                // mode 1 means the image is being dragged
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // lastPoint drives per-move deltas, while startPoint keeps the down
                        // position for the tap test on release.
                        touchImageView.lastPoint.set(point.x, point.y);
                        touchImageView.startPoint.set(touchImageView.lastPoint);
                        touchImageView.mode = 1;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // Moves pan only while mode is 1; both release and pointer up clear it.
                        if (touchImageView.mode == 1) {
                            curr = new PointF(point.x, point.y);
                            // Deltas are taken from the previous point, not the start, so each
                            // move adds only new distance: the finger at 100 and then 130 gives a
                            // 30 px step.
                            float deltaX = curr.x - touchImageView.lastPoint.x;
                            float deltaY = curr.y - touchImageView.lastPoint.y;

                            // no scrolling along an axis where the scaled content fits into the view
                            float scrollX = touchImageView.contentWidth * touchImageView.currentScale <= touchImageView.viewWidth ? 0 : deltaX;
                            // Example: contentHeight 400 at currentScale 1.5 is 600, which is at
                            // most a viewHeight of 800, so the vertical scroll is 0 and only the
                            // horizontal delta applies.
                            float scrollY = touchImageView.contentHeight * touchImageView.currentScale <= touchImageView.viewHeight ? 0 : deltaY;

                            touchImageView.matrix.postTranslate(scrollX, scrollY);
                            // fixTranslation runs on the already translated matrix, before the
                            // matrix is applied below.
                            touchImageView.fixTranslation();
                            touchImageView.lastPoint.set(curr.x, curr.y);
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        touchImageView.mode = 0;
                        int xDiff = (int) Math.abs(point.x - touchImageView.startPoint.x);
                        int yDiff = (int) Math.abs(point.y - touchImageView.startPoint.y);
                        // The int casts truncate, so a 2.9 px drift counts as 2 and still passes
                        // as a tap.
                        if (xDiff < 3 && yDiff < 3) {
                            touchImageView.performClick();
                        }
                        break;

                    case MotionEvent.ACTION_POINTER_UP:
                        touchImageView.mode = 0;
                        break;
                }
                // The matrix is reapplied and the view redrawn after every event, including those
                // only the scale detector acted on.
                touchImageView.setImageMatrix(touchImageView.matrix);
                touchImageView.invalidate();
                return true;
            default:
                // get masked (not specific to a pointer) action
                int maskedAction = event.getAction() & MotionEvent.ACTION_MASK;
                WordGame wordGame = ((WordGame) target);
                switch (maskedAction) {
                    case MotionEvent.ACTION_DOWN: {
                        // remember where the drag started and which pointer drives it
                        wordGame.touchStartX = event.getX();
                        wordGame.touchStartY = event.getY();
                        // slotIndex holds a pointer id, not a slot; the move handler looks it up
                        // to follow the same finger.
                        wordGame.slotIndex = event.getPointerId(0);

                        // The dragged tile is drawn above its neighbours while it moves.
                        view.bringToFront();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        // put the tiles back onto their slot positions
                        for (int i = 0; i < wordGame.tileViews.length; i++) {
                            wordGame.tileViews[i].setTranslationX(wordGame.tileXPositions[i]);
                            // Every tile, not only the dragged one, returns to its slot x and to
                            // half the grid height, which clears any drag offset.
                            wordGame.tileViews[i].setTranslationY(wordGame.gridHeight / 2);
                        }
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: { // a pointer was moved
                        int pointerIndex = event.findPointerIndex(wordGame.slotIndex);
                        // The tile is moved only when the tracked pointer sits at index 0, but the
                        // swap and answer checks below run on every move.
                        if (pointerIndex == 0) {
                            float newTouchX = event.getX(pointerIndex);
                            float newTouchY = event.getY(pointerIndex);
                            // getX is view-local and the view follows the finger, so the offset
                            // from the down point stays the per-event step: a start at x 20 and a
                            // move to 35 add 15 to the translation.
                            float[] translationVector = new float[] {
                                    newTouchX - wordGame.touchStartX,
                                    newTouchY - wordGame.touchStartY};
                            // The view's matrix maps the offset so the translation follows the
                            // finger even when the view is transformed.
                            Matrix m = view.getMatrix();
                            m.mapVectors(translationVector);
                            view.setTranslationX(
                                    view.getTranslationX() + translationVector[0]);
                            view.setTranslationY(
                                    view.getTranslationY() + translationVector[1]);
                        }

                        // swap the dragged tile with its neighbour once it has moved more than half a step
                        Integer tag = (Integer) view.getTag();
                        switch (tag) {
                            // Tag 10 compares only with its own slot at index 9 and, past half a
                            // step, trades position, tag and array place with the tile at index 8.
                            case 10:
                                if ((view.getTranslationX() - wordGame.tileXPositions[9]) > 0 && (view.getTranslationX() - wordGame.tileXPositions[9]) > (wordGame.tileStep / 2.0F)) {
                                    wordGame.tileViews[8].setTranslationX(wordGame.tileXPositions[9]);
                                    wordGame.tileViews[8].setTag(10);
                                    wordGame.tileViews[9].setTranslationX(wordGame.tileXPositions[8]);
                                    wordGame.tileViews[9].setTag(9);
                                    // The array entries are swapped after the tags so tileViews
                                    // stays in slot order for the letter scan.
                                    wordGame.tileViews[9] = wordGame.tileViews[8];
                                    wordGame.tileViews[8] = view;
                                }
                                break;
                            case 1:
                                // Tag 1 checks only for a move below its own position, and past
                                // half a step it trades with the tile at index 1.
                                if ((view.getTranslationX() - wordGame.tileXPositions[0]) < 0 && ((view.getTranslationX() - wordGame.tileXPositions[0]) * -1) > (wordGame.tileStep / 2.0F)) {
                                    wordGame.tileViews[1].setTranslationX(wordGame.tileXPositions[0]);
                                    wordGame.tileViews[1].setTag(1);
                                    wordGame.tileViews[0].setTranslationX(wordGame.tileXPositions[1]);
                                    wordGame.tileViews[0].setTag(2);
                                    wordGame.tileViews[0] = wordGame.tileViews[1];
                                    wordGame.tileViews[1] = view;
                                }
                                break;
                            default:
                                // Example with tag 4 and tileStep 60: more than 30 above
                                // tileXPositions[3] swaps indexes 2 and 3, with tags 3 and 4,
                                // while more than 30 below swaps indexes 3 and 4 unless tag equals
                                // wordLength.
                                if ((view.getTranslationX() - wordGame.tileXPositions[tag - 1]) > 0 && (view.getTranslationX() - wordGame.tileXPositions[tag - 1]) > (wordGame.tileStep / 2.0F)) {
                                    wordGame.tileViews[tag - 2].setTranslationX(wordGame.tileXPositions[tag - 1]);
                                    wordGame.tileViews[tag - 2].setTag(tag);
                                    wordGame.tileViews[tag - 1].setTranslationX(wordGame.tileXPositions[tag - 2]);
                                    wordGame.tileViews[tag - 1].setTag(tag - 1);
                                    wordGame.tileViews[tag - 1] = wordGame.tileViews[tag - 2];
                                    wordGame.tileViews[tag - 2] = view;
                                } else if ((view.getTranslationX() - wordGame.tileXPositions[tag - 1]) < 0 && ((view.getTranslationX() - wordGame.tileXPositions[tag - 1]) * -1) > (wordGame.tileStep / 2.0F) && tag != wordGame.wordLength) {
                                    wordGame.tileViews[tag].setTranslationX(wordGame.tileXPositions[tag - 1]);
                                    wordGame.tileViews[tag].setTag(tag);
                                    wordGame.tileViews[tag - 1].setTranslationX(wordGame.tileXPositions[tag]);
                                    wordGame.tileViews[tag - 1].setTag(tag + 1);
                                    wordGame.tileViews[tag - 1] = wordGame.tileViews[tag];
                                    wordGame.tileViews[tag] = view;
                                }
                                break;
                        }

                        // Letters are read from each tile's txtTile in array order, and the joined
                        // word is shown live in wordLabel after every move.
                        StringBuilder answer = new StringBuilder();
                        TextView letter;
                        for(int i = 0; i < wordGame.currentWord.length(); i++){
                            letter = wordGame.tileViews[i].findViewById(R.id.txtTile);
                            answer.append(letter.getText().toString());
                        }
                        wordGame.wordLabel.setText(answer.toString());

                        if (answer.toString().equals(wordGame.currentWord)){
                            wordGame.wordLabel.setTextColor(wordGame.getResources().getColor(R.color.green));

                            // On a match each tile is disabled and snapped to its slot, so the
                            // solved word no longer moves.
                            for (int i = 0; i < wordGame.currentWord.length(); i++) {
                                wordGame.tileViews[i].setEnabled(false);
                                wordGame.tileViews[i].setTranslationX(wordGame.tileXPositions[i]);
                                wordGame.tileViews[i].setTranslationY(wordGame.gridHeight / 2);
                            }

                            // Two emitters with identical settings are each started on
                            // tileContainer.
                            ParticleEmitter particleEmitter = new ParticleEmitter(wordGame, 500, R.drawable.star_pink, 1000);
                            particleEmitter.addAngleModifier(0.2f);
                            particleEmitter.addRotationSpeedModifier();
                            particleEmitter.addRotationModifier();
                            particleEmitter.start(wordGame.tileContainer, 40);

                            ParticleEmitter particleEmitter2 = new ParticleEmitter(wordGame, 500, R.drawable.star_pink, 1000);
                            particleEmitter2.addAngleModifier(0.2f);
                            particleEmitter2.addRotationSpeedModifier();
                            particleEmitter2.addRotationModifier();
                            particleEmitter2.start(wordGame.tileContainer, 40);


                            // A Handler created here posts WordGameTask with mode 1 to this
                            // thread's looper after 500 ms.
                            new Handler().postDelayed(new WordGameTask(wordGame, 1), 500);

                            wordGame.successSound.start();
                            wordGame.resultPanel.setVisibility(View.VISIBLE);
                            // The solved stage is marked "1" and currentPosition advances; with a
                            // stageCount of 5 and position 4, it becomes 5, shows the toast and
                            // marks no next stage, otherwise the next stage is marked "2".
                            wordGame.savedAnswers[wordGame.currentPosition] = "1";
                            wordGame.currentPosition += 1;

                            if (wordGame.currentPosition == wordGame.stageCount) {
                                Toast.makeText(wordGame, "بازی تموم شد", Toast.LENGTH_SHORT).show();
                            } else {
                                wordGame.savedAnswers[wordGame.currentPosition] = "2";
                            }
                        } else {
                            // A wrong order turns the label red; nothing else changes until the
                            // next move.
                            wordGame.wordLabel.setTextColor(wordGame.getResources().getColor(R.color.red));
                        }
                        break;
                    }
                }
                // Every event is consumed so the tile keeps receiving the rest of the gesture.
                return true;
        }
    }


}
