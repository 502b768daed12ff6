/*
 * Shows a three-column grid of ten tool labels. The labels come from string resources named
 * t_tools1 through t_tools10, and each is wrapped in a SelectionItem whose key is its 1-based
 * number. The list goes to a MultiTypeAdapter built with 2, and an ItemClickCallback built with 4
 * is attached. The header texts get the application font, and the title's dashes become line
 * breaks. A shared ScreenClickListener is wired to four header views before loadAds runs. Backing
 * out plays a fade and posts an ActionRunner one second later.
 */
package com.jalvotia.entertainment.kids_fruit;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;

import app.runner.ActionRunner;

import app.ui2.SystemBarInsetsListener;

import androidx.core.view.ViewCompat;

import helpers.RandomHelper;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import clicks.ScreenClickListener;

import app.ui2.BaseActivity;
import app.ui2.SelectionItem;
import app.ui2.MultiTypeAdapter;

import java.util.ArrayList;

public class ActivityAnimalTools extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    public TextView numberText;
    public RecyclerView toolsRecyclerView;
    public ImageView firstIcon;
    public TextView subtitleText;
    public MultiTypeAdapter toolsAdapter;
    public TextView titleText;
    public ImageView secondIcon;
    public final ArrayList toolItems = new ArrayList();

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupUi();
        setLocale();
        setContentView(R.layout.layout_animal_tools);
        EdgeToEdge.enable(this);

        final View rootView = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SystemBarInsetsListener(14));
        toolsRecyclerView = findViewById(R.id.vocabRecyclerView);
        titleText = findViewById(R.id.toolbarTitle);
        subtitleText = findViewById(R.id.versionText);
        numberText = findViewById(R.id.emailText);
        ImageView backIcon = findViewById(R.id.backIcon);
        secondIcon = findViewById(R.id.searchIcon);
        LinearLayout mainLayout = findViewById(R.id.mainLayout);

        for (int i = 0; i < 10; ++i) {
            // Resolves the resource by name at runtime: i = 0 looks up t_tools1. A missing name
            // makes getIdentifier return 0, and getString then throws.
            String toolName = getString(getResources().getIdentifier("t_tools" + (i + 1), "string", FruitApplication.packageName));
            SelectionItem toolItem = new SelectionItem();
            toolItem.label = toolName;
            // The key is the 1-based number as text, so the third tool gets "3", matching its
            // resource suffix.
            toolItem.key = String.valueOf(i + 1);
            toolItems.add(toolItem);
        }
        MultiTypeAdapter adapter = new MultiTypeAdapter(2);
        adapter.context = this;
        adapter.items = toolItems;
        toolsAdapter = adapter;
        // The list is fixed at ten items, so the RecyclerView can skip re-measuring itself when
        // item contents change.
        toolsRecyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        toolsRecyclerView.setLayoutManager(layoutManager);
        toolsRecyclerView.setAdapter(toolsAdapter);
        toolsAdapter.callback = new callbacks.ItemClickCallback(4);

        subtitleText.setTypeface(FruitApplication.lalehFont);
        numberText.setTypeface(FruitApplication.lalehFont);
        String toolsTitle = FruitApplication.appContext.getString(R.string.t_tools);
        titleText.setText(toolsTitle);
        // The text is read back from the view and set again with every dash turned into a newline,
        // so "A-B" shows as A above B.
        String toolTitle = titleText.getText().toString().replace("-","\n");
        titleText.setText(toolTitle);

        RandomHelper.randomBetween(1, 4);

        subtitleText = findViewById(R.id.versionText);
        numberText = findViewById(R.id.emailText);
        ImageView backIcon1 = findViewById(R.id.backIcon);
        firstIcon = findViewById(R.id.emailIcon);
        LinearLayout ratingLayout = findViewById(R.id.ratingLayout);
        ratingLayout.setVisibility(View.INVISIBLE);

        // One listener built with 1 and this activity serves the email icon, the number text, the
        // title and the search icon.
        ScreenClickListener clickListener = new ScreenClickListener(1, this);
        firstIcon.setOnClickListener(clickListener);
        numberText.setOnClickListener(clickListener);
        titleText.setOnClickListener(clickListener);
        secondIcon.setOnClickListener(clickListener);
        loadAds();
    }

    @Override
    public final void onBackPressed() {
        Animatoo.animateFade(this);
        Handler handler = new Handler();
        handler.postDelayed(new ActionRunner(this, this), 1000L);
        super.onBackPressed();
    }
}
