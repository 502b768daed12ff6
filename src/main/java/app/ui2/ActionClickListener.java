/*
 * Handles clicks for the balloon, main, memory game, memory level, puzzle and two animal quiz
 * screens through one switch on action. Each case casts host, target and extra to the types that
 * screen passes in, writes straight into the host's public fields, then calls its methods. The
 * order inside a case therefore matters: for example, the memory save path loads and sorts scores
 * before deciding what to keep, and sorts again before writing preferences. Several cases run the
 * shared flip animation on the clicked view and dismiss a Dialog passed as extra. Any action other
 * than 0 to 6, negative values included, reaches the default case, which expects the second animal
 * quiz screen.
 */
package app.ui2;

import android.graphics.Color;
import android.view.Gravity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import animation.ParticleEmitter;
import app.quiz.AnswerSlot;
import com.jalvotia.entertainment.kids_fruit.ActivityBalloon;
import com.jalvotia.entertainment.kids_fruit.ActivityMain;
import com.jalvotia.entertainment.kids_fruit.ActivityMemoryGame;
import com.jalvotia.entertainment.kids_fruit.ActivityMemoryGameLevel;
import com.jalvotia.entertainment.kids_fruit.ActivityPuzzle;
import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.R;
import com.jalvotia.entertainment.kids_fruit.animalquize.FirstActivityAnimalQuize;
import com.jalvotia.entertainment.kids_fruit.animalquize.SecendActivityAnimalQuize;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;
import java.util.Timer;

