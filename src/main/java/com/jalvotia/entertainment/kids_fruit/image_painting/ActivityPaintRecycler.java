package com.jalvotia.entertainment.kids_fruit.image_painting;

import compat.ViewInsetsHelper;
import compat.ViewTagStore;

import ads.AdRequestWrapper;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.m_2;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import builder.AdRequestBuilder;

import com.jalvotia.entertainment.kids_fruit.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.z1_2;
import com.google.android.material.datepicker.o_2;

import app.ui2.ActionDispatcher;
import app.ui2.ContentInfo;
import app.ui2.ItemAdapter;
import app.ui2.ScheduledTask;

import base.ActivityHolder;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Grid screen listing the numbered pictures; each cell is built from a pair of string resources
 * and a 1-based number.
 */
public class ActivityPaintRecycler extends ActivityHolder {

    public RecyclerView recyclerView;
    public ItemAdapter adapter;
    public TextView titleView;
    public AdView adView;
    public LinearLayout footerLayout;

    public final ArrayList<ContentInfo> items = new ArrayList<ContentInfo>();
    public static final int defaultIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, or the window rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.item);
        int edgeToEdgeFlag = m_2.a;
        m_2.b(this);

        View rootView = findViewById(android.R.id.content);
        WeakHashMap viewMap = ViewTagStore.viewMap;
        ViewInsetsHelper.setWindowInsetsListener(rootView, new ActionDispatcher(14));

        titleView = (TextView) findViewById(R.id.lbl_main_title);
        Toolbar toolbar = findViewById(R.id.toolbar_top);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        footerLayout = (LinearLayout) findViewById(R.id.footer_label_layout);
        LinearLayout layout = (LinearLayout) findViewById(R.id.kk_content_layout);

        // Builds exactly 57 entries, so strings t_persian1..t_persian57 and their English
        // counterparts must all exist; a missing name gives id 0 and getString throws.
        for (int i = defaultIndex; i < 57; i++) {
            String name = getString(getResources().getIdentifier("t_persian" + (i + 1), "string", getPackageName()));
            String question_text = getString(getResources().getIdentifier(z1_2.g(i + 1, "t_english"), "string", getPackageName()));
            String number = String.valueOf(i + 1);

            ContentInfo kg = new ContentInfo();
            kg.label = name;
            kg.text = question_text;
            // Holds the 1-based picture number as text, e.g. i = 0 gives "1".
            kg.imagePath = number;
            items.add(kg);
        }

        adapter = new ItemAdapter(defaultIndex);
        adapter.context = this;
        // The adapter shares this list, which is already filled, so no change notification is
        // needed before setAdapter.
        adapter.items = items;
        recyclerView.setHasFixedSize(true);
        // Three columns: the 57 entries make 19 full rows.
        GridLayoutManager layoutManager = new GridLayoutManager(3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The title and the footer share one listener.
        o_2 listener = new o_2(15, this);
        titleView.setOnClickListener(listener);
        footerLayout.setOnClickListener(listener);

        //ads
        adView = findViewById(R.id.banner_ad);
        AdRequestBuilder builder = new AdRequestBuilder(23);
        AdRequestWrapper adRequest = new AdRequestWrapper(builder);
        adView.a(adRequest);

        adView.setAdListener(new ScheduledTask(5));
    }
}
