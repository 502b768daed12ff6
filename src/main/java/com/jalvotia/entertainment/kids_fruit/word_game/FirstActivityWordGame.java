/*
 * Runs a word game grid with one cell per word in the inherited words list, each cell built from a
 * status string. The statuses persist in the "UserData" preferences as one slash-separated string
 * under "str_animals_name", alongside an "isnewgame" flag. onCreate fixes the window to fullscreen
 * portrait with the screen kept on, wires three views to one click listener, fills the word list
 * and sizes answerFlags to it, then loads a banner ad. onResume runs after onCreate and again on
 * each return, rebuilding the three-column grid either from fresh statuses or from the saved
 * string.
 */
package com.jalvotia.entertainment.kids_fruit.word_game;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.LrcSeekListener;

import com.jalvotia.entertainment.kids_fruit.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import clicks.ScreenClickListener;

import app.ui2.AdListenerAdapter;

import java.util.ArrayList;

import app.ui2.SystemBarInsetsListener;

import app.quiz.ItemTouchHandler;

import app.wordgame.FruitWordCatalog;
import app.wordgame.WordAdapter;
import app.wordgame.WordItem;

public class FirstActivityWordGame extends FruitWordCatalog {

    public static final int startIndex = 0;
    public TextView formText;
    public ImageView nextGameButton, checkButton;
    public SharedPreferences sharedPreferences;
    public LinearLayout footerLayout;
    public final ArrayList<WordItem> wordItems = new ArrayList<>();
    public String savedAnswerString = "";
    /**
     * Holds one status per word and is sized in onCreate; only the new-game path fills it.
     */
    public String[] answerFlags;
    public String[] savedAnswers;
    public AdView adView;
    public boolean newGame;
    public RecyclerView recyclerView;
    public WordAdapter wordAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which would otherwise throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_word_game);

        EdgeToEdge.enable(this);
        View content = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(content, new SystemBarInsetsListener(3));

        recyclerView = findViewById(R.id.recyclerView);  //the entire grid
        footerLayout = findViewById(R.id.llFooter);

        formText = findViewById(R.id.tvForm);

        nextGameButton = findViewById(R.id.ivNextGame);
        checkButton = findViewById(R.id.ivCheck);

        LinearLayout contentLayout = findViewById(R.id.llContent);

        // INVISIBLE hides the footer while keeping its space in the layout.
        footerLayout.setVisibility(View.INVISIBLE);

        ScreenClickListener clickListener =
                new ScreenClickListener(19 , this);

        nextGameButton.setOnClickListener(clickListener);
        formText.setOnClickListener(clickListener);
        checkButton.setOnClickListener(clickListener);

        populateWords();

        // populateWords must run first, since this length comes from super.words.
        answerFlags = new String[super.words.size()];

        recyclerView.addOnItemTouchListener(new ItemTouchHandler(this, new LrcSeekListener(6 , this), (byte) 0));

        adView = findViewById(R.id.admobBanner1);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        adView.setAdListener(new AdListenerAdapter(7));

    }

    @Override
    public final void onResume() {

        sharedPreferences = getSharedPreferences("UserData", MODE_PRIVATE);
        savedAnswerString = sharedPreferences.getString("str_animals_name", "");
        newGame = sharedPreferences.getBoolean("isnewgame", true);

        // A new game marks every word "0" except the first, which is marked "2"; with three words
        // the saved string becomes "2/0/0/". At least one word is needed, or answerFlags[0]
        // throws.
        if (newGame) {

            savedAnswerString = "";
            for (int i = 0; i < super.words.size(); i++)
                answerFlags[i] = "0";
            answerFlags[0] = "2";
            for (String str : answerFlags)
                savedAnswerString += str + "/";
            // Clearing the flag sends later resumes down the saved-string path.
            sharedPreferences.edit().putBoolean("isnewgame", false).apply();
            sharedPreferences.edit().putString("str_animals_name", savedAnswerString).apply();
            wordAdapter = new WordAdapter(wordItems);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setAdapter(wordAdapter);
            for (int i = 0; i < super.words.size(); i++)
                wordItems.add(new WordItem(answerFlags[i]));
            wordAdapter.notifyDataSetChanged();

        } else {

            // split drops trailing empty strings, so "2/0/0/" yields three entries.
            savedAnswers = savedAnswerString.split("/");
            // When there are more words than saved entries, the string is padded with one "0/" per
            // missing word. For example, five words against three saved entries appends "0/0/",
            // and the new split has five entries.
            if (super.words.size() > savedAnswers.length) {
                int end = super.words.size() - savedAnswers.length;
                int i = 0;
                while (i < end) {
                    savedAnswerString = savedAnswerString + "0/";
                    i++;
                }
                sharedPreferences.edit().putString("str_animals_name", savedAnswerString).apply();
                savedAnswers = savedAnswerString.split("/");
                Toast.makeText(this, super.words.size() + " word_list.size ", Toast.LENGTH_SHORT).show();
                Toast.makeText(this, savedAnswers.length + " user_answer_saved_list.length ", Toast.LENGTH_SHORT).show();
            }

            // Clearing first keeps repeated resumes from stacking items. Only the first
            // words.size() saved entries are used, and any extra entries are ignored.
            wordItems.clear();
            wordAdapter = new WordAdapter(wordItems);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setAdapter(wordAdapter);
            for (int i = 0; i < super.words.size(); i++)
                wordItems.add(
                        new WordItem(
                                savedAnswers[i]
                        )
                );
            wordAdapter.notifyDataSetChanged();

        }

        super.onResume();

    }

}
