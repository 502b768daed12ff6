/*
 * Robolectric tests that play the scratch-card fruit quiz through its board, stage and result
 * dialogs, and the word game through its map and tile-dragging stage. Quiz progress lives in
 * slash-separated strings in the "mydata" preferences: str_numbers_random holds the fruit order,
 * str_animals_name one flag per stage, and str_stage_score_easy one score per stage. The tests
 * show 2 as the open stage, 1 as won, 0 as lost and -1 as not yet reached. startStage seeds a
 * three-stage version of these strings so a stage can start straight away. Native graphics mode
 * makes the scratch bitmap's pixels real, and helpers turn drags and scratches into raw touch
 * sequences.
 */
package com.jalvotia.entertainment.kids_fruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.jalvotia.entertainment.kids_fruit.animalquize.FirstActivityAnimalQuize;
import com.jalvotia.entertainment.kids_fruit.animalquize.SecendActivityAnimalQuize;
import com.jalvotia.entertainment.kids_fruit.word_game.FirstActivityWordGame;
import com.jalvotia.entertainment.kids_fruit.word_game.WordGame;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;


import animation.FrameTickTask;
import app.quiz.QuizItemHolder;

/** The fruit quiz (tile "4") and the word game (tile "1"). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuizWordTest extends AppTest {

    private SecendActivityAnimalQuize stage;

    @After
    public void stopCountdown() {
        // Tests that never open a stage leave this null.
        if (stage != null) stage.countdownTimer.cancel();
    }

    @Test
    public void quizStageGivesTheStarsTheBoardShows() {
        FirstActivityAnimalQuize board = openTile("4", FirstActivityAnimalQuize.class);
        board.findViewById(R.id.btn_set_name).performClick();
        Dialog named = ShadowDialog.getLatestDialog();
        ((EditText) named.findViewById(R.id.ed_player_name)).setText("Sara");
        named.findViewById(R.id.okDialog).performClick();
        assertEquals(57, board.boardAdapter.getItemCount());
        // A fresh board lists 57 fruits with only the first marked 2, the playable one.
        assertEquals(2, board.quizItems.get(0).state);
        tapRow(board.recyclerView, 0);
        stage = follow(board, SecendActivityAnimalQuize.class);
        // The board is paused by hand while the stage runs and resumed below, after which it shows
        // the stage's result.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(board);
        assertEquals("1/57", stage.progressText.getText().toString());
        idle(300);
        scratch(stage, 30);
        // Thirty moves along y = 10 make the pixel at (20, 10) fully transparent and still keep
        // the full score of 4.
        assertEquals(0, Color.alpha(stage.drawBitmap.getPixel(20, 10)));
        assertEquals(4, stage.roundScore);
        // correctIndex is 1-based, so correctIndex - 1 is the right answer, and correctIndex % 4
        // always names another one (correctIndex 4 gives 0).
        stage.answerViews.get(stage.correctIndex - 1).performClick();
        idle(2500);
        assertEquals(stage.getString(R.string.true_answers), title(ShadowDialog.getLatestDialog()));
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(board);
        idle(100);
        // After the win, the first item is marked won with its score of 4, the second becomes
        // playable, and the score text ends with the total.
        assertEquals(1, board.quizItems.get(0).state);
        assertEquals(4, board.quizItems.get(0).index);
        assertEquals(2, board.quizItems.get(1).state);
        QuizItemHolder shown = (QuizItemHolder) board.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, shown.container.getVisibility());
        assertTrue(board.scoreText.getText().toString().endsWith(" 4"));
    }

    @Test
    public void longScratchAWrongNameAndTheClockCostStars() {
        stage = startStage();
        scratch(stage, 60);
        // Scratching costs stars: 60 moves leave 3, and 200 more bring drawCount to 150 and the
        // score to 1.
        assertEquals(3, stage.roundScore);
        scratch(stage, 200);
        assertEquals(150, stage.drawCount);
        assertEquals(1, stage.roundScore);
        stage.answerViews.get(stage.correctIndex % 4).performClick();
        // The wrong answer is saved before its dialog appears: stage 0 goes from 2 to 0, stage 1
        // from -1 to 2, and both scores are 0.
        assertTrue(prefs().getString("str_animals_name", "").startsWith("0/2/-1/"));
        assertTrue(prefs().getString("str_stage_score_easy", "").startsWith("0/0/"));
        assertEquals(0, prefs().getInt("player_score_total_easy", -1));
        idle(2500);
        Dialog lost = ShadowDialog.getLatestDialog();
        assertEquals(stage.getString(R.string.wrong_answers), title(lost));
        MediaPlayer wrong = stage.wrongSound;
        // The dialog button moves on to stage 2 of 57 and releases the wrong-answer player,
        // leaving it in the END state.
        lost.findViewById(R.id.button_dialog).performClick();
        assertEquals("2/57", stage.progressText.getText().toString());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(wrong).getState());
        idle(300);
        // With a one-second limit, the first tick shows "0" and the second ends stage 2 as lost,
        // so the flags read 0/0/2.
        stage.timeLimit = 1;
        new FrameTickTask(stage, 2).run();
        assertEquals("0", stage.timerText.getText().toString());
        new FrameTickTask(stage, 2).run();
        assertTrue(prefs().getString("str_animals_name", "").startsWith("0/0/2/"));
    }

    @Test
    public void menuSettingsAreStoredAndShapeTheStage() {
        FirstActivityAnimalQuize board = Robolectric.buildActivity(FirstActivityAnimalQuize.class).setup().get();
        board.findViewById(R.id.btn_set_name).performClick();
        Dialog named = ShadowDialog.getLatestDialog();
        ((EditText) named.findViewById(R.id.ed_player_name)).setText("A");
        named.findViewById(R.id.okDialog).performClick();
        // A one-letter name is refused with the need_name toast.
        assertEquals(board.getString(R.string.need_name), ShadowToast.getTextOfLatestToast());
        board.findViewById(R.id.btn_level).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_level_hard).performClick();
        board.findViewById(R.id.btn_show_array).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_english).performClick();
        board.findViewById(R.id.btn_volume).performClick();
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seek)).setProgress(3);
        // Hard level, English names and volume slider 3 give the stage a stroke width of 10 and
        // volume 0.3. Its name is t_english6, because the seeded order starts with fruit 5 and the
        // name resources count from 1.
        stage = startStage();
        assertEquals(10, stage.strokeWidth);
        assertEquals(0.3f, stage.volume, 0.001f);
        assertEquals(board.getString(R.string.t_english6), stage.correctName);
        // Four volume-down steps from 0.3 must not store a value below 0, and one step up makes
        // the volume positive again.
        for (int i = 0; i < 4; i++) board.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, null);
        assertTrue(prefs().getFloat("volume", 1) >= 0);
        board.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null);
        assertTrue(board.volume > 0);
    }

    @Test
    public void aWrongLastAnswerShowsTheResultAndVolumeKeysStayInRange() {
        Robolectric.buildActivity(FirstActivityAnimalQuize.class).setup();
        // Builds an order of 0 to 56 with every flag and score set to 2, so pos 56 opens the last
        // stage.
        String order = "", flags = "";
        for (int i = 0; i < 57; i++) {
            order += i + "/";
            flags += "2/";
        }
        prefs().edit().putString("str_numbers_random", order).putString("str_animals_name", flags)
                .putString("str_stage_score_easy", flags).commit();
        Intent start = new Intent(context(), SecendActivityAnimalQuize.class).putExtra("pos", 56);
        stage = Robolectric.buildActivity(SecendActivityAnimalQuize.class, start).setup().get();
        MediaPlayer clock = stage.timerSound;
        idle(300);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(clock).getState()); // replaced by the countdown's own
        stage.answerViews.get(stage.correctIndex % 4).performClick();
        idle(2500);
        assertEquals(stage.getString(R.string.wrong_answers), title(ShadowDialog.getLatestDialog()));
        // From the result dialog the keys keep volume within 0 to 1: up at full stays at 1, eleven
        // down steps reach exactly 0, and seekBar progress 5 sets 0.5.
        stage.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null);
        assertEquals(1f, stage.volume, 0.001f);
        for (int i = 0; i < 11; i++) stage.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, null);
        assertEquals(0f, stage.volume, 0f);
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seekBar)).setProgress(5);
        assertEquals(0.5f, stage.volume, 0.001f);
    }

    @Test
    public void wordMapOpensAStageWhoseSolvedWordIsSaved() {
        FirstActivityWordGame map = openTile("1", FirstActivityWordGame.class);
        // The map has 55 words; the locked row 1 only shows a toast and starts nothing, while row
        // 0 opens the game.
        assertEquals(55, map.wordAdapter.getItemCount());
        tapRow(map.recyclerView, 1);
        assertEquals(map.getString(R.string.word_stage_locked), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(map).getNextStartedActivity());
        tapRow(map.recyclerView, 0);
        WordGame game = follow(map, WordGame.class);
        idle(700);
        assertEquals(10, game.tileViews.length);
        spell(game);
        assertEquals(View.VISIBLE, game.resultPanel.getVisibility());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(game);
        // Pausing the game saves its answers, so a new map shows word 0 as solved "1", word 1 as
        // open "2" and word 2 as still "0".
        FirstActivityWordGame again = Robolectric.buildActivity(FirstActivityWordGame.class).setup().get();
        assertEquals("1", again.wordItems.get(0).word);
        assertEquals("2", again.wordItems.get(1).word);
        assertEquals("0", again.wordItems.get(2).word);
    }

    @Test
    public void aWrongOrderStaysRedAndTheRightWordOpensTheNext() {
        // Stage 2 starts as the open one ("2"); solving it below turns it to "1" and opens stage
        // 3.
        String[] saved = {"1", "1", "2", "0", "0"};
        Intent start = new Intent(context(), WordGame.class).putExtra("pos", 2).putExtra("user_answer_saved_list", saved);
        WordGame game = Robolectric.buildActivity(WordGame.class, start).setup().get();
        idle(700);
        assertEquals("بسی", game.wordLabel.getText().toString());
        // One full tileStep to the right swaps tile 1 with its neighbour, and the resulting wrong
        // order turns the label red.
        drag(game.tileViews[1], game.tileStep);
        assertEquals("سبی", game.wordLabel.getText().toString());
        assertEquals(game.getResources().getColor(R.color.red), game.wordLabel.getCurrentTextColor());
        // A quarter step is too short to swap, so the tile snaps back to its recorded slot and the
        // stage stays unsolved.
        drag(game.tileViews[2], game.tileStep / 4f); // the last tile goes back to its slot
        assertEquals(game.tileXPositions[2], game.tileViews[2].getTranslationX(), 0.01f);
        assertEquals("2", game.savedAnswers[2]);
        // The first one-letter hint leaves four tiles; the second only shows a toast saying the
        // hint was already used.
        game.help_1_letter(null);
        assertEquals(4, game.tileContainer.getChildCount());
        game.help_1_letter(null);
        assertEquals("از کمکت استفاده کردی", ShadowToast.getTextOfLatestToast());
        game.help(null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        spell(game);
        assertEquals(game.getResources().getColor(R.color.green), game.wordLabel.getCurrentTextColor());
        assertEquals("1", game.savedAnswers[2]);
        assertEquals("2", game.savedAnswers[3]);
        // next_stage hides the result panel and loads stage 3's word, which has five tiles.
        game.next_stage(null);
        assertEquals(View.GONE, game.resultPanel.getVisibility());
        assertEquals("گونار", game.wordLabel.getText().toString());
        assertEquals(5, game.tileContainer.getChildCount());
    }

    /**
     * The board is built first, and the three-stage order, flags and scores are written after it,
     * so the stage at pos 0 reads fruit 5 as open.
     */
    private SecendActivityAnimalQuize startStage() {
        Robolectric.buildActivity(FirstActivityAnimalQuize.class).setup();
        prefs().edit().putString("str_numbers_random", "5/7/9/").putString("str_animals_name", "2/-1/-1/")
                .putString("str_stage_score_easy", "0/0/0/").commit();
        Intent start = new Intent(context(), SecendActivityAnimalQuize.class).putExtra("pos", 0);
        SecendActivityAnimalQuize started = Robolectric.buildActivity(SecendActivityAnimalQuize.class, start).setup().get();
        idle(300);
        return started;
    }

    /** Spells the stage's word by dragging each letter rightwards into its place. */
    private static void spell(WordGame game) {
        // For each place i, the first tile at or after i that holds the needed letter is dragged
        // back one step at a time. This relies on each drag swapping tileViews[j] with tileViews[j
        // - 1]; a letter that is not found runs past the array's end.
        for (int i = 0; i < game.currentWord.length(); i++) {
            int j = i;
            while (!letter(game.tileViews[j]).equals(String.valueOf(game.currentWord.charAt(i)))) j++;
            for (; j > i; j--) drag(game.tileViews[j], game.tileStep);
        }
    }

    private static String letter(View tile) {
        return ((TextView) tile.findViewById(R.id.txtTile)).getText().toString();
    }

    private static void drag(View view, float dx) {
        // The touch goes down at (0, 0), and the move and up both land at dx, so the drag covers
        // exactly dx.
        touch(view, MotionEvent.ACTION_DOWN, 0, 0);
        touch(view, MotionEvent.ACTION_MOVE, dx, 0);
        touch(view, MotionEvent.ACTION_UP, dx, 0);
    }

    private static void scratch(SecendActivityAnimalQuize stage, int moves) {
        touch(stage.drawingView, MotionEvent.ACTION_DOWN, 0, 10);
        // x cycles through 1 to 39 and then 0 along y = 10, so every move stays over the pixel
        // checked at (20, 10).
        for (int i = 1; i <= moves; i++) touch(stage.drawingView, MotionEvent.ACTION_MOVE, i % 40, 10);
        touch(stage.drawingView, MotionEvent.ACTION_UP, 0, 10);
    }

    private static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.txt_title_dialog)).getText().toString();
    }

    private static SharedPreferences prefs() {
        return context().getSharedPreferences("mydata", Context.MODE_PRIVATE);
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
