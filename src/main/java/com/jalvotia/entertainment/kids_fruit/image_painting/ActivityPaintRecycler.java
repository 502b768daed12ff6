/*
 * Builds a three-column grid of 57 numbered entries, each pairing a Persian and an English string
 * resource, and loads a banner ad under it. onCreate does all the work in order: it sets up the
 * window, fills the items list, hands that list and this activity to the adapter, attaches the
 * grid, wires the title and footer clicks and requests the ad.
 */
package com.jalvotia.entertainment.kids_fruit.image_painting;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotia.entertainment.kids_fruit.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import clicks.ScreenClickListener;

import app.ui2.AdListenerAdapter;
import app.ui2.ContentInfo;
import app.ui2.ItemAdapter;

import app.ui2.SystemBarInsetsListener;

import java.util.ArrayList;

public class ActivityPaintRecycler extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ItemAdapter adapter;
    public TextView titleView;
    public AdView adView;
    public LinearLayout footerLayout;

    /**
     * Filled once in onCreate and then given to the adapter by reference, so it must be complete
     * before the adapter is attached.
     */
    public final ArrayList<ContentInfo> items = new ArrayList<ContentInfo>();
    public static final int defaultIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.item);
        EdgeToEdge.enable(this);

        View rootView = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SystemBarInsetsListener(14));

        titleView = findViewById(R.id.lbl_main_title);
        Toolbar toolbar = findViewById(R.id.toolbar_top);
        recyclerView = findViewById(R.id.recycler_view);
        footerLayout = findViewById(R.id.footer_label_layout);
        LinearLayout layout = findViewById(R.id.kk_content_layout);

        // Resource names use i + 1, so they run from "t_persian1" to "t_persian57"; for i = 0 the
        // entry gets "t_persian1", "t_english1" and imagePath "1".
        for (int i = defaultIndex; i < 57; i++) {
            // getIdentifier returns 0 when a name is missing, and getString(0) then throws
            // Resources.NotFoundException, so all 57 pairs of strings must exist.
            String persianName = getString(getResources().getIdentifier("t_persian" + (i + 1), "string", getPackageName()));
            String englishName = getString(getResources().getIdentifier("t_english" + (i + 1), "string", getPackageName()));
            String number = String.valueOf(i + 1);

            ContentInfo info = new ContentInfo();
            info.label = persianName;
            info.text = englishName;
            // imagePath holds only the 1-based number as text, not a file path.
            info.imagePath = number;
            items.add(info);
        }

        adapter = new ItemAdapter(defaultIndex);
        // The adapter's context and items fields are set directly after construction and before
        // setAdapter, so the grid never binds an empty adapter.
        adapter.context = this;
        adapter.items = items;
        recyclerView.setHasFixedSize(true);
        // With 3 columns, the 57 entries fill exactly 19 rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // A single listener instance serves both the title and the footer.
        ScreenClickListener listener = new ScreenClickListener(15, this);
        titleView.setOnClickListener(listener);
        footerLayout.setOnClickListener(listener);

        //ads
        adView = findViewById(R.id.banner_ad);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListenerAdapter(5));
    }
}
