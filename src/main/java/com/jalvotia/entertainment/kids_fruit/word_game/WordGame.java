/*
 * Runs a landscape word-scramble stage. Each entry of the inherited words list supplies a
 * dash-separated scrambled word and its answer, and the pieces are drawn as touchable tiles in a
 * row across the grid container. onCreate wires views, sounds and preferences, reads the starting
 * stage index and saved answers from the launching intent, then hands off to a delayed task.
 * loadStage and placeTile share tileViews and tileXPositions, which the hint button reads back to
 * drop a red first-letter tile under slot one. next_stage clears the grid and rebuilds it from
 * currentPosition, and onPause writes the saved answers to preferences.
 */
package com.jalvotia.entertainment.kids_fruit.word_game;

import app.ui.TouchHandler;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.GifView;
import com.jalvotia.entertainment.kids_fruit.R;

import app.ui2.DismissClickListener;

import java.util.ArrayList;

import app.ui2.SystemBarInsetsListener;
import app.wordgame.FruitWordCatalog;
import app.wordgame.WordGameTask;

public class WordGame extends FruitWordCatalog {

    /**
     * Start index for tile loops, and the fallback stage index when the intent carries no "pos"
     * extra.
     */
    public static final int INITIAL_INDEX = 0;

    /**
     * Every tile view is added to this grid, and its measured width and height drive every tile
     * size and offset in placeTile.
     */
    public RelativeLayout tileContainer;
    public int stageCount;
    public int gridWidth;
    public int gridHeight;
    /**
     * Recomputed on every placeTile call as gridWidth / 11, while tileStep is gridWidth / 10, so
     * adjacent tiles leave a gap of roughly one percent of the width.
     */
    public int tileSize;
    public int tileStep;
    public int wordLength;
    /**
     * X translation of each slot, indexed by tile position minus one. It is rewritten whenever a
     * stage tile is placed, and read back when a hint tile is placed.
     */
    public float[] tileXPositions;

    public float touchStartX, touchStartY;
    public String currentWord;
    /**
     * Comes from the intent's "user_answer_saved_list" extra and is joined back into preferences
     * in onPause.
     */
    public String[] savedAnswers;
    public String savedAnswersJoined;
    /**
     * Limits the first-letter hint to one use per stage; next_stage resets it.
     */
    public boolean hintUsed = false;

    public TextView wordLabel;
    public TextView hintLabel;

    public MediaPlayer successSound;

    /**
     * Stage tiles of the current word, indexed by position minus one. Hint tiles are never stored
     * here, so touch handling and re-enabling only ever see stage tiles.
     */
    public View[] tileViews;

    public final TouchHandler tileTouchListener = new TouchHandler(3, this);
    public LayoutInflater inflater;

    public SharedPreferences userPrefs;

    /**
     * Index into words of the stage on screen. onCreate replaces this initializer with the
     * intent's "pos" extra, which defaults to 0.
     */
    public int currentPosition = 20;

    public int slotIndex;

    /**
     * Emptied by next_stage before the grid is rebuilt, so no selection carries over to the next
     * word.
     */
    public final ArrayList selectedLetters = new ArrayList<>();

    /**
     * Hidden again by next_stage before the next word is built.
     */
    public RelativeLayout resultPanel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this call has
        // to stay ahead of the layout inflation below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.word_game);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), new SystemBarInsetsListener(4));
        RelativeLayout layout = findViewById(R.id.layout);
        tileContainer = findViewById(R.id.grid);
        wordLabel = findViewById(R.id.word);

        resultPanel = findViewById(R.id.panel2);

        hintLabel = findViewById(R.id.hint);

