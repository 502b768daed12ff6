/*
 * Shows a two-column grid of entries read from the data-store table named by the "tbl" intent
 * extra, with a header line naming stories or poems. onCreate runs setupUi and setLocale before
 * inflating the layout, then applies system bar insets to the content view. It wraps an
 * ItemAdapter over the table rows in a fade-in animation adapter and adds a touch handler for taps
 * on grid items. Ads load last.
 */
package com.jalvotia.entertainment.kids_fruit.story;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.LrcSeekListener;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.R;

import app.ui2.BaseActivity;
import app.ui2.ItemAdapter;

import java.util.ArrayList;

import app.ui2.SystemBarInsetsListener;

import app.quiz.ItemTouchHandler;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;

// رابط کاربری لیست داستان ها
public class ActivityListStory extends BaseActivity {

    public static final int startPosition = 0;
    public TextView textView;
    public RecyclerView recyclerView;
    public ArrayList itemList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setupUi();

        setLocale();

        setContentView(R.layout.item_story_list);

        EdgeToEdge.enable(this);
        View content = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(content, new SystemBarInsetsListener(0));

        recyclerView = findViewById(R.id.recycler_view);
        textView = findViewById(R.id.tvNoRecord);

        String tableName = getIntent().getStringExtra("tbl");

        // The null check is needed because switching on a null String throws NullPointerException;
        // any other table name leaves the layout's own text in place.
        if (tableName != null)
            switch (tableName) {
                case "tblStory":
                    textView.setText(getString(R.string.AvailableStories));
                    break;
                case "tblKidsPoem":
                    textView.setText(getString(R.string.AvailablePoems));
                    break;
            }

        // The same list is stored in the itemList field and handed to the adapter, so both refer
        // to one collection.
        ArrayList items = itemList = FruitApplication.dataStore.readTable(tableName);

        // The adapter gets this activity as its context and the rows as its items through public
        // fields set after construction.
        ItemAdapter myItemAdapter = new ItemAdapter(3);
        myItemAdapter.context = this;
        myItemAdapter.items = items;

        AlphaInAnimationAdapter adapter =
                new AlphaInAnimationAdapter(myItemAdapter);

        // Fixed size lets RecyclerView skip a full relayout of itself when the adapter contents
        // change.
        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new ItemTouchHandler(this, new LrcSeekListener(5, this), (byte) 0));

        loadAds();

    }
}
