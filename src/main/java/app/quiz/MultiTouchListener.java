/*
 * Turns raw touches into screen actions, with the branch picked by type: 0 draws over the quiz
 * image and scores the round, 1 answers or hangs up the phone game call, 3 paints strokes and
 * records them for undo, 4 answers or hangs up the random animal call, and 5 opens the call
 * screen. The drawing branches follow the same order: down starts a path with moveTo, move extends
 * it with lineTo and redraws the bitmap, and up ends it. No state is kept here; every branch reads
 * and writes fields of the target screen directly. Only the drawing branches can return true.
 */
package app.quiz;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.animalquize.SecendActivityAnimalQuize;
import com.jalvotia.entertainment.kids_fruit.image_painting.ActivityPainting;
import painting.Stroke;
import com.jalvotia.entertainment.kids_fruit.kotlin.ActivityCallRandomAnimal;
import com.jalvotia.entertainment.kids_tools.kotlin.ActivityPhoneKidsKotlin;
import clicks.ScreenClickListener;

import phone.PhoneGameFragment;
import phone.SoundCompletionListener;

import media.MediaUtils;

import java.util.Objects;

/**
 * One touch listener shared by several screens. Type picks the screen, and target is cast to that
 * screen's class, so the two must match.
 */
public final class MultiTouchListener implements View.OnTouchListener {
    /**
     * Only 0, 1, 3, 4 and 5 have branches; any other value reaches default and returns false
     * without reading target.
     */
    public final int type;
    /**
     * The cast happens on each touch, not in the constructor, so a type and target that do not
     * match only fail at the first touch.
     */
    public final Object target;

