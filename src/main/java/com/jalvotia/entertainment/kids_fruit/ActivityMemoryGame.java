/*
 * Runs a card-matching memory game whose grid size is picked by the static level, from 4x3 up to
 * 10x7. onCreate builds a face-down grid row by row into memory_layout. It then tags two cards at
 * shuffled positions with each of rows*columns/2 distinct picture numbers from 1 to 57; card taps
 * go to per-card SharedClickHandler instances. Scores are kept per level in the default
 * SharedPreferences, and loadScores and sortScores read them into the scores list and order it.
 * onBackPressed cancels the timer, and releaseSound frees the sound player.
 */
package com.jalvotia.entertainment.kids_fruit;

import app.ui2.SystemBarInsetsListener;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.animation.Animation;
import android.graphics.Typeface;


import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import app.ui2.ResultListAdapter;
import app.ui2.BaseActivity;
import app.ui2.SharedClickHandler;
import app.ui2.ItemData;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;

public class ActivityMemoryGame extends BaseActivity {

    public int rows_number;
    public int columns_number;
    public int flipCount=0;
    public int pairsFound = 0;
    public String currentCard = null;
    public boolean canFlip = true;
    public boolean inputEnabled = true;
    public SharedPreferences prefer;
    public ResultListAdapter gridAdapter;
    /**
     * Read only in onCreate, so it must be set before the activity is created.
     */
    public static int level;
    public Timer timer;
    public MediaPlayer soundPlayer;
    public static boolean soundOn;
    public final ArrayList<ItemData> scores = new ArrayList<>();
    public int matchCount = 0;
    public int attempts = 0;
    public static String playerName ;
    public String statusLabel ;
    public TextView text_memory;
    public LinearLayout memory_layout;
    public ImageView previewImage;
    /**
     * Taken from FruitApplication statics when the instance is constructed, so those must be set
     * by then. A later reassignment of the statics is not seen here.
     */
    public Animation matchAnimation = FruitApplication.zoomAnimation;
    public Typeface gameTypeface = FruitApplication.persianFont;
    /**
     * Holds every card in row-major order, so index k is row k / columns_number, column k %
     * columns_number.
     */
    public final ArrayList<ImageView> selectImages = new ArrayList<>();
    public ArrayList<Integer> tags_memory = new ArrayList<>();
    public ArrayList<Integer> order_random = new ArrayList<>();



    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // timer may never have been started. A null timer or a failed cancel is printed and
        // ignored after the activity is already finishing.
        try {
            timer.cancel();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void releaseSound (){
        try {
            soundPlayer.stop();
            soundPlayer.release();
            // Nulling the field makes a second call fail on the null player and land in the catch,
            // instead of acting on a released player.
            soundPlayer = null;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Pads to two digits: 0 gives "00", 7 gives "07", and 12 or 123 come back unchanged.
     */
    public static String padNumber(int number) {
        if (number == 0) {
            return "00";
        } else if (number / 10 == 0) {
            return "0" + number;
        } else {
            return String.valueOf(number);
        }
    }

    // returns count distinct random numbers between min and max (both included)
    public final ArrayList<Integer> pickDistinctRandoms(int min, int max, int count) {
        ArrayList<Integer> used_number = new ArrayList<>();
        Random random = new Random();
        // count must not exceed range, or no new distinct value can be found and the loop never
        // ends. range must also be positive, since nextInt(0) throws.
        int range = (max - min) + 1;
        // The first number is added without a check, so a count of 0 or less still returns one
        // number.
        used_number.add(0,random.nextInt(range) + min);
        int i = 1;
        while (i < count) {
            used_number.add(i,random.nextInt(range) + min);
            for (int j = 0; j < i; j++) {
                if (used_number.get(i).equals(used_number.get(j))) {
                    // On a repeat the new value is dropped and i is stepped back, so the i++ below
                    // redraws the same slot. Any remaining inner passes only compare earlier
                    // values, which are already distinct.
                    used_number.remove(i);
                    i--;
                    j=0;
                }
            }
            i++;
        }
        // For min 0, max 11 and count 12 the result is a random ordering of 0 to 11.
        return used_number;
    }

    /**
     * For level 2 the entry count is under "Status_size2_", and entry 0 is under "Status2_0",
     * "StatusName2_0" and "StatusTime2_0". A missing key reads as 0 or as an empty name.
     */
    public final void loadScores(){
        // Clearing first keeps a repeated call from appending duplicate entries.
        scores.clear();
        String prefix = "Status"+level+"_";
        String namePrefix = "StatusName"+level+"_";
        String timePrefix = "StatusTime"+level+"_";
        int scoreCount = prefer.getInt("Status_size"+level+"_",  0);
        for (int i = 0; i < scoreCount; i++) {
            ItemData new_data = new ItemData();
            new_data.count = prefer.getInt(prefix+i,  0);
            new_data.label = prefer.getString(namePrefix+i,  "");
            new_data.time = prefer.getInt(timePrefix+i,  0);
            scores.add(new_data);
        }
    }

    /**
     * Sorts ascending by count, with equal counts ordered by ascending time. For example, counts
     * 5/3/3 with time 9/4/2 end as 3(2), 3(4), 5(9).
     */
    public final void sortScores() {
        // Each later entry that belongs before slot i is swapped into it, so after pass i that
        // slot holds the smallest remaining entry. The list is changed in place with about n²/2
        // comparisons.
        for (int i=0; i<scores.size()-1;i++) {
            for (int j=i+1; j<scores.size();j++) {
                if (scores.get(i).count >= scores.get(j).count) {
                    if (scores.get(i).count > scores.get(j).count) {
                        ItemData temp_number_data = scores.get(j);
                        scores.set(j, scores.get(i));
                        scores.set(i, temp_number_data);
                    } else if (scores.get(i).time > scores.get(j).time) {
                        ItemData temp_number_data = scores.get(j);
                        scores.set(j, scores.get(i));
                        scores.set(i, temp_number_data);
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setupUi();
        setLocale();
        setContentView(2131558447);
        EdgeToEdge.enable(this);

        View root = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(root,new SystemBarInsetsListener(24));

        memory_layout = findViewById(R.id.memory_main_linear);
        text_memory = findViewById(R.id.memory_status);
        LinearLayout adBanner_layout = findViewById(R.id.memory_adBanner_layout);

        // This local is not the previewImage field, which is left unset here.
        RoundRectCornerImageView temp_image;
        // loadScores reads prefer, so it cannot run before this assignment.
        prefer = PreferenceManager.getDefaultSharedPreferences(this);
        // level must be 1 to 4. Any other value leaves a 0x0 grid, and the position draw
        // below calls Random.nextInt(0), which throws.
        switch (level) {
            // 4x3 gives 12 cards and 6 pairs.
            case 1:
                rows_number=4;
                columns_number=3;
                text_memory.setText(getString(2131951935)+" : "+getString(2131951990));
                break;
            case 2:
                rows_number=5;
                columns_number=4;
                text_memory.setText(getString(2131951935)+" : "+getString(2131951991));
                break;
            case 3:
                rows_number=7;
                columns_number=6;
                text_memory.setText(getString(2131951935)+" : "+getString(2131951992));
                break;
            case 4:
                // 10x7 gives 70 cards and 35 pairs, within the 57 available picture numbers.
                rows_number=10;
                columns_number=7;
                text_memory.setText(getString(2131951935)+" : "+getString(2131951993));
                break;
        }

        for (int i = 0; i < rows_number; i++) {
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            row.setGravity(Gravity.CENTER);
            memory_layout.addView(row);
            for (int j = 0; j < columns_number; j++) {
                temp_image = new RoundRectCornerImageView(this,null,0);
                temp_image.cornerSize = 18;
                temp_image.refreshShape();
                temp_image.setAdjustViewBounds(true);
                temp_image.setRadius(35);
                // Zero width with weight 1 splits each row's width equally among its columns.
                LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParam.weight = 1;
                layoutParam.setMargins(2,2,2,2);
                temp_image.setLayoutParams(layoutParam);
                // Every card starts showing the same back image; which picture it holds is kept
                // only in its tag.
                temp_image.setImageResource(2131231187);
                // Each card gets its own handler, holding this activity and that card.
                temp_image.setOnClickListener(new SharedClickHandler(this,4,temp_image));
                row.addView(temp_image);
                selectImages.add(temp_image);
            }
        }

        // every picture number is put on two cards at shuffled positions
        tags_memory = pickDistinctRandoms(1, 57, rows_number * columns_number / 2);
        // A random ordering of all card indexes, used as the positions to tag.
        order_random = pickDistinctRandoms(0, (rows_number * columns_number) - 1, rows_number * columns_number);
        for (int i = 0; i < selectImages.size(); i++) {
            // Pass i puts picture tags_memory.get(i / 2) on card order_random.get(i). If the
            // ordering starts 5, 9, then passes 0 and 1 give the first picture to cards 5 and 9.
            selectImages.get(order_random.get(i)).setTag(tags_memory.get(i / 2));
        }
        // Called after the grid is complete.
        loadAds();

    }

}
