/*
 * Runs a picture puzzle in which a chosen image is cut into a square grid of tiles, each turned by
 * a random multiple of 90 degrees. onCreate reads the picture id from the launching intent and the
 * saved level from preferences: easy gives a 3x3 grid, medium 4x4 and anything else 5x5. It also
 * loads fonts, sounds and a banner ad. onClick and onBackPressed move among three screens through
 * showScreen, which records the visible one in currentScreenId. startGame rebuilds the board and
 * posts timerTask on the shared handler, and onPause, onResume, onBackPressed and onDestroy cancel
 * or repost it. loadSettings shows the best moves and times stored in shared preferences for each
 * level.
 */
package com.jalvotia.entertainment.kids_fruit;

import tasks.TimerRunnable;

import app.ui2.SystemBarInsetsListener;

import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.ui2.PuzzleClickListener;
import app.ui2.PuzzleLevelListener;
import app.ui2.PuzzleTimerRunnable;
import app.ui2.AdListenerAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class ActivityPuzzle extends AppCompatActivity {

    public static final int NO_SCREEN = 0;

    public Button backButton;
    public TextView titleLabel, hintText, bestLabel, movesLabel, footerText;
    public TextView timerText, easyStepsText, easyTimeText, mediumStepsText, mediumTimeText, hardStepsText, hardTimeText;
    public TextView stepCounterText, nameText, difficultyText;
    public Button infoButton, playButton;
    public View easyDivider, mediumDivider, hardDivider;

    public LinearLayout controlsLayout;
    public final Handler handler = new Handler();
    /**
     * Always posted and removed through the handler field, so removeCallbacks on that handler
     * finds it. startGame and onResume post it; onPause, onBackPressed and onDestroy remove it.
     */
    public final TimerRunnable timerTask = new TimerRunnable(25, this);
    /**
     * Removed together with timerTask when leaving the game screen and on destroy, so any pending
     * post of it through handler is dropped.
     */
    public final PuzzleTimerRunnable resetTask = new PuzzleTimerRunnable(this, 0);
    public RelativeLayout boardLayout, startOverlay;
    public ImageView previewImage;
    public AdView bannerAd;

    /**
     * currentScreenId holds the layout id last passed to showScreen; onBackPressed and onResume
     * branch on it, and it stays 0 until onCreate calls showScreen.
     */
    public int stepCount, moveSoundId, clapSoundId, score, currentScreenId;
    public int tileSize, columns, rows, easyBestSteps, mediumBestSteps, hardBestSteps;
    /**
     * startGame sets startTime to 0 and onBackPressed sets it to -1.
     */
    public long startTime, easyBestTime, mediumBestTime, hardBestTime;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public SoundPool soundPool;
    /**
     * Both lists are rebuilt by every startGame; entry i of tileViews is the tile whose starting
     * angle is entry i of tileRotations.
     */
    public ArrayList tileViews;
    public ArrayList<Integer> tileRotations;
    public float offsetX, offsetY;
    public boolean running;
    public AnimatorSet animator;
    /**
     * playerName is empty until a name is stored under "name" in preferences.
     */
    public String playerName = "";
    public String difficulty = "easy";
    /**
     * Taken from the "PICID" intent extra. A value longer than 10 characters is treated as Base64
     * image bytes; a shorter one is an id used to build the drawable name "p_" + id.
     */
    public String pictureData;
    public String language = "en";

    /**
     * The preview click replaces this with "p_" + pictureData before startGame decodes it.
     */
    public String imageResourceName = "item0";
    public Bitmap puzzleBitmap, customBitmap;
    /**
     * Set by onActivityResult and cleared by startGame, so a picked image is used for one game and
     * later games go back to the intent's picture.
     */
    public boolean hasCustomImage = false;
    public int boardSize;

    /**
     * Builds a fresh board from the current picture, difficulty and grid size, then switches to
     * the game screen and starts the timer one second later.
     */
    public final void startGame() {
        controlsLayout.setVisibility(View.INVISIBLE);
        startTime = 0L;
        // Posted on a new Handler rather than the handler field, so the removeCallbacks calls on
        // handler do not cancel it.
        new Handler().postDelayed(new PuzzleTimerRunnable(this, 1), 1000L);
        startOverlay.setVisibility(View.VISIBLE);

        // There is no default case, so a difficulty other than these three leaves the label
        // unchanged.
        switch (difficulty) {
            case "medium":
                difficultyText.setText(getResources().getString(R.string.str_medium));
                break;
            case "easy":
                difficultyText.setText(getResources().getString(R.string.str_easy));
                break;
            case "hard":
                difficultyText.setText(getResources().getString(R.string.str_hard));
                break;
        }

        running = true;
        stepCount = 0;
        tileViews = new ArrayList();
        tileRotations = new ArrayList();

        // Clears the tiles of any earlier game before new ones are added.
        boardLayout.removeAllViews();

        boardLayout.getLayoutParams().width = FruitApplication.screenWidth;
        boardLayout.getLayoutParams().height = FruitApplication.screenWidth;
        // board_frame must already be laid out: before layout both its sizes are 0, and tileSize
        // comes out zero or negative. boardSize is its shorter side and maxSize its longer side.
        boardSize = Math.min(findViewById(R.id.board_frame).getWidth(), findViewById(R.id.board_frame).getHeight());
        int maxSize = Math.max(findViewById(R.id.board_frame).getWidth(), findViewById(R.id.board_frame).getHeight());
        // Leaves a 2-pixel gap between neighbouring tiles. For example, with boardSize 1000,
        // maxSize 1500 and a 4x4 grid, the limits are (1000-6)/4 = 248 and (1500-6)/4 = 373, so
        // tileSize is 248.
        tileSize = Math.min((boardSize - (columns - 1) * 2) / columns, (maxSize - (rows - 1) * 2) / rows);
        // Centres the grid along the short side, and the same value is used for the vertical
        // offset. In the 4x4 example it is (1000 - 992 - 6) / 2 = 1.0.
        offsetX = offsetY = (boardSize - (columns * tileSize) - (columns - 1) * 2) / 2.0f;

        // Uses the same Base64-or-resource rule as onCreate. The resource name is the one set by
        // the preview click, or "item0" if none was set.
        if (pictureData.length() > 10) {
            byte[] bdata = Base64.decode(pictureData, Base64.DEFAULT);
            puzzleBitmap = BitmapFactory.decodeByteArray(bdata, 0, bdata.length);
        } else {
            puzzleBitmap = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(imageResourceName, "drawable", getPackageName()));
        }

        // A picked image overrides the picture decoded above; the flag is reset here so the
        // override lasts for this game only.
        if (hasCustomImage) {
            puzzleBitmap = customBitmap;
            hasCustomImage = false;
        }

        Matrix matrix = new Matrix();
        // Stretches the picture to exactly columns*tileSize by rows*tileSize without keeping its
        // aspect ratio, for example 992x992 for a 4x4 grid of 248-pixel tiles.
        matrix.setScale((float) (columns * tileSize) / puzzleBitmap.getWidth(), (float) (rows * tileSize) / puzzleBitmap.getHeight());
        float x = 0;
        float y = 0;
        Bitmap scaledBitmap = Bitmap.createBitmap(puzzleBitmap, 0, 0, puzzleBitmap.getWidth(), puzzleBitmap.getHeight(), matrix, true);

        for (int i = 0; i < rows * columns; i++) {
            ImageView tile = new ImageView(this);
            tile.setClickable(true);
            tile.setLayoutParams(new ViewGroup.LayoutParams(tileSize, tileSize));
            // x and y are the column and row, kept as floats and cast before multiplying, so each
            // tile crops its own tileSize square from the scaled picture.
            tile.setImageBitmap(Bitmap.createBitmap(scaledBitmap, (int) x * tileSize, (int) y * tileSize, tileSize, tileSize));
            // Adds 2 pixels per earlier column and row. Column 2 of the 4x4 example sits at 1 +
            // 496 + 4 = 501.
            tile.setX(offsetX + tileSize * x + 2 * x);
            tile.setY(offsetY + tileSize * y + 2 * y);
            // Math.random()*3 rounded gives 0 to 3, so the angle is 0, 90, 180 or 270. Rounding
            // makes 90 and 180 twice as likely as 0 and 270; for example, 0.5*3 = 1.5 rounds to 2,
            // giving 180.
            tileRotations.add(i, (int) (90 * Math.round(Math.random() * 3)));
            tile.setRotation(tileRotations.get(i));
            boardLayout.addView(tile);
            boardLayout.setGravity(Gravity.TOP);
            tileViews.add(tile);

            // Moves to the next column and wraps to column 0 of the next row after the last
            // column.
            x++;
            if (x == columns) {
                x = 0;
                y++;
            }

            // Every tile gets a listener of the same kind, built with this activity.
            tile.setOnClickListener(new PuzzleClickListener(this, 2));
        }

        handler.postDelayed(timerTask, 1000);
        showScreen(R.id.puzzle_game);
    }

    /**
     * Splits milliseconds into whole minutes and seconds, with minutes not capped at 60. For
     * example, 125000 ms becomes 125 s, shown as "02 : 05" after the str_time text. Locale.ENGLISH
     * keeps ASCII digits even when the activity runs in Persian.
     */
    public final String formatTime(long rTime) {
        long secLong = rTime / 1000;
        long minLong = secLong / 60;
        long secInt = secLong % 60;
        return getResources().getString(R.string.str_time) + "  " + String.format(Locale.ENGLISH, "%02d", minLong) + " : " + String.format(Locale.ENGLISH, "%02d", secInt);
    }

    /**
     * Asks for a player name. The dialog can be cancelled, which leaves the stored name empty, so
     * the next loadSettings opens it again.
     */
    public final void showNameDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_name_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        TextView titleText = dialog.findViewById(R.id.txt_title);
        Button confirmButton = dialog.findViewById(R.id.btn_confirm);
        EditText nameEdit = dialog.findViewById(R.id.edt_name);
        titleText.setTypeface(FruitApplication.persianFont);
        confirmButton.setTypeface(FruitApplication.persianFont);
        nameEdit.setTypeface(FruitApplication.persianFont);

        // Only an exactly empty string is rejected, so a name made of spaces is accepted and
        // stored.
        confirmButton.setOnClickListener(v -> {
            if (nameEdit.getText().toString().equals("")) {
                Toast.makeText(ActivityPuzzle.this, getResources().getString(R.string.str_error_6), Toast.LENGTH_SHORT).show();
            } else {
                playerName = nameEdit.getText().toString();
                prefsEditor.putString("name", playerName).apply();
                dialog.dismiss();
                // Re-running loadSettings refreshes the name label; the name is now stored, so the
                // dialog does not reopen.
                loadSettings();
            }
        });
    }

    /**
     * Hides the start overlay, makes sure a name exists and shows the best record for each level
     * that has one.
     */
    public final void loadSettings() {
        startOverlay.setVisibility(View.GONE);
        playerName = prefs.getString("name", "");
        if (playerName.equals("")) {
            showNameDialog();
        }

        // The defaults (10000 steps, 10000000 ms) apply only when a key is missing, and a missing
        // key also keeps that level's row hidden below.
        easyBestSteps = prefs.getInt("num_step_easy", 10000);
        easyBestTime = prefs.getLong("time_easy", 10000000);

        mediumBestSteps = prefs.getInt("num_step_medium", 10000);
        mediumBestTime = prefs.getLong("time_medium", 10000000);

        hardBestSteps = prefs.getInt("num_step_hard", 10000);
        hardBestTime = prefs.getLong("time_hard", 10000000);

        // Every time row and divider is hidden first and shown again only when a record is stored,
        // so stale rows don't stay visible.
        easyTimeText.setVisibility(View.GONE);
        easyDivider.setVisibility(View.GONE);
        mediumTimeText.setVisibility(View.GONE);
        mediumDivider.setVisibility(View.GONE);
        hardTimeText.setVisibility(View.GONE);
        hardDivider.setVisibility(View.GONE);

        if (prefs.contains("num_step_easy")) {
            easyTimeText.setVisibility(View.VISIBLE);
            easyDivider.setVisibility(View.VISIBLE);
            easyStepsText.setText(getResources().getString(R.string.str_num_moves) + " : " + easyBestSteps);
            easyTimeText.setText(formatTime(easyBestTime));
        }

        if (prefs.contains("num_step_medium")) {
            mediumTimeText.setVisibility(View.VISIBLE);
            mediumDivider.setVisibility(View.VISIBLE);
            mediumStepsText.setText(getResources().getString(R.string.str_num_moves) + " : " + mediumBestSteps);
            mediumTimeText.setText(formatTime(mediumBestTime));
        }

        if (prefs.contains("num_step_hard")) {
            hardTimeText.setVisibility(View.VISIBLE);
            hardDivider.setVisibility(View.VISIBLE);
            hardStepsText.setText(getResources().getString(R.string.str_num_moves) + " : " + hardBestSteps);
            hardTimeText.setText(formatTime(hardBestTime));
        }

        if (prefs.contains("name")) {
            nameText.setText(getResources().getString(R.string.str_name) + playerName);
        }
    }

    /**
     * Hides the three known screens and then shows the one asked for; id must name a view in the
     * content layout, or findViewById returns null.
     */
    public final void showScreen(int id) {
        currentScreenId = id;
        findViewById(R.id.puzzle_main_screen).setVisibility(View.GONE);
        findViewById(R.id.puzzle_game).setVisibility(View.GONE);
        findViewById(R.id.puzzle_settings_screen).setVisibility(View.GONE);
        findViewById(currentScreenId).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            InputStream inputStream = null;
            try {
                Uri url = intent.getData();
                inputStream = getContentResolver().openInputStream(Objects.requireNonNull(intent.getData()));
                customBitmap = BitmapFactory.decodeStream(inputStream).copy(Bitmap.Config.ARGB_8888, true);
                hasCustomImage = true;
                startGame();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        switch (currentScreenId) {
            case R.id.puzzle_game:
                controlsLayout.setVisibility(View.VISIBLE);
                // Resets the clock state and its label so the next game starts from zero.
                startTime = -1L;
                timerText.setText("00:00");
                startOverlay.setVisibility(View.GONE);
                showScreen(R.id.puzzle_main_screen);

                handler.removeCallbacks(timerTask);
                handler.removeCallbacks(resetTask);

                if (animator != null) {
                    animator.cancel();
                }
                break;

            case R.id.puzzle_main_screen:
                super.onBackPressed();
                break;

            case R.id.puzzle_settings_screen:
                controlsLayout.setVisibility(View.VISIBLE);
                showScreen(R.id.puzzle_main_screen);
                break;
        }
    }

    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_play:
                // Opens the settings screen only for short picture ids; for a Base64 picture the
                // play button does nothing.
                if (pictureData.length() <= 10) {
                    controlsLayout.setVisibility(View.INVISIBLE);
                    showScreen(R.id.puzzle_settings_screen);
                    loadSettings();
                }
                break;

            case R.id.puzzle_settings_screen:
                showScreen(R.id.puzzle_main_screen);
                break;

            case R.id.puzzle_preview:
                // Picks the drawable matching the picture id before startGame decodes it.
                imageResourceName = "p_" + pictureData;
                startGame();
                break;

            // Opens a level dialog whose three buttons get listeners built with the indices 0, 1
            // and 2 and this dialog.
            case R.id.btn_info:
                Dialog dialog = new Dialog(ActivityPuzzle.this);
                dialog.setCancelable(true);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_level);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                TextView titleText = dialog.findViewById(R.id.txt_title);
                Button easyButton = dialog.findViewById(R.id.btn_level_easy);
                Button mediumButton = dialog.findViewById(R.id.btn_level_medium);
                Button hardButton = dialog.findViewById(R.id.btn_level_hard);
                if (FruitApplication.language.equals("fa")) {
                    titleText.setTypeface(FruitApplication.persianFont);
                    easyButton.setTypeface(FruitApplication.persianFont);
                    mediumButton.setTypeface(FruitApplication.persianFont);
                    hardButton.setTypeface(FruitApplication.persianFont);
                } else {
                    titleText.setTypeface(FruitApplication.comicFont);
                    easyButton.setTypeface(FruitApplication.comicFont);
                    mediumButton.setTypeface(FruitApplication.comicFont);
                    hardButton.setTypeface(FruitApplication.comicFont);
                }

                easyButton.setOnClickListener(new PuzzleLevelListener(this, dialog, 0));
                mediumButton.setOnClickListener(new PuzzleLevelListener(this, dialog, 1));
                hardButton.setOnClickListener(new PuzzleLevelListener(this, dialog, 2));
                dialog.show();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Any device language other than Persian falls back to English. The locale is applied
        // before setContentView so the layout's strings load in that language.
        language = Locale.getDefault().getLanguage().equals("fa") ? "fa" : "en";
        FruitApplication.language = language;
        Locale locale = new Locale(language);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        setContentView(R.layout.activity_puzzle);

        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), new SystemBarInsetsListener(29));

        backButton = findViewById(R.id.btn_back);
        titleLabel = findViewById(R.id.puz_title);
        hintText = findViewById(R.id.puz_hint);
        bestLabel = findViewById(R.id.puz_best);
        movesLabel = findViewById(R.id.puz_moves);
        timerText = findViewById(R.id.timer_text);
        easyStepsText = findViewById(R.id.txt_easy_steps);
        easyTimeText = findViewById(R.id.txt_easy_time);
        mediumStepsText = findViewById(R.id.txt_medium_steps);
        mediumTimeText = findViewById(R.id.txt_medium_time);
        hardStepsText = findViewById(R.id.txt_hard_steps);
        hardTimeText = findViewById(R.id.txt_hard_time);
        stepCounterText = findViewById(R.id.txt_step_counter);
        nameText = findViewById(R.id.txt_name);
        boardLayout = findViewById(R.id.puzzle_game);
        startOverlay = findViewById(R.id.start_click_overlay);
        difficultyText = findViewById(R.id.game_difficulty);
        infoButton = findViewById(R.id.btn_info);
        playButton = findViewById(R.id.btn_play);
        footerText = findViewById(R.id.txt_footer);
        controlsLayout = findViewById(R.id.layout_controls);
        easyDivider = findViewById(R.id.easy_bottom_line);
        mediumDivider = findViewById(R.id.medium_bottom_line);
        hardDivider = findViewById(R.id.hard_bottom_line);
        LinearLayout bodyLayout = findViewById(R.id.layout_puzzle_body);
        previewImage = findViewById(R.id.puzzle_preview);

        previewImage = findViewById(R.id.puzzle_preview);
        backButton.setVisibility(View.GONE);
        // The activity must be started with a string extra "PICID"; without the extras bundle or
        // the key this line throws.
        pictureData = getIntent().getExtras().getString("PICID");
        if (pictureData.length() > 10) {
            byte[] bdata = Base64.decode(pictureData, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bdata, 0, bdata.length);
            previewImage.setImageBitmap(bitmap);
        } else {
            previewImage.setImageResource(getResources().getIdentifier("p_" + pictureData, "drawable", FruitApplication.appContext.getPackageName()));
        }

        backButton.setOnClickListener(new PuzzleClickListener(this, 0));
        nameText.setOnClickListener(new PuzzleClickListener(this, 1));

        bannerAd = findViewById(R.id.banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
        bannerAd.setAdListener(new AdListenerAdapter(2));

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();
        // Showing the main screen here sets currentScreenId before any back press or resume reads
        // it.
        showScreen(R.id.puzzle_main_screen);
        difficulty = prefs.getString("level", "easy");
        // Grid size follows the stored level: "easy" gives 3x3, "medium" 4x4 and any other value
        // 5x5.
        if (difficulty.equals("easy")) {
            columns = 3;
            rows = 3;
        } else if (difficulty.equals("medium")) {
            columns = 4;
            rows = 4;
        } else {
            columns = 5;
            rows = 5;
        }

        // Allows at most 3 sounds to play at once.
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);

        // If one asset fails to open, the loads after it are skipped and their ids stay 0.
        try {
            moveSoundId = soundPool.load(getAssets().openFd("snd_move.mp3"), 1);
            soundPool.load(getAssets().openFd("snd_result.mp3"), 1);
            clapSoundId = soundPool.load(getAssets().openFd("claps.mp3"), 1);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Applies Persian fonts in Persian and the comic font otherwise, to the same set of views.
        if (FruitApplication.language.equals("fa")) {
            stepCounterText.setTypeface(FruitApplication.persianFont);
            hardStepsText.setTypeface(FruitApplication.persianFont);
            hardTimeText.setTypeface(FruitApplication.persianFont);
            easyStepsText.setTypeface(FruitApplication.persianFont);
            easyTimeText.setTypeface(FruitApplication.persianFont);
            mediumStepsText.setTypeface(FruitApplication.persianFont);
            mediumTimeText.setTypeface(FruitApplication.persianFont);
            timerText.setTypeface(FruitApplication.persianFont);
            nameText.setTypeface(FruitApplication.persianFont);
            titleLabel.setTypeface(FruitApplication.persianFont);
            difficultyText.setTypeface(FruitApplication.persianFont);
            playButton.setTypeface(FruitApplication.persianFont);
            infoButton.setTypeface(FruitApplication.persianFont);
            backButton.setTypeface(FruitApplication.persianFont);
            hintText.setTypeface(FruitApplication.persianFont);
            bestLabel.setTypeface(FruitApplication.persianFont);
            movesLabel.setTypeface(FruitApplication.persianFont);
            footerText.setTypeface(FruitApplication.persianFont);
        } else {
            stepCounterText.setTypeface(FruitApplication.comicFont);
            hardStepsText.setTypeface(FruitApplication.comicFont);
            hardTimeText.setTypeface(FruitApplication.comicFont);
            easyStepsText.setTypeface(FruitApplication.comicFont);
            easyTimeText.setTypeface(FruitApplication.comicFont);
            mediumStepsText.setTypeface(FruitApplication.comicFont);
            mediumTimeText.setTypeface(FruitApplication.comicFont);
            timerText.setTypeface(FruitApplication.comicFont);
            nameText.setTypeface(FruitApplication.comicFont);
            titleLabel.setTypeface(FruitApplication.comicFont);
            difficultyText.setTypeface(FruitApplication.comicFont);
            playButton.setTypeface(FruitApplication.comicFont);
            infoButton.setTypeface(FruitApplication.comicFont);
            backButton.setTypeface(FruitApplication.comicFont);
            hintText.setTypeface(FruitApplication.comicFont);
            bestLabel.setTypeface(FruitApplication.comicFont);
            movesLabel.setTypeface(FruitApplication.comicFont);
            footerText.setTypeface(FruitApplication.comicFont);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(timerTask);
        handler.removeCallbacks(resetTask);
        soundPool.release();
    }

    @Override
    public final void onPause() {
        super.onPause();
        handler.removeCallbacks(timerTask);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The timer restarts only while a game is on screen. Removing it first keeps a second copy
        // from being queued.
        if (currentScreenId == R.id.puzzle_game && running) {
            handler.removeCallbacks(timerTask);
            handler.postDelayed(timerTask, 1000L);
        }
    }
}
