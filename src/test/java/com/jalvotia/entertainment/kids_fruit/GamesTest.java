/*
 * Plays each game through taps and looper time, checking scores, sounds, dialogs and stored
 * preferences. A sound is identified by the raw resource id its shadow player was created from,
 * looked up by name with getIdentifier. Playback is checked through the shadow's state. Helpers
 * find the right or wrong balloon, bubble or option by comparing view tags with the screen's
 * current answer. Others drive the memory and puzzle games to completion.
 */
package com.jalvotia.entertainment.kids_fruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.jalvotia.entertainment.kids_fruit.kotlin.ActivityOriginalPic;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui2.ItemData;

/** The balloon, bubble, picture-quiz, memory and puzzle games. */
public class GamesTest extends AppTest {

    @Test
    public void balloonPopsTheSpokenFruitAndCountsMisses() {
        // Tile "3" opens the balloon game, which shows a language dialog on entry.
        ActivityBalloon game = openGame("3", ActivityBalloon.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.r_english)).setChecked(true);
        dialog.findViewById(R.id.b_confirm).performClick();
        // The round's question sound is raw "en" plus the round number, for example en3 in round
        // 3.
        assertEquals(raw("en" + game.currentRound), source(game.soundPlayer));
        View target = null, other = null;
        // Polls up to 120 × 500 ms of looper time until one balloon tagged with the spoken word
        // and one other balloon exist. Balloons float away, so each pass rescans the container
        // from scratch.
        for (int i = 0; i < 120 && (target == null || other == null); i++) {
            idle(500);
            target = other = null;
            for (int c = 0; c < game.balloonContainer.getChildCount(); c++) {
                View balloon = game.balloonContainer.getChildAt(c);
                if (balloon.getTag().equals(game.currentWordText)) target = balloon; else other = balloon;
            }
        }
        // By now the 500 ms sound set in hostMedia has finished.
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, shadowOf(game.soundPlayer).getState());
        game.skipView.performClick();
        // Tapping skipView sets the question player playing again.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(game.soundPlayer).getState());
        other.performClick();
        // A wrong balloon makes the score view show 1 and plays exclaim29 on the click player.
        assertEquals("1", game.scoreView.getText().toString());
        assertEquals(R.raw.exclaim29, source(game.clickPlayer));
        // Keeps the first miss's player to check that the second miss releases it (END).
        MediaPlayer firstMiss = game.celebrationPlayer;
        other.performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(firstMiss).getState());
        String word = game.currentWordText;
        target.performClick();
        // A hit brings the shown count back to 0 and plays awesome.
        assertEquals("0", game.scoreView.getText().toString());
        assertEquals(R.raw.awesome, source(game.celebrationPlayer));
        // After 2.1 s a new round has chosen a different word and loaded its question sound.
        idle(2100);
        assertNotEquals(word, game.currentWordText);
        assertEquals(raw("en" + game.currentRound), source(game.soundPlayer));
        game.nextButton.performClick();
        assertTrue(game.isFinishing());
        // After finishing, no balloons are added: the list size holds steady over 3 s of looper
        // time.
        int balloons = game.addedViews.size();
        idle(3000);
        assertEquals(balloons, game.addedViews.size());
    }

    @Test
    public void bubbleSpokenWordScoresAndRoundsEndInTheFinishDialog() {
        // Tile "2" opens the bubble game; its start dialog is confirmed at once.
        ActivityBubble game = openGame("2", ActivityBubble.class);
        Dialog start = ShadowDialog.getLatestDialog();
        start.findViewById(R.id.b_confirm).performClick();
        assertEquals(5, game.bubbleContainer.getChildCount());
        // The first word's sound is faen plus the first selected index plus 1, so index 0 gives
        // faen1.
        assertEquals(raw("faen" + (game.selectedIndices.get(0) + 1)), source(game.soundPlayer));
        // A bubble without the spoken word plays the click sound and leaves the score at 0.
        bubble(game, false).performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(game.clickPlayer).getState());
        assertEquals(0, game.score);
        View first = game.bubbleContainer.getChildAt(0);
        // Forty correct hits, 3.6 s apart, run through all rounds. Each hit bubble is disabled, so
        // the bubble helper skips it the next time.
        for (int hit = 0; hit < 40; hit++) {
            View right = bubble(game, true);
            right.performClick();
            assertFalse(right.isEnabled());
            idle(3600);
            if (hit == 0) assertEquals(raw("faen" + (game.selectedIndices.get(1) + 1)), source(game.soundPlayer));
            // By the fourth hit, the first child has been replaced by a new view.
            if (hit == 3) assertNotSame(first, game.bubbleContainer.getChildAt(0));
        }
        Dialog finish = ShadowDialog.getLatestDialog();
        assertNotSame(start, finish);
        finish.findViewById(R.id.b_confirm).performClick();
        // Confirming the finish dialog starts over: finishedCount returns to 0 and the container
        // again holds 5 bubbles.
        assertEquals(0, game.finishedCount);
        assertEquals(5, game.bubbleContainer.getChildCount());
        // A second screen's start dialog is cancelled, and that screen finishes.
        ActivityBubble other = Robolectric.buildActivity(ActivityBubble.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.b_cancel).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void examineRightAndWrongPicks() {
        // Tile "5" opens the picture quiz, which speaks fa plus the correct answer.
        ActivityExamine game = openGame("5", ActivityExamine.class);
        assertEquals(raw("fa" + game.correctAnswer), source(game.voicePlayer));
        ImageView wrong = option(game, false), right = option(game, true);
        MediaPlayer question = game.voicePlayer;
        // Sets this player's invalid-state behaviour to EMULATE before the wrong pick releases it.
        shadowOf(question).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        wrong.performClick();
        // The wrong pick releases the question player (END) and starts a new one playing an
        // exam_false_ sound.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(question).getState());
        assertEquals(Color.WHITE, ((ColorDrawable) wrong.getBackground()).getColor());
        assertTrue(name(source(game.voicePlayer)).startsWith("exam_false_"));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(game.voicePlayer).getState());
        wrong.performClick();
        // A second tap on the same wrong option does not start another sound.
        assertNotEquals(ShadowMediaPlayer.State.STARTED, shadowOf(game.voicePlayer).getState());
        right.performClick();
        // The right pick opens a praise dialog. Tapping its image closes it, clears the wrong
        // option's white background and replays the question.
        Dialog praise = ShadowDialog.getLatestDialog();
        assertTrue(praise.isShowing());
        praise.findViewById(R.id.img_dialog_correct).performClick();
        idle(100);
        assertFalse(praise.isShowing());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) wrong.getBackground()).getColor());
        assertEquals(raw("fa" + game.correctAnswer), source(game.voicePlayer));
    }

    @Test
    public void examineLanguageChoiceIsStoredAndSpoken() {
        ActivityExamine game = Robolectric.buildActivity(ActivityExamine.class).setup().get();
        game.languageGroup.check(R.id.en_radio);
        // Checking English stores "en" under QUESTIONSTATE in the EXAMINE preferences.
        assertEquals("en", game.getSharedPreferences("EXAMINE", 0).getString("QUESTIONSTATE", null));
        game.soundButton.performClick();
        assertEquals(raw("en" + game.correctAnswer), source(game.voicePlayer));
        // A new screen reads the stored choice back, checks enRadio and replays in English.
        ActivityExamine again = Robolectric.buildActivity(ActivityExamine.class).setup().get();
        assertTrue(again.enRadio.isChecked());
        again.replayButton.performClick();
        assertEquals(raw("en" + again.correctAnswer), source(again.voicePlayer));
    }

    @Test
    public void memoryGameWinStoresTheScoreInOrder() {
        SharedPreferences prefs = prefs();
        // Seeds one level-1 result with 5 moves, so the table holds one row before the game.
        prefs.edit().putInt("Status_size1_", 1).putInt("Status1_0", 5).putString("StatusName1_0", "Sara").apply();
        ActivityMemoryGameLevel level = openGame("9", ActivityMemoryGameLevel.class);
        level.speedLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.adult).performClick();
        // The adult choice stores the picture prefix "pa_" as MEMORY_GAME_CONDITION.
        assertEquals("pa_", prefs.getString("MEMORY_GAME_CONDITION", null));
        level.soundIcon.performClick();
        // Tapping soundIcon switches MEMORY_GAME_SOUND to false.
        assertFalse(prefs.getBoolean("MEMORY_GAME_SOUND", true));
        level.findViewById(R.id.type_level_one).performClick();
        ActivityMemoryGame game = follow(level, ActivityMemoryGame.class);
        // Level one has 4 rows and 12 cards, that is 6 pairs.
        assertEquals(4, game.memory_layout.getChildCount());
        assertEquals(12, game.selectImages.size());
        winMemoryGame(game);
        Dialog win = ShadowDialog.getLatestDialog();
        // 7 moves: one mismatch plus six matches.
        assertEquals("7", ((TextView) win.findViewById(R.id.text_view_level_value)).getText().toString());
        // Cancelling the win dialog opens the name dialog after 100 ms, because the table is not
        // full.
        win.cancel();
        idle(100);
        Dialog name = ShadowDialog.getLatestDialog();
        assertNotSame(win, name);
        EditText field = name.findViewById(R.id.edit_player_name);
        for (int i = 0; i < 11; i++) field.append("a");
        // Eleven appends leave 10 characters, so the field caps input at 10.
        assertEquals(10, field.length());
        field.setText("Ali");
        name.findViewById(R.id.btn_save_result).performClick();
        // The new result of 7 moves is stored at index 1, and the 5-move row stays at index 0.
        assertEquals(2, prefs.getInt("Status_size1_", 0));
        assertEquals("Sara", prefs.getString("StatusName1_0", null));
        assertEquals("Ali", prefs.getString("StatusName1_1", null));
        assertEquals(7, prefs.getInt("Status1_1", 0));
        // The results dialog then lists both rows.
        assertEquals(2, ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.result_list)).getAdapter().getCount());
    }

    @Test
    public void memoryTableIsSortedAndAFullTableRefusesAWorseGame() {
        // Fills the level-1 table to 10 rows, the size at which it refuses a worse game.
        SharedPreferences.Editor edit = prefs().edit().putInt("Status_size1_", 10);
        int[] counts = {6, 6, 5, 5, 4, 4, 3, 3, 2, 2};
        // Rows come in pairs of equal move counts with different times, which tests the tie-break.
        int[] times = {9, 1, 8, 2, 7, 3, 6, 4, 5, 0};
        for (int i = 0; i < 10; i++) {
            edit.putInt("Status1_" + i, counts[i]).putString("StatusName1_" + i, "n" + i).putInt("StatusTime1_" + i, times[i]);
        }
        edit.apply();
        ActivityMemoryGameLevel level = Robolectric.buildActivity(ActivityMemoryGameLevel.class).setup().get();
        level.normalLayout.performClick();
        Dialog table = ShadowDialog.getLatestDialog();
        ListView list = table.findViewById(R.id.statuses);
        StringBuilder order = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            order.append(((ItemData) list.getAdapter().getItem(i)).label);
        }
        // Order is by moves ascending, then time ascending: n9 (2 moves, time 0) comes before n8
        // (2 moves, time 5), and n7 (3 moves) follows.
        assertEquals("n9n8n7n6n5n4n3n2n1n0", order.toString());
        table.findViewById(R.id.dialog_memory_game_next_item).performClick();
        // Next moves from level 1 to 2, whose first row then shows a count of 30000.
        assertEquals(2, level.currentLevel);
        assertEquals(30000, ((ItemData) list.getAdapter().getItem(0)).count);
        table.findViewById(R.id.dialog_memory_game_prev_item).performClick();
        table.findViewById(R.id.dialog_memory_game_prev_item).performClick();
        // Two previous taps from 2 go to 1 and then wrap to 4.
        assertEquals(4, level.currentLevel);
        for (int id : new int[]{R.id.type_level_two, R.id.type_level_one, R.id.type_level_two}) {
            level.findViewById(id).performClick();
            assertEquals(id == R.id.type_level_one ? 1 : 2, ActivityMemoryGame.level);
            // Drops each started intent, so the follow below sees only the last launch.
            shadowOf(level).getNextStartedActivity();
        }
        level.findViewById(R.id.type_level_one).performClick();
        ActivityMemoryGame game = follow(level, ActivityMemoryGame.class);
        winMemoryGame(game);
        Dialog win = ShadowDialog.getLatestDialog();
        // Seven moves is worse than the table's worst row of 6. Cancelling therefore shows no name
        // dialog, finishes the game and keeps 10 rows.
        win.cancel();
        idle(100);
        assertSame(win, ShadowDialog.getLatestDialog());
        assertTrue(game.isFinishing());
        assertEquals(10, prefs().getInt("Status_size1_", 0));
    }

    @Test
    public void puzzleFromThePictureMenuIsSolvedAndRecorded() {
        ActivityMain main = startApp();
        // Picture row 4 leads to the original-picture screen, and its row 4 opens the puzzle.
        clickRow(main.gridRecycler, 4, R.id.img_view);
        ActivityOriginalPic pic = follow(main, ActivityOriginalPic.class);
        clickRow(pic.rvAnimals, 4, 0);
        ActivityPuzzle puzzle = follow(pic, ActivityPuzzle.class);
        // The static pageNumber is passed on as the puzzle's pictureData.
        assertEquals(ActivityOriginalPic.pageNumber, puzzle.pictureData);
        puzzle.nameText.performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.edt_name)).setText("Ali");
        name.findViewById(R.id.btn_confirm).performClick();
        // Confirming the name dialog stores the name under "name".
        assertEquals("Ali", prefs().getString("name", null));
        puzzle.previewImage.performClick();
        // The default easy level gives a 3 × 3 board of 9 tiles.
        assertEquals(9, puzzle.boardLayout.getChildCount());
        View tile = (View) puzzle.tileViews.get(0);
        int before = puzzle.tileRotations.get(0);
        tile.performClick();
        idle(200);
        // Each tap adds 90 degrees to the stored rotation and, after 200 ms, to the view.
        assertEquals(before + 90, (int) puzzle.tileRotations.get(0));
        assertEquals(before + 90, tile.getRotation(), 0.01);
        // The trial tap above counts as a move.
        int moves = 1 + solve(puzzle);
        assertFalse(puzzle.running);
        assertEquals(moves, prefs().getInt("num_step_easy", 0));
        // The easy best is stored as a step count and a time, and the easy label shows the
        // formatted time.
        assertEquals(puzzle.formatTime(prefs().getLong("time_easy", -5)), puzzle.easyTimeText.getText().toString());
        assertEquals(puzzle.getString(R.string.puzzle_new_record), ShadowToast.getTextOfLatestToast());
        assertTrue(puzzle.titleLabel.getText().toString().endsWith(" : " + moves));
        idle(3100);
        // After 3.1 s the settings screen shows again.
        assertEquals(View.VISIBLE, puzzle.findViewById(R.id.puzzle_settings_screen).getVisibility());
    }

    @Test
    public void puzzleLevelChoiceAndABestKeptOnlyWhenBetter() {
        // Seeds a hard best of 1 move in 0 ms and a medium best of 3 moves in 125,000 ms.
        prefs().edit().putString("name", "Sara").putInt("num_step_hard", 1).putLong("time_hard", 0)
                .putInt("num_step_medium", 3).putLong("time_medium", 125000).apply();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ActivityPuzzle.class).putExtra("PICID", "5");
        ActivityPuzzle puzzle = Robolectric.buildActivity(ActivityPuzzle.class, start).setup().get();
        puzzle.infoButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_level_hard).performClick();
        assertEquals("hard", prefs().getString("level", null));
        puzzle.previewImage.performClick();
        // Hard gives a 5 × 5 board of 25 tiles.
        assertEquals(25, puzzle.tileViews.size());
        int moves = solve(puzzle);
        assertFalse(puzzle.running);
        // No solve beats 1 move in 0 ms, so the hard record stays unchanged.
        assertEquals(1, prefs().getInt("num_step_hard", 0));
        assertEquals(0, prefs().getLong("time_hard", -5));
        assertTrue(puzzle.titleLabel.getText().toString().endsWith(" : " + moves));
        assertTrue(puzzle.hardStepsText.getText().toString().endsWith(" : 1"));
        // 125,000 ms is 2 min 5 s, shown as "02 : 05".
        assertTrue(puzzle.mediumTimeText.getText().toString().endsWith("02 : 05"));
    }

    private <T extends AppCompatActivity> T openGame(String key, Class<T> type) {
        ActivityMain main = startApp();
        main.findViewById(R.id.layoutMenu).performClick();
        ActivityAnimalTools tools = follow(main, ActivityAnimalTools.class);
        // Tile keys are 1-based, and the click goes to the row's image_view.
        clickRow(tools.toolsRecyclerView, Integer.parseInt(key) - 1, R.id.image_view);
        return follow(tools, type);
    }

    private static void clickRow(RecyclerView list, int position, int viewId) {
        list.scrollToPosition(position);
        idle(100);
        // findViewHolderForAdapterPosition gives null unless the row is laid out, hence the scroll
        // and idle.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
    }

    private static View bubble(ActivityBubble game, boolean spoken) {
        ViewGroup box = game.bubbleContainer;
        for (int i = 0; i < box.getChildCount(); i++) {
            View bubble = box.getChildAt(i);
            // Only enabled bubbles qualify, so popped ones are skipped; spoken picks a bubble with
            // or without the current word.
            if (bubble.isEnabled() && bubble.getTag().equals(game.currentWordText) == spoken) return bubble;
        }
        throw new AssertionError("no bubble");
    }

    private static ImageView option(ActivityExamine game, boolean right) {
        for (ImageView option : new ImageView[]{game.optionOne, game.optionTwo, game.optionThree, game.optionFour}) {
            if (((Integer) option.getTag() == game.correctAnswer) == right) return option;
        }
        throw new AssertionError("no option");
    }

    /** Turns one pair that does not match back, then matches every pair: 7 moves on 12 cards. */
    private static void winMemoryGame(ActivityMemoryGame game) {
        HashMap<Object, List<ImageView>> pairs = new HashMap<>();
        for (ImageView card : game.selectImages) {
            // Cards with equal tags form a pair; every group holds two cards.
            pairs.computeIfAbsent(card.getTag(), tag -> new ArrayList<>()).add(card);
        }
        List<List<ImageView>> all = new ArrayList<>(pairs.values());
        // a and b come from different groups, so they never match.
        ImageView a = all.get(0).get(0), b = all.get(1).get(0);
        a.performClick();
        b.performClick();
        // b's face is the drawable named playerName plus its tag.
        assertEquals(raw(ActivityMemoryGame.playerName + b.getTag(), "drawable"), drawable(b));
        assertFalse(game.canFlip);
        // After 400 ms the two cards turn face down again and taps are allowed again.
        idle(400);
        assertTrue(game.canFlip);
        assertEquals(R.drawable.memory_card_back, drawable(a));
        assertEquals(R.drawable.memory_card_back, drawable(b));
        for (List<ImageView> pair : all) {
            MediaPlayer sound = game.soundPlayer;
            if (sound != null) shadowOf(sound).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
            pair.get(0).performClick();
            pair.get(1).performClick();
            // Each match releases the sound player that was current before it (END); with sound
            // off, that player may be null.
            if (sound != null) assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
        }
        // Six pairs found completes a 12-card board.
        assertEquals(6, game.pairsFound);
    }

    /** Taps every tile until each one stands upright; returns the taps made. */
    private static int solve(ActivityPuzzle puzzle) {
        int taps = 0;
        for (int i = 0; i < puzzle.tileViews.size(); i++) {
            // Taps until the stored rotation is a multiple of 360: a tile at 270 needs one tap,
            // one at 90 needs three.
            while (puzzle.tileRotations.get(i) % 360 != 0) {
                ((View) puzzle.tileViews.get(i)).performClick();
                // 200 ms per tap lets the rotation finish before the next one.
                idle(200);
                taps++;
            }
        }
        return taps;
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static int raw(String name) {
        return raw(name, "raw");
    }

    private static int raw(String name, String type) {
        Context context = RuntimeEnvironment.getApplication();
        // getIdentifier gives 0 for an unknown name, so a missing resource shows up as 0 in the
        // asserts.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    private static String name(int id) {
        return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
    }

    private static int source(MediaPlayer player) {
        // getSourceResId is the raw resource id this shadow player was given.
        return shadowOf(player).getSourceResId();
    }

    private static int drawable(ImageView view) {
        // getCreatedFromResId is the resource id this drawable was loaded from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