    public MultiTouchListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // In the drawing cases any action other than down, up and move returns false.
        boolean handled = true;
        // Each case returns on its own, so no branch runs into the next one.
        switch (this.type) {
            case 0: {
                SecendActivityAnimalQuize secendActivityAnimalQuize = (SecendActivityAnimalQuize) this.target;
                // Coordinates are relative to the touched view, and the same x and y feed moveTo
                // on down and lineTo on move.
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                int action = motionEvent.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_UP) {
                        if (action != MotionEvent.ACTION_MOVE) {
                            handled = false;
                        } else {
                            // When answered is true nothing is drawn, but the star switch below
                            // still runs on the current drawCount, which re-applies the values
                            // already set.
                            if (!secendActivityAnimalQuize.answered) {
                                int count = secendActivityAnimalQuize.drawCount;
                                // After 150 recorded moves nothing more is drawn; later moves only
                                // clear the path, so drawCount never goes above 150.
                                if (count >= 150) {
                                    secendActivityAnimalQuize.strokePath.reset();
                                } else {
                                    secendActivityAnimalQuize.drawCount = count + 1;
                                    // lineTo extends the path from the last point, and drawPath
                                    // paints the whole path again each time, so segments already
                                    // drawn are painted over themselves.
                                    secendActivityAnimalQuize.strokePath.lineTo(x, y);
                                    secendActivityAnimalQuize.canvas.drawPath(secendActivityAnimalQuize.strokePath, secendActivityAnimalQuize.strokePaint);
                                    // Setting the same bitmap again makes the view show the pixels
                                    // just drawn.
                                    secendActivityAnimalQuize.drawingView.setImageBitmap(secendActivityAnimalQuize.drawBitmap);
                                }
                            }
                            // the longer the drawing, the lower the round score
                            switch (secendActivityAnimalQuize.drawCount) {
                                // Scores change exactly at 25, 50, 75 and 100 moves. After 60
                                // moves the score is 3 and two stars are replaced. Re-checking at
                                // an unchanged count only sets the same values again.
                                case 25:
                                    secendActivityAnimalQuize.fifthStar.setImageResource(2131231883);
                                    // For example, drawCount 24 becomes 25 on the next move, so
                                    // the fifth star changes and roundScore drops from its earlier
                                    // value to 4.
                                    secendActivityAnimalQuize.roundScore = 4;
                                    break;
                                case 50:
                                    secendActivityAnimalQuize.fourthStar.setImageResource(2131231883);
                                    secendActivityAnimalQuize.roundScore = 3;
                                    break;
                                case 75:
                                    secendActivityAnimalQuize.thirdStar.setImageResource(2131231883);
                                    secendActivityAnimalQuize.roundScore = 2;
                                    break;
                                case 100:
                                    secendActivityAnimalQuize.secondStar.setImageResource(2131231883);
                                    secendActivityAnimalQuize.roundScore = 1;
                                    break;
                            }
                        }
                    } else {
                        // Lifting the finger ends the stroke; the next down starts a new one with
                        // moveTo.
                        secendActivityAnimalQuize.strokePath.reset();
                    }
                } else {
                    // moveTo only places the start point; nothing appears until the first move.
                    secendActivityAnimalQuize.strokePath.moveTo(x, y);
                }
                // Returning true for down tells Android this listener takes the gesture, so the
                // later move and up events of that gesture reach it.
                return handled;
            }
            case 1: {
                PhoneGameFragment phoneGameFragment = (PhoneGameFragment) this.target;
                int action = motionEvent.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    // Move events in the phone branch do nothing.
                    if (action == MotionEvent.ACTION_UP) {
                        // A left swipe answers the call: it plays "fa" followed by itemNumber,
                        // hides the hint, number and key views, and marks the call as playing.
                        if (phoneGameFragment.swipeDirection.name().equals("LEFT")) {
                            // Setting active means the next down, handled at the else-if below,
                            // hangs up whatever the swipe direction is.
                            phoneGameFragment.active = true;
                            // The sound name is built by joining the text and the number, so
                            // itemNumber 3 plays "fa3".
                            FruitApplication.playSound("fa" + phoneGameFragment.itemNumber, false);
                            // The completion listener goes on the shared application player after
                            // playSound has been called on it.
                            FruitApplication.mediaPlayer.setOnCompletionListener(new SoundCompletionListener(phoneGameFragment, 0));
                            phoneGameFragment.phoneView.setVisibility(View.INVISIBLE);
                            phoneGameFragment.keypadBackground.setVisibility(View.INVISIBLE);
                            phoneGameFragment.ringBackground.setVisibility(View.INVISIBLE);
                            phoneGameFragment.movingButton.clearAnimation();
                            phoneGameFragment.movingButton.setMovementLeft(1);
                            phoneGameFragment.movingButton.setBackgroundResource(2131231254);
                        }
                        // This is a separate if, not an else-if, so both names are checked on
                        // every up; a direction that is neither LEFT nor RIGHT does nothing.
                        if (phoneGameFragment.swipeDirection.name().equals("RIGHT")) {
                            FruitApplication.playSound("phone_kids_hangup", false);
                            phoneGameFragment.getActivity().onBackPressed();
                        }
                    }
                } else if (phoneGameFragment.active) {
                    FruitApplication.playSound("phone_kids_hangup", false);
                    phoneGameFragment.getActivity().onBackPressed();
                }
                // The phone branch always returns false, so it gets move and up events only if the
                // view itself takes the down event.
                return false;
            }
            case 3: {
                ActivityPainting activityPainting = (ActivityPainting) this.target;
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                int action = motionEvent.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_UP) {
                        if (action != MotionEvent.ACTION_MOVE) {
                            handled = false;
                        } else if (!activityPainting.eraserEnabled || activityPainting.completedStrokes.size() != 0) {
                            activityPainting.currentPath.lineTo(x, y);
                            activityPainting.drawCanvas.drawPath(activityPainting.currentPath, activityPainting.brushPaint);
                            activityPainting.drawingView.setImageBitmap(activityPainting.drawBitmap);
                        }
                    } else if (!activityPainting.eraserEnabled || activityPainting.completedStrokes.size() != 0) {
                        activityPainting.undoImage.setImageResource(2131231903);
                        // The stroke is built from the live path and paint, and the path is reset
                        // a few lines below, so the next down starts from an empty path.
                        activityPainting.completedStrokes.add(new Stroke(activityPainting.currentPath, activityPainting.brushPaint));
                        // After the add, strokeCount matches the list; a third finished stroke
                        // sets it to 3.
                        activityPainting.strokeCount = activityPainting.completedStrokes.size();
                        // strokeIndex only ever grows here, while strokeCount follows the list
                        // size.
                        activityPainting.strokeIndex++;
                        activityPainting.undoneStrokes.clear();
                        // Finishing a stroke replaces undoneStrokes with a copy of
                        // completedStrokes.
                        activityPainting.undoneStrokes.addAll(activityPainting.completedStrokes);
                        // The reset comes last, after the stroke has been stored and copied into
                        // undoneStrokes.
                        activityPainting.currentPath.reset();
                    }
                } else {
                    activityPainting.currentPath.moveTo(x, y);
                }
                return handled;
            }
            case 4: {
                // Only the finger lift acts in this branch; down and move events fall through to
                // return false.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    ActivityCallRandomAnimal activityCallRandomAnimal = (ActivityCallRandomAnimal) this.target;
                    // Objects.equals accepts a null label, and then neither branch runs.
                    if (Objects.equals(activityCallRandomAnimal.label, "LEFT")) {
                        activityCallRandomAnimal.getBinding().firstImage.setVisibility(View.INVISIBLE);
                        activityCallRandomAnimal.getBinding().thirdImage.setVisibility(View.INVISIBLE);
                        activityCallRandomAnimal.getBinding().secondImage.setVisibility(View.INVISIBLE);
                        activityCallRandomAnimal.getBinding().button.clearAnimation();
                        activityCallRandomAnimal.getBinding().button.setMovementLeft(1);
                        activityCallRandomAnimal.getBinding().button.setBackgroundResource(2131231254);
                        // The old player is paused and released before the new one replaces it, so
                        // the old player cannot keep playing.
                        MediaPlayer mediaPlayer = activityCallRandomAnimal.mediaPlayer;
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                        }
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                        }
                        activityCallRandomAnimal.mediaPlayer = null;
                        // The new player is stored on the screen before its sound is chosen, so
                        // later code finds it in mediaPlayer.
                        MediaPlayer newPlayer = new MediaPlayer();
                        activityCallRandomAnimal.mediaPlayer = newPlayer;
                        Context applicationContext = activityCallRandomAnimal.getApplicationContext();
                        // The name is "s" plus randomIndex, so index 4 looks up a raw resource
                        // named "s4".
                        String soundName = "s" + activityCallRandomAnimal.randomIndex;
                        int soundId = 2131886232;
                        // When no raw sound has the built name, getIdentifier returns 0 and the
                        // fixed default sound is used.
                        if (activityCallRandomAnimal.getResources().getIdentifier(soundName, "raw", activityCallRandomAnimal.getPackageName()) != 0) {
                            // This repeats the lookup from the condition with the same arguments
                            // to get the id itself.
                            soundId = activityCallRandomAnimal.getResources().getIdentifier(soundName, "raw", activityCallRandomAnimal.getPackageName());
                        }
                        MediaUtils.playResource(newPlayer, applicationContext, soundId, true);
                        // After answering, the button gets a new click listener of type 17 built
                        // on this screen.
                        activityCallRandomAnimal.getBinding().button.setOnClickListener(new ScreenClickListener(17, activityCallRandomAnimal));
                    } else if (Objects.equals(activityCallRandomAnimal.label, "RIGHT")) {

                        MediaPlayer mediaPlayer = activityCallRandomAnimal.mediaPlayer;
                        if (mediaPlayer != null) {
                            // The hang-up sound plays only if a player already exists; the screen
                            // finishes either way.
                            Context applicationContext = activityCallRandomAnimal.getApplicationContext();
                            MediaUtils.playResource(mediaPlayer, applicationContext, 2131886264, false);
                        }
                        // finish runs even when no player exists and no hang-up sound has been
                        // started.
                        activityCallRandomAnimal.finish();
                    }
                }
                return false;
            }
            case 5: {
                // ActivityPhoneKidsKotlin: lifting the finger from the touch area starts a call.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    ActivityPhoneKidsKotlin phone = (ActivityPhoneKidsKotlin) this.target;
                    // Each finger lift calls startActivity again, with no check for a call screen
                    // already opened.
                    phone.startActivity(new Intent(phone, ActivityCallRandomAnimal.class));
                }
                return false;
            }
            default:
                // Types without a branch touch nothing and leave the event to the view.
                return false;
        }
    }
}