        MediaPlayer soundFail = MediaPlayer.create(this,
                com.jalvotia.entertainment.kids_fruit.R.raw.human_burp);
        successSound = MediaPlayer.create(this,
                com.jalvotia.entertainment.kids_fruit.R.raw.bravo);
        // Fills the inherited words list. It must run before stageCount is read from words.size()
        // and before any stage is loaded.
        populateWords();
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        userPrefs = getSharedPreferences("UserData", MODE_PRIVATE);
        boolean soundEnabled = userPrefs.getBoolean("sound", true);
        int score = userPrefs.getInt("coins", 421);
        // The stage to open is chosen by the caller. Without the extra the game starts at the
        // first word.
        int currentPosInfo = getIntent().getIntExtra("pos", INITIAL_INDEX);
        currentPosition = currentPosInfo;
        savedAnswers = getIntent().getStringArrayExtra("user_answer_saved_list");
        // Upper bound checked by next_stage. A value equal to this count means there is no further
        // word.
        stageCount = words.size();
        hintLabel.setText("اسم یک میوه ست");
        // Nothing builds tiles here directly. placeTile sizes everything from the grid's measured
        // width, and that width is zero until the first layout pass has run.
        new Handler().postDelayed(new WordGameTask(this, 0), 700);
    }

    /**
     * Builds the grid for words[currentPosition]. It splits the scrambled word on dashes, shows
     * the word without dashes in the label, and stores the answer, whose length sets wordLength.
     * It also reallocates tileViews and tileXPositions to the piece count, so it must run before
     * the hint tile is placed.
     */
    public final void loadStage() {

        final int pos = currentPosition;
        String scrambled = words.get(pos).word;
        // For example, a scrambled value "a-b-c" trims and splits into three pieces, each drawn as
        // one tile, while the label shows "abc".
        String[] pieces = scrambled.trim().split("-");
        currentWord = words.get(pos).answer;
        tileXPositions = new float[pieces.length];
        tileViews = new View[pieces.length];
        wordLabel.setText(words.get(pos).word.replaceAll("-", ""));
        wordLength = currentWord.length();

        // Positions are passed 1-based. Each call relayouts the tiles already placed, so after the
        // last call the row matches the full piece count.
        for (int i = INITIAL_INDEX; i < pieces.length; i++)
            placeTile(pieces[i], i + 1, false);

        hintLabel.setText("اسم یک میوه ست");
    }

    /**
     * Inflates one tile and positions it. A stage tile (isAdded false) shifts the earlier tiles so
     * the row of position tiles is laid out right to left, and it records every slot's x in
     * tileXPositions. A hint tile (isAdded true) reuses the stored x of its slot, sits one step
     * lower and is red. position must be 1 or more and not beyond tileViews.length.
     */
    public final void placeTile(String text, int position, boolean isAdded) {
        //position is between 1 - numTile

        gridWidth = tileContainer.getWidth();
        gridHeight = tileContainer.getHeight();
        // With a grid width of 1100, tileSize is 100 and tileStep is 110. For three tiles the x
        // offsets become 1100-550=550, 1100-660=440 and 1100-770=330, so tile 1 is rightmost.
        tileSize = gridWidth / 11;
        tileStep = (gridWidth / 10);
        Log.e("screen_width", "" + gridWidth);
        Log.e("screen_hgt", "" + gridHeight);
        Log.e("pos", "" + tileStep);

        @SuppressLint("InflateParams")
        View tile = inflater.inflate(R.layout.tiles, null);
        TextView tileText = tile.findViewById(R.id.txtTile);
        RelativeLayout.LayoutParams tileParams = new RelativeLayout.LayoutParams(tileSize, tileSize);
        tileParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tileText.setLayoutParams(tileParams);
        // Integer division: for an odd height such as 601, the offset is 300.
        tile.setTranslationY(gridHeight / 2);
        // A hint tile drops one tileStep below the stage row, straight under the slot it copies
        // its x from.
        if (isAdded) {
            tile.setTranslationY((gridHeight / 2) + tileStep);
            tileText.setBackgroundResource(R.drawable.tiles_red);
        }


        // Each case n sets the x of tiles 1 to n for a row of n tiles. Earlier tiles move because
        // the row's start shifts as it grows. The starting multiplier grows by one only every
        // other count, so the row stays roughly centred.
        switch (position) {
            case 1:
                if (!isAdded) {
                    tile.setTranslationX(gridWidth - tileStep * 6);
                    tileXPositions[0] = gridWidth - tileStep * 6;
                } else
                    tile.setTranslationX(tileXPositions[position - 1]);
                break;
            case 2:
                if (!isAdded) {
                    tile.setTranslationX(gridWidth - tileStep * 6);
                    // When the second tile arrives, tile 1 moves from gridWidth - 6 steps to
                    // gridWidth - 5 steps and the new tile takes the 6-step slot. Re-placing
                    // therefore depends on tileViews[0] already being stored.
                    tileViews[0].setTranslationX(gridWidth - tileStep * 5);

                    tileXPositions[0] = gridWidth - tileStep * 5;
                    tileXPositions[1] = gridWidth - tileStep * 6;
                } else
                    tile.setTranslationX(tileXPositions[position - 1]);
                break;
            case 3:
                if (!isAdded) {
                    tileViews[0].setTranslationX(gridWidth - tileStep * 5);
                    tileViews[1].setTranslationX(gridWidth - tileStep * 6);
                    tile.setTranslationX(gridWidth - tileStep * 7);

                    tileXPositions[0] = gridWidth - tileStep * 5;
                    tileXPositions[1] = gridWidth - tileStep * 6;
                    tileXPositions[2] = gridWidth - tileStep * 7;
                } else
                    tile.setTranslationX(tileXPositions[position - 1]);
                break;
            case 4:
                if (!isAdded) {
                    tileViews[0].setTranslationX(gridWidth - tileStep * 4);
                    tileViews[1].setTranslationX(gridWidth - tileStep * 5);
                    tileViews[2].setTranslationX(gridWidth - tileStep * 6);
                    tile.setTranslationX(gridWidth - tileStep * 7);

                    tileXPositions[0] = gridWidth - tileStep * 4;
                    tileXPositions[1] = gridWidth - tileStep * 5;
                    tileXPositions[2] = gridWidth - tileStep * 6;
                    tileXPositions[3] = gridWidth - tileStep * 7;
                } else
                    tile.setTranslationX(tileXPositions[position - 1]);
                break;
            case 5:
                if (!isAdded) {
                    tileViews[0].setTranslationX(gridWidth - tileStep * 3);
                    tileViews[1].setTranslationX(gridWidth - tileStep * 4);
                    tileViews[2].setTranslationX(gridWidth - tileStep * 5);
                    tileViews[3].setTranslationX(gridWidth - tileStep * 6);
                    tile.setTranslationX(gridWidth - tileStep * 7);

                    tileXPositions[0] = gridWidth - tileStep * 3;
                    tileXPositions[1] = gridWidth - tileStep * 4;
                    tileXPositions[2] = gridWidth - tileStep * 5;
                    tileXPositions[3] = gridWidth - tileStep * 6;
                    tileXPositions[4] = gridWidth - tileStep * 7;
                } else
                    tile.setTranslationX(tileXPositions[position - 1]);
                break;
            case 6:
                if (!isAdded) {
                    tileViews[0].setTranslationX(gridWidth - tileStep * 3);
                    tileViews[1].setTranslationX(gridWidth - tileStep * 4);
                    tileViews[2].setTranslationX(gridWidth - tileStep * 5);
                    tileViews[3].setTranslationX(gridWidth - tileStep * 6);
                    tileViews[4].setTranslationX(gridWidth - tileStep * 7);
                    tile.setTranslationX(gridWidth - tileStep * 8);

                    tileXPositions[0] = gridWidth - tileStep * 3;
                    tileXPositions[1] = gridWidth - tileStep * 4;
                    tileXPositions[2] = gridWidth - tileStep * 5;
                    tileXPositions[3] = gridWidth - tileStep * 6;
                    tileXPositions[4] = gridWidth - tileStep * 7;
                    tileXPositions[5] = gridWidth - tileStep * 8;
                } else
                    tile.setTranslationX(tileXPositions[position - 1]);
                break;
            case 7:
                if (!isAdded) {
                    tileViews[0].setTranslationX(gridWidth - tileStep * 2);
                    tileViews[1].setTranslationX(gridWidth - tileStep * 3);
                    tileViews[2].setTranslationX(gridWidth - tileStep * 4);
                    tileViews[3].setTranslationX(gridWidth - tileStep * 5);
                    tileViews[4].setTranslationX(gridWidth - tileStep * 6);
                    tileViews[5].setTranslationX(gridWidth - tileStep * 7);

                    tile.setTranslationX(gridWidth - tileStep * 8);

                    tileXPositions[0] = gridWidth - tileStep * 2;
                    tileXPositions[1] = gridWidth - tileStep * 3;
                    tileXPositions[2] = gridWidth - tileStep * 4;
                    tileXPositions[3] = gridWidth - tileStep * 5;
                    tileXPositions[4] = gridWidth - tileStep * 6;
                    tileXPositions[5] = gridWidth - tileStep * 7;
                    tileXPositions[6] = gridWidth - tileStep * 8;
                } else
                    tile.setTranslationX(tileXPositions[position - 1]);
                break;
            case 8:
                if (!isAdded) {
                    tileViews[0].setTranslationX(gridWidth - tileStep * 2);
                    tileViews[1].setTranslationX(gridWidth - tileStep * 3);
                    tileViews[2].setTranslationX(gridWidth - tileStep * 4);
                    tileViews[3].setTranslationX(gridWidth - tileStep * 5);
                    tileViews[4].setTranslationX(gridWidth - tileStep * 6);
                    tileViews[5].setTranslationX(gridWidth - tileStep * 7);
                    tileViews[6].setTranslationX(gridWidth - tileStep * 8);
                    tile.setTranslationX(gridWidth - tileStep * 9);

                    tileXPositions[0] = gridWidth - tileStep * 2;
                    tileXPositions[1] = gridWidth - tileStep * 3;
                    tileXPositions[2] = gridWidth - tileStep * 4;
                    tileXPositions[3] = gridWidth - tileStep * 5;
                    tileXPositions[4] = gridWidth - tileStep * 6;
                    tileXPositions[5] = gridWidth - tileStep * 7;
                    tileXPositions[6] = gridWidth - tileStep * 8;
                    tileXPositions[7] = gridWidth - tileStep * 9;
                } else
                    tile.setTranslationX(tileXPositions[position - 1]);
                break;
            case 9:
                if (!isAdded) {
                    tileViews[0].setTranslationX(gridWidth - tileStep);
                    tileViews[1].setTranslationX(gridWidth - tileStep * 2);
                    tileViews[2].setTranslationX(gridWidth - tileStep * 3);
                    tileViews[3].setTranslationX(gridWidth - tileStep * 4);
                    tileViews[4].setTranslationX(gridWidth - tileStep * 5);
                    tileViews[5].setTranslationX(gridWidth - tileStep * 6);
                    tileViews[6].setTranslationX(gridWidth - tileStep * 7);
                    tileViews[7].setTranslationX(gridWidth - tileStep * 8);

                    tile.setTranslationX(gridWidth - tileStep * 9);

                    tileXPositions[0] = gridWidth - tileStep;
                    tileXPositions[1] = gridWidth - tileStep * 2;
                    tileXPositions[2] = gridWidth - tileStep * 3;
                    tileXPositions[3] = gridWidth - tileStep * 4;
                    tileXPositions[4] = gridWidth - tileStep * 5;
                    tileXPositions[5] = gridWidth - tileStep * 6;
                    tileXPositions[6] = gridWidth - tileStep * 7;
                    tileXPositions[7] = gridWidth - tileStep * 8;
                    tileXPositions[8] = gridWidth - tileStep * 9;
                } else
                    tile.setTranslationX(tileXPositions[position - 1]);
                break;
            // Positions above 9 get no x translation, so such tiles stay at offset 0. Their slot
            // in tileXPositions also stays 0.
            default:
                break;
        }

        Log.e("TranslationX", "" + tile.getTranslationX());
        // The 1-based position is kept as the view tag, so a touched tile can be mapped back to
        // its slot.
        tile.setTag(position);
        tileText.setText(text);

        // Only stage tiles become touchable and enter tileViews. Hint tiles are display-only.
        if (!isAdded) {
            tile.setOnTouchListener(tileTouchListener);
            tileViews[position - 1] = tile;
        }

        // The tile is added without a parent at inflation, so the grid's own layout rules apply on
        // top of the translations set above.
        tileContainer.addView(tile);
    }

    public void back_menu(View v) {
        this.onBackPressed();
    }

    public void help(View v) {
        // The dialog is cancelable, so a back press or an outside tap can also dismiss it besides
        // the close button.
        Dialog helpDialog = new Dialog(this);
        helpDialog.setCancelable(true);
        helpDialog.getWindow();
        helpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        helpDialog.setContentView(R.layout.help1);
        Button closeButton = helpDialog.findViewById(R.id.close_dialog);
        GifView gifView = helpDialog.findViewById(R.id.instructions);
        // The guide animation is shown as a square whose side is the stored screen height, which
        // fits a landscape screen.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                (int) FruitApplication.screenHeight,
                (int) FruitApplication.screenHeight);
        // The drawable is looked up by name at runtime. getIdentifier returns 0 when no resource
        // of that name exists in the package.
        gifView.setMovieResource(FruitApplication.resources.getIdentifier(
                "word_game_guide", "drawable", FruitApplication.packageName));
        gifView.setLayoutParams(lp);

        closeButton.setOnClickListener(new DismissClickListener(helpDialog, 3));
        helpDialog.show();
    }

    /**
     * Gives the answer's first letter once per stage, as a red tile under slot 1. It relies on
     * loadStage having filled tileXPositions[0] and currentWord. A second press shows a toast
     * instead.
     */
    public void help_1_letter(View v) {
        if (hintUsed)
            Toast.makeText(this, "از کمکت استفاده کردی", Toast.LENGTH_SHORT).show();
        else {
            hintUsed = true;
            placeTile(currentWord.charAt(0) + "", 1, true);
        }
    }

    /**
     * If currentPosition equals stageCount, it only shows a toast. Otherwise it re-enables the old
     * tiles, resets the hint flag and selection, empties the grid, and rebuilds with loadStage.
     * Nothing here changes currentPosition, so the word loaded is whatever index is already
     * stored.
     */
    public void next_stage(View v) {
        if (currentPosition == stageCount)
            Toast.makeText(this, "بازی تموم شد", Toast.LENGTH_SHORT).show();
        else {
            resultPanel.setVisibility(View.GONE);
            wordLabel.setTextColor(Color.BLACK);
            // The loop runs over the answer's length on the old tileViews, before loadStage
            // replaces the array.
            for (int i = 0; i < currentWord.length(); i++)
                tileViews[i].setEnabled(true);

            hintUsed = false;
            selectedLetters.clear();
            // Removing all views drops the hint tile too, since it is tracked only by the grid.
            tileContainer.removeAllViews();

            loadStage();
        }
    }

    @Override
    public final void onPause() {

        // Each answer is followed by a slash, so {"x", "y"} becomes "x/y/". The string restarts
        // empty on every pause, so earlier pauses do not pile up.
        savedAnswersJoined = "";
        for (String word : savedAnswers)
            savedAnswersJoined += word + "/";
        // apply() writes the preference asynchronously and does not block the pause.
        userPrefs.edit()
                .putString("str_animals_name", savedAnswersJoined)
                .apply();

        super.onPause();
    }
}
