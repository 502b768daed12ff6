/*
 * Shows the story menu as two cards, each handled by a StoryListClickListener built with a
 * different number: card2 with 0 and card1 with 1. onCreate calls FruitApplication.reloadDataStore
 * before either card can be tapped, then forces left-to-right layout and loads ads.
 */
package com.jalvotia.entertainment.kids_fruit.story;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.R;

import app.ui2.BaseActivity;

import app.ui2.SystemBarInsetsListener;
import app.fruit.StoryListClickListener;

public class ActivityStory extends BaseActivity {
    
    public static final int initialValue = 0;
    public CardView card1;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setupUi();

        setLocale();

        setContentView(R.layout.fragment_story_main);

        EdgeToEdge.enable(this);
        View content = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(content, new SystemBarInsetsListener(1));
        
        TextView headerText = findViewById(R.id.tvHeader);
        LinearLayout contentLayout = findViewById(R.id.llContent);

        TextView titleText = findViewById(R.id.tvHeader);
        ImageView headerImage = findViewById(R.id.ivHeader);
        LinearLayout headerLayout = findViewById(R.id.llHeader);
        LinearLayout bottomLayout = findViewById(R.id.llBottom);

        card1 = findViewById(R.id.card1);

        CardView card2 = findViewById(R.id.card2);
        // The second argument tells the two listeners apart; initialValue is 0.
        card2.setOnClickListener(new StoryListClickListener(this, initialValue));

        card1.setOnClickListener(new StoryListClickListener(this, 1));

        FruitApplication.reloadDataStore();

        // This is set after setLocale, so the layout stays left-to-right whatever direction the
        // chosen locale would give.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        loadAds();

    }
    
}