/**
 * One listener shared by several game screens. action decides which activity host is cast to and
 * how target and extra are cast, so a mismatched action and host fails with ClassCastException on
 * the first click.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Picks the switch branch in onClick. Values 0 to 6 have their own case, and every other value
     * takes the default branch.
     */
    public final int action;
    public final AppCompatActivity activity;
    /**
     * First case-specific object. It is a RadioGroup, an ImageView, an EditText, a ListView or a
     * list of ImageViews, depending on action.
     */
    public final Object target;
    /**
     * Second case-specific object. Usually it is the Dialog to dismiss, but it is the tapped
     * balloon view in case 1, a link String in case 2 and the title TextView in case 4.
     */
    public final Object extra;

    /**
     * Nothing is checked here. Any object is accepted as long as it matches what the chosen case
     * later casts it to.
     */
    public ActionClickListener(AppCompatActivity activity, Object target, Object extra, int action) {
        this.action = action;
        this.activity = activity;
        this.target = target;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        final Object extra = this.extra;
        Object target = this.target;
        final AppCompatActivity host = this.activity;
        switch (this.action) {
            case 0:
                // Case 0 confirms the balloon settings dialog. The checked radio button's tag
                // becomes the audio prefix used by the game.
                final ActivityBalloon activityBalloon = (ActivityBalloon) host;
                activityBalloon.getClass();
                view.startAnimation(FruitApplication.flipAnimation);
                RadioGroup radioGroup = (RadioGroup) target;
                Dialog dialog = (Dialog) extra;
                // The checked id is resolved through the dialog, so a radio button must be checked
                // and its tag must be non-null.
                activityBalloon.audioPrefix = ((RadioButton) dialog.findViewById(radioGroup.getCheckedRadioButtonId())).getTag().toString();
                // nextRound runs before isReset is set, and BalloonTask 3 is posted to run 1500 ms
                // after this click, by which time isReset is already true.
                activityBalloon.nextRound();
                activityBalloon.isReset = true;
                new Timer();
                new Handler().postDelayed(new BalloonTask(activityBalloon, 3), 1500L);
                dialog.dismiss();
                return;
            case 1:
                // Case 1 handles a balloon tap. The target image is exploded first, whatever the
                // outcome, and the answer check follows.
                final ActivityBalloon balloonActivity = (ActivityBalloon) host;
                final ImageView imageView = (ImageView) target;
                balloonActivity.explosionField.explode(imageView);
                // extra is the tapped balloon; its tag matching currentWordText is a correct
                // answer. Any other tag falls through to the miss branch below.
                if (((View) extra).getTag().toString().equals(balloonActivity.currentWordText)) {
                    try {
                        // Any earlier celebration player is released and cleared before a new one
                        // is created. Exceptions from release are caught and ignored, so a new
                        // player is still created.
                        MediaPlayer mediaPlayer = balloonActivity.celebrationPlayer;
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                            balloonActivity.celebrationPlayer = null;
                        }
                    } catch (Exception e) {
                        e.getStackTrace();
                    }
                    balloonActivity.celebrationPlayer = MediaPlayer.create(balloonActivity, R.raw.awesome);
                    balloonActivity.celebrationPlayer.start();
                    // On a match the score is reset to 0 and shown, and the clicked view is
                    // disabled so further taps on it are ignored.
                    balloonActivity.score = 0;
                    balloonActivity.scoreView.setText(String.valueOf(0));
                    // This branch posts three delayed BalloonTask callbacks: id 4 after 800 ms, id
                    // 1 after 500 ms and id 0 after 2000 ms. Counted from the click, they run in
                    // the order 1, 4, 0.
                    new Handler().postDelayed(new BalloonTask(balloonActivity, 4), 800L);
                    view.setEnabled(false);
                    // The toast uses a custom layout whose toast_text shows the current word. The
                    // custom view replaces the default toast view given to makeText.
                    View toastView = balloonActivity.getLayoutInflater().inflate(R.layout.toast_layout_root, (ViewGroup) balloonActivity.findViewById(R.id.toast_layout_root));
                    Toast toast = Toast.makeText(balloonActivity, "brawooooooooooooooo", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    ((TextView) toastView.findViewById(R.id.toast_text)).setText(balloonActivity.currentWordText);
                    toast.setView(toastView);
                    toast.show();
                    // Star particles are emitted over balloonContainer while the true sound and
                    // the claps play.
                    ParticleEmitter particleEmitter = new ParticleEmitter(balloonActivity, 500, R.drawable.ic_star_24, 500L);
                    particleEmitter.addAngleModifier(0.2f);
                    particleEmitter.addRotationSpeedModifier();
                    particleEmitter.addRotationModifier();
                    particleEmitter.start(balloonActivity.balloonContainer, 30);
                    new Handler().postDelayed(new BalloonTask(balloonActivity, 1), 500L);
                    balloonActivity.trueSoundPlayer.start();
                    balloonActivity.clapsPlayer.start();
                    // The title string id is looked up by name. With language "en" and
                    // currentRound 3 the name is t_english3; otherwise it is t_persian3.
                    // getIdentifier returns 0 when no such name exists.
                    if (FruitApplication.language.equals("en")) {
                        balloonActivity.titleView.setText(FruitApplication.resources.getIdentifier("t_english" + balloonActivity.currentRound, "string", FruitApplication.packageName));
                    } else {
                        balloonActivity.titleView.setText(FruitApplication.resources.getIdentifier("t_persian" + balloonActivity.currentRound, "string", FruitApplication.packageName));
                    }
                    new Handler().postDelayed(new BalloonTask(balloonActivity, 0), 2000L);
                    return;
                }
                // A miss adds one to score, so 4 becomes 5, and replays both the exclaim clip and
                // the celebration clip with new MediaPlayer instances.
                int newScore = balloonActivity.score + 1;
                balloonActivity.score = newScore;
                balloonActivity.scoreView.setText(String.valueOf(newScore));
                // clickPlayer is released without a null check, so it must already hold a player
                // when a miss happens.
                balloonActivity.clickPlayer.release();
                balloonActivity.clickPlayer = MediaPlayer.create(balloonActivity, R.raw.exclaim29);
                balloonActivity.clickPlayer.start();
                if (balloonActivity.celebrationPlayer != null) balloonActivity.celebrationPlayer.release();
                balloonActivity.celebrationPlayer = MediaPlayer.create(balloonActivity, R.raw.awesome);
                balloonActivity.celebrationPlayer.start();
                return;
            case 2:
                // Case 2 flips the target image and then opens extra as an outbound link from the
                // main screen.
                Context context = (ActivityMain) host;
                context.getClass();
                Animation animation = FruitApplication.flipAnimation;
                ((ImageView) target).startAnimation(animation);
                String link = (String) extra;
                // A link containing "package_name:" opens the store page for the link with the
                // marker removed. Other links go to ACTION_VIEW.
                if (link.contains("package_name:")) {
                    FruitApplication.instance.openMarketPage(link.replace("package_name:", ""));
                    return;
                } else {
                    // Any other string is parsed as a URI and handed to whichever app the system
                    // resolves for ACTION_VIEW.
                    Uri uri = Uri.parse(link);
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));
                    return;
                }
            case 3:
                // Case 3 serves the memory game's name dialog. The cancel button closes the dialog
                // and finishes the activity, the save button records a score, and any other id
                // does nothing.
                ActivityMemoryGame activityMemoryGame = (ActivityMemoryGame) host;
                activityMemoryGame.getClass();
                int id = view.getId();
                Dialog inputDialog = (Dialog) extra;
                if (id != R.id.btn_restart_cancel) {
                    if (id == R.id.btn_save_result) {
                        // An empty name is replaced by the unKnown string, so every saved entry
                        // has a label.
                        activityMemoryGame.statusLabel = ((EditText) target).getText().toString();
                        if (activityMemoryGame.statusLabel.equals("")) {
                            activityMemoryGame.statusLabel = activityMemoryGame.getString(R.string.unKnown);
                        }
                        // Scores are reloaded and sorted first, because the replacement checks
                        // below compare only against the last element.
                        activityMemoryGame.loadScores();
                        activityMemoryGame.sortScores();
                        ArrayList scores = activityMemoryGame.scores;
                        // Below 10 entries, any non-zero matchCount is appended. At 10 entries,
                        // the last entry is replaced only by a smaller count, or by an equal count
                        // with fewer flips. Example: with a last entry of count 12 and time 40,
                        // count 10 replaces it, count 12 with 35 flips replaces it, and count 12
                        // with 45 flips does not.
                        if (scores.size() < 10) {
                            int matchCount = activityMemoryGame.matchCount;
                            if (matchCount != 0) {
                                ItemData itemData = new ItemData();
                                itemData.count = matchCount;
                                itemData.label = activityMemoryGame.statusLabel;
                                itemData.time = activityMemoryGame.flipCount;
                                scores.add(itemData);
                            }
                        } else if (activityMemoryGame.matchCount < ((ItemData) scores.get(scores.size() - 1)).count && activityMemoryGame.matchCount != 0) {
                            ItemData itemData = new ItemData();
                            itemData.count = activityMemoryGame.matchCount;
                            itemData.label = activityMemoryGame.statusLabel;
                            int flips = activityMemoryGame.flipCount;
                            itemData.time = flips;
                            scores.set(scores.size() - 1, itemData);
                        } else if (activityMemoryGame.matchCount == ((ItemData) scores.get(scores.size() - 1)).count && activityMemoryGame.matchCount != 0 && ((ItemData) scores.get(scores.size() - 1)).time > activityMemoryGame.flipCount) {
                            ItemData itemData = new ItemData();
                            itemData.count = activityMemoryGame.matchCount;
                            itemData.label = activityMemoryGame.statusLabel;
                            itemData.time = activityMemoryGame.flipCount;
                            scores.set(scores.size() - 1, itemData);
                        }
                        // Sorting again moves the new entry into place before the list is written.
                        activityMemoryGame.sortScores();
                        // Entry i is written under three keys built from the static level, for
                        // example Status2_0, StatusName2_0 and StatusTime2_0 for level 2.
                        // Status_size2_ holds the entry count, and only keys below that count are
                        // rewritten.
                        SharedPreferences.Editor edit = activityMemoryGame.prefer.edit();
                        edit.putInt("Status_size" + ActivityMemoryGame.level + "_", scores.size());
                        for (int i = 0; i < scores.size(); i++) {
                            edit.remove("Status" + ActivityMemoryGame.level + "_" + i);
                            edit.putInt("Status" + ActivityMemoryGame.level + "_" + i, ((ItemData) scores.get(i)).count);
                            edit.remove("StatusName" + ActivityMemoryGame.level + "_" + i);
                            edit.putString("StatusName" + ActivityMemoryGame.level + "_" + i, ((ItemData) scores.get(i)).label);
                            edit.remove("StatusTime" + ActivityMemoryGame.level + "_" + i);
                            edit.putInt("StatusTime" + ActivityMemoryGame.level + "_" + i, ((ItemData) scores.get(i)).time);
                        }
                        edit.apply();
                        // Builds a fullscreen dialog with a transparent background that lists the
                        // saved scores. requireNonNull stops here if the dialog has no window.
                        Dialog listDialog = new Dialog(activityMemoryGame, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                        Window window = listDialog.getWindow();
                        Objects.requireNonNull(window);
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        listDialog.setContentView(R.layout.memory_score_list);
                        listDialog.setCanceledOnTouchOutside(false);
                        ListView listView = listDialog.findViewById(R.id.result_list);
                        View messageView = (TextView) listDialog.findViewById(R.id.message);
                        View prevView = (TextView) listDialog.findViewById(R.id.dialog_memory_game_prev_item);
                        View nextView = (TextView) listDialog.findViewById(R.id.dialog_memory_game_next_item);
                        // The list dialog hides paging and the message because it
                        // shows only this level.
                        prevView.setVisibility(View.GONE);
                        nextView.setVisibility(View.GONE);
                        messageView.setVisibility(View.GONE);
                        // The adapter is built from the scores reference taken before saving and
                        // is also stored in gridAdapter.
                        activityMemoryGame.loadScores();
                        activityMemoryGame.sortScores();
                        ResultListAdapter resultListAdapter = new ResultListAdapter(scores, activityMemoryGame);
                        activityMemoryGame.gridAdapter = resultListAdapter;
                        listView.setAdapter(resultListAdapter);
                        activityMemoryGame.gridAdapter.notifyDataSetChanged();
                        listDialog.show();
                        // Cancelling the list dialog is handled by CancelHandler with id 1. The
                        // input dialog is dismissed only after the list dialog is shown.
                        listDialog.setOnCancelListener(new CancelHandler(activityMemoryGame, listDialog, 1));
                        inputDialog.dismiss();
                        return;
                    }
                    return;
                }
                // The cancel path closes the input dialog and ends the memory game activity.
                inputDialog.dismiss();
                activityMemoryGame.finish();
                return;
            case 4:
                // Case 4 pages through memory game levels 1 to 4 with wrap-around: next from 4
                // goes to 1, and previous from 1 goes to 4. Any other id keeps the level and only
                // reloads.
                ActivityMemoryGameLevel activityMemoryGameLevel = (ActivityMemoryGameLevel) host;
                activityMemoryGameLevel.getClass();
                int clickedId = view.getId();
                if (clickedId != R.id.dialog_memory_game_prev_item) {
                    if (clickedId == R.id.dialog_memory_game_next_item) {
                        int current = activityMemoryGameLevel.currentLevel;
                        if (current < 4) {
                            activityMemoryGameLevel.currentLevel = current + 1;
                        } else {
                            activityMemoryGameLevel.currentLevel = 1;
                        }
                    }
                } else {
                    int current = activityMemoryGameLevel.currentLevel;
                    if (current > 1) {
                        activityMemoryGameLevel.currentLevel = current - 1;
                    } else {
                        activityMemoryGameLevel.currentLevel = 4;
                    }
                }
                // Statuses are reloaded for the current level, and a new adapter replaces the old
                // one in both statusAdapter and the target ListView. extra then gets the level
                // label followed by a string looked up by name, such as memory_game_level_text3
                // for level 3.
                activityMemoryGameLevel.loadStatuses();
                activityMemoryGameLevel.sortStatuses();
                ResultListAdapter levelAdapter = new ResultListAdapter(activityMemoryGameLevel.statuses, activityMemoryGameLevel);
                activityMemoryGameLevel.statusAdapter = levelAdapter;
                ((ListView) target).setAdapter(levelAdapter);
                activityMemoryGameLevel.statusAdapter.notifyDataSetChanged();
                ((TextView) extra).setText(activityMemoryGameLevel.getString(R.string.memory_game_level) + " " + activityMemoryGameLevel.getString(activityMemoryGameLevel.getResources().getIdentifier("memory_game_level_text" + activityMemoryGameLevel.currentLevel, "string", activityMemoryGameLevel.getPackageName())));
                return;
            case 5:
                // Case 5 saves the puzzle player's name. An empty field shows the need_name toast
                // and leaves the dialog open.
                ActivityPuzzle activityPuzzle = (ActivityPuzzle) host;
                activityPuzzle.getClass();
                view.startAnimation(FruitApplication.flipAnimation);
                EditText editText = (EditText) target;
                if (editText.getText().toString().length() == 0) {
                    Toast.makeText(activityPuzzle, activityPuzzle.getResources().getString(R.string.need_name), Toast.LENGTH_SHORT).show();
                    return;
                }
                String playerName = editText.getText().toString();
                activityPuzzle.playerName = playerName;
                // commit writes the name under the key name synchronously, before the confirmation
                // toast appears.
                activityPuzzle.prefsEditor.putString("name", playerName);
                activityPuzzle.prefsEditor.commit();
                Toast.makeText(activityPuzzle, activityPuzzle.getResources().getString(R.string.been_added), Toast.LENGTH_SHORT).show();
                ((Dialog) extra).dismiss();
                // The label is the swype string with the name appended directly, with no separator
                // added.
                activityPuzzle.nameText.setText(activityPuzzle.getResources().getString(R.string.swype) + activityPuzzle.playerName);
                return;
            case 6:
                ArrayList stageKeys = FirstActivityAnimalQuize.stageKeys;
                // Case 6 starts a new easy game in the first animal quiz. It takes a name,
                // shuffles the 57 items, resets stage flags and scores, saves them as
                // slash-separated strings and shows the game list.
                FirstActivityAnimalQuize firstActivityAnimalQuize = (FirstActivityAnimalQuize) host;
                firstActivityAnimalQuize.getClass();
                view.startAnimation(FruitApplication.flipAnimation);
                String enteredName = ((EditText) target).getText().toString();
                firstActivityAnimalQuize.playerName = enteredName;
                // Names of zero or one character are rejected, so "A" shows need_name while "Al"
                // goes on. playerName is overwritten even when the name is rejected.
                if (enteredName.length() <= 1) {
                    Toast.makeText(firstActivityAnimalQuize, firstActivityAnimalQuize.getResources().getString(R.string.need_name), Toast.LENGTH_SHORT).show();
                    return;
                }
                firstActivityAnimalQuize.nameText.setText(firstActivityAnimalQuize.playerName);
                // player_name is only put into the editor here. It is written by the apply calls
                // further down, which use the same editor.
                firstActivityAnimalQuize.prefsEditor.putString("player_name", firstActivityAnimalQuize.playerName);
                ((Dialog) extra).dismiss();
                Random random = new Random();
                // The first random index is added without a check. The loop then keeps drawing and
                // adds only values not yet in the list, and it ends once the list holds 57
                // entries. Repeated draws become more common as the list fills.
                firstActivityAnimalQuize.selectedIndex = random.nextInt(57);
                ArrayList order = firstActivityAnimalQuize.pendingItems;
                order.add(Integer.valueOf(firstActivityAnimalQuize.selectedIndex));
                // Fill the list with a random permutation of 0..56
                while (order.size() < 57) {
                    firstActivityAnimalQuize.selectedIndex = random.nextInt(57);
                    boolean found = false;
                    for (int j = 0; j < order.size(); j++) {
                        if (((Integer) order.get(j)).intValue() == firstActivityAnimalQuize.selectedIndex) {
                            found = true;
                        }
                    }
                    if (!found) {
                        order.add(Integer.valueOf(firstActivityAnimalQuize.selectedIndex));
                    }
                }
                // The total is reset to 0, stored under player_score_total_easy and shown with the
                // score label.
                firstActivityAnimalQuize.totalScore = 0;
                firstActivityAnimalQuize.prefsEditor.putInt("player_score_total_easy", 0);
                firstActivityAnimalQuize.scoreText.setText(firstActivityAnimalQuize.getString(R.string.score) + " : " + firstActivityAnimalQuize.totalScore);
                firstActivityAnimalQuize.stageStateData = "";
                // All 57 unlock flags become -1, and then index 0 is set to 2. stageStateData
                // therefore reads "2/-1/-1/…/-1/", with a slash after each of the 57 values.
                int flagIndex = 0;
                int[] unlockedFlags;
                while (true) {
                    unlockedFlags = firstActivityAnimalQuize.unlockedFlags;
                    if (flagIndex >= 57) {
                        break;
                    }
                    unlockedFlags[flagIndex] = -1;
                    flagIndex++;
                }
                unlockedFlags[0] = 2;
                for (int flag : unlockedFlags) {
                    firstActivityAnimalQuize.stageStateData += flag + "/";
                }
                // solvedFlags are zeroed the same way, giving "0/0/…/0/" with 57 entries.
                int scoreIndex = 0;
                firstActivityAnimalQuize.stageScoreData = "";
                int[] solvedFlags;
                while (true) {
                    solvedFlags = firstActivityAnimalQuize.solvedFlags;
                    if (scoreIndex >= 57) {
                        break;
                    }
                    solvedFlags[scoreIndex] = 0;
                    scoreIndex++;
                }
                for (int score : solvedFlags) {
                    firstActivityAnimalQuize.stageScoreData += score + "/";
                }
                // quizItems is rebuilt in shuffled order. numberIdData records each item index,
                // and slot i gets unlock flag i with the stage key of item order[i]. Both language
                // branches build the AnswerSlot from the stage key.
                firstActivityAnimalQuize.quizItems.clear();
                firstActivityAnimalQuize.numberIdData = "";
                for (int i = 0; i < 57; i++) {
                    firstActivityAnimalQuize.numberIdData += order.get(i) + "/";
                    if (firstActivityAnimalQuize.quizLanguage == 0) {
                        stageKeys.get(((Integer) order.get(i)).intValue());
                        FirstActivityAnimalQuize.persianNames.get(((Integer) order.get(i)).intValue());
                        int flag = firstActivityAnimalQuize.unlockedFlags[i];
                        firstActivityAnimalQuize.quizItems.add(new AnswerSlot(flag, 0, (String) stageKeys.get(((Integer) order.get(i)).intValue())));
                    } else {
                        stageKeys.get(((Integer) order.get(i)).intValue());
                        FirstActivityAnimalQuize.englishNames.get(((Integer) order.get(i)).intValue());
                        int flag = firstActivityAnimalQuize.unlockedFlags[i];
                        firstActivityAnimalQuize.quizItems.add(new AnswerSlot(flag, 0, (String) stageKeys.get(((Integer) order.get(i)).intValue())));
                    }
                }
                // Three apply calls write the shuffled order, the stage states and the stage
                // scores. player_name and the total put earlier on the same editor are saved along
                // with them.
                firstActivityAnimalQuize.prefsEditor.putString("str_numbers_random", firstActivityAnimalQuize.numberIdData).apply();
                firstActivityAnimalQuize.prefsEditor.putString("str_animals_name", firstActivityAnimalQuize.stageStateData).apply();
                firstActivityAnimalQuize.prefsEditor.putString("str_stage_score_easy", firstActivityAnimalQuize.stageScoreData).apply();
                // The board adapter redraws, gameMode is set to "newgame" and continueEnabled to
                // true.
                firstActivityAnimalQuize.boardAdapter.notifyDataSetChanged();
                firstActivityAnimalQuize.gameMode = "newgame";
                firstActivityAnimalQuize.continueEnabled = true;
                // The menu is hidden and the game list is
                // shown.
                firstActivityAnimalQuize.menuLayout.setVisibility(View.GONE);
                firstActivityAnimalQuize.recyclerView.setVisibility(View.VISIBLE);
                firstActivityAnimalQuize.gameLayout.setVisibility(View.VISIBLE);
                return;
            default:
                // The default case resets progress on the second animal quiz screen. Every icon is
                // repainted, resetProgress and then updateStages run, the dialog closes and
                // nextSound plays.
                SecendActivityAnimalQuize secendActivityAnimalQuize = (SecendActivityAnimalQuize) host;
                secendActivityAnimalQuize.getClass();
                view.startAnimation(FruitApplication.flipAnimation);
                // target must be a list of ImageViews. Every stage icon shows the unlocked image
                // before progress is reset.
                for (int i = 0; i < ((ArrayList) target).size(); i++) {
                    ((ImageView) ((ArrayList) target).get(i)).setImageResource(R.drawable.level_unlocked);
                }
                secendActivityAnimalQuize.resetProgress();
                secendActivityAnimalQuize.updateStages();
                ((Dialog) extra).dismiss();
                secendActivityAnimalQuize.nextSound.start();
                return;
        }
    }
}
