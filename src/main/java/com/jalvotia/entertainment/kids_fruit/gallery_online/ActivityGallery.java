/*
 * Shows a gallery of the inherited imageUrls list twice: as pages in a ViewPager and as a
 * horizontal thumbnail strip in a RecyclerView. onCreate fills the list, hands the same list to an
 * ItemAdapter for the strip, attaches a touch handler to the strip, and gives the pager a
 * page-change listener and a GalleryPagerAdapter that both receive this activity. currentPage is
 * the shared position that btnClick steps and pushes to the pager. onBackPressed releases the
 * inherited player before the default back handling.
 */
package com.jalvotia.entertainment.kids_fruit.gallery_online;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalvotia.entertainment.kids_fruit.R;

import app.ui2.BaseActivity;
import app.ui2.SystemBarInsetsListener;
import app.ui2.ItemAdapter;

import app.quiz.ItemTouchHandler;

import java.util.ArrayList;

import callbacks.LrcSeekListener;

import gallery.GalleryPageChangeListener;
import gallery.GalleryPagerAdapter;

public class ActivityGallery extends BaseActivity {

	public static final int DEFAULT_PAGE = 0;

    /**
     * Pages through imageUrls by index, so its valid positions match the range btnClick wraps
     * within.
     */
    public ViewPager viewPager;

	/**
	 * Starts at 0, which is DEFAULT_PAGE's value, and changes only through btnClick here.
	 */
	public int currentPage = 0;

	@SuppressLint("NonConstantResourceId")
	public void btnClick(View view) {
		// Only btn_prev and btn_next move the page. Any other view re-applies the current page
		// unchanged. The checks below keep currentPage among the pages of imageUrls: prev from
		// the first gives the last, and next from the last gives the first.
		switch (view.getId()) {

            case R.id.btn_prev:
                currentPage--;
                break;
            case R.id.btn_next:
                currentPage++;
                break;
		}		
		
		// Wrap around at both ends of the page range
		if (currentPage < 0) {currentPage = imageUrls.size() - 1;}
		// For example, with five pages, next from page 4 gives 5, and 5 > 4 resets it to 0.
		if (currentPage > imageUrls.size() - 1) {currentPage = 0;}
		
		// Set item Viewpager
		viewPager.setCurrentItem(currentPage);
	}
    public ItemAdapter thumbnailAdapter;

    public RecyclerView recyclerView;

	@Override
	public final void onBackPressed() {
		try {

			// Clearing the field after release means a second back press skips the release instead
			// of releasing the same player again.
			if (player != null) {
				player.release();
				player = null;
			}

		} catch (Exception e) {
			e.getStackTrace();
		}

		// Runs after the release, so the player is already freed when the default back handling
		// proceeds.
		super.onBackPressed();
	}

	@Override
	public final void onCreate(Bundle ss) {
		super.onCreate(ss);
		setupUi();
		setLocale();
		setContentView(R.layout.activity_gallery);
        EdgeToEdge.enable(this);

        View content = findViewById(android.R.id.content);
        SystemBarInsetsListener insetsListener = new SystemBarInsetsListener(11);
        ViewCompat.setOnApplyWindowInsetsListener(content, insetsListener);
        RelativeLayout adslayout = findViewById(R.id.layout_ads);
		viewPager = findViewById(R.id.viewpager);
        recyclerView = findViewById(R.id.recycler);

        // This must run before imageUrls is read below. The adapter then holds that same list
        // object rather than a copy, because only the reference is assigned.
        loadImageUrls();
        ArrayList models = this.imageUrls;
        ItemAdapter itemAdapter = new ItemAdapter(2);
        itemAdapter.items = new ArrayList();
        itemAdapter.context = this;
        itemAdapter.items = models;
        this.thumbnailAdapter = itemAdapter;
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.recyclerView.setAdapter(this.thumbnailAdapter);
        this.recyclerView.addOnItemTouchListener(new ItemTouchHandler(getBaseContext(), new LrcSeekListener(0, this)));

		// The listener and adapter both receive this activity, giving them access to its public
		// fields such as currentPage.
		viewPager.addOnPageChangeListener(new GalleryPageChangeListener(this));
		viewPager.setAdapter(new GalleryPagerAdapter(this));
	}

}
