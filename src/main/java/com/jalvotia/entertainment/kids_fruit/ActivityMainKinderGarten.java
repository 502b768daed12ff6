/*
 * Shows a three-column grid of 57 items for the category held in the static category field, with a
 * title and ad-banner visibility chosen by that category, plus a search box in the toolbar.
 * onCreate builds the item list from numbered string resources, or from the hard-coded titles when
 * the category is "story". It then hands that list to a CategoryAdapter and wires three views to
 * one shared click listener. onCreateOptionsMenu opens the toolbar search view already expanded
 * and sends its query text to a KinderGartenSearchListener. category is read only during onCreate,
 * so callers must set it before the activity is created.
 */
package com.jalvotia.entertainment.kids_fruit;

import app.ui2.SystemBarInsetsListener;

import android.app.SearchManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import search.KinderGartenSearchListener;

import clicks.ScreenClickListener;

import app.ui2.BaseActivity;
import app.ui2.CategoryAdapter;
import app.ui2.TextTriple;

import helpers.RandomHelper;

import java.util.ArrayList;
import java.util.Objects;

public class ActivityMainKinderGarten extends BaseActivity {
    /**
     * Filled once in onCreate and then used as the adapter's item list. Being final, it gets its
     * value in the instance initializer at the end of the class, which runs before onCreate.
     */
    public final ArrayList<TextTriple> allItems;
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public CategoryAdapter itemAdapter;
    /**
     * Static, so one value is shared by every instance and kept for the life of the process. The
     * empty default matches no case, which leaves the layout's own title and uses the resource
     * names.
     */
    public static String category = "";
    public TextView title_text;
    public ImageView title_image;
    public TextView more_app;
    public LinearLayout adBanner_layout;

    @Override
    public final void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupUi();
        setLocale();
        setContentView(2131558446);
        EdgeToEdge.enable(this);

        View root = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(root,new SystemBarInsetsListener(23));
        toolbar         = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.garden_recycler_view);
        title_text = findViewById(R.id.main_title2) ;
        title_image = findViewById(R.id.main_title_image);
        more_app = findViewById(R.id.kindergarden_more_app);
        LinearLayout main_linear = findViewById(R.id.kindergarden_main_linear);
        adBanner_layout = findViewById(R.id.kindergarden_adBanner_layout) ;

        setSupportActionBar(toolbar);
        // requireNonNull throws at once if the toolbar did not become the action bar. The empty
        // title keeps the action bar from showing the activity label.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        // story titles, used instead of the Persian names in the "story" category
        items.add("خرگوش باهوش"); items.add("خرس کوچولو و زنبور عسل");
        items.add("گربه و روباه"); items.add("اتحاد کبوتران");
        items.add("گاو شکمو"); items.add("نهنگ غرغرو");
        items.add("تنبیه کلاغ خبرچین"); items.add("لک لک مهربون");
        items.add("آقا غوله و بزهای ناقلا"); items.add("آقا خروسه و شهربازی");
        items.add("جوجه عقاب"); items.add("فیل کوچولو");
        items.add("قورباغه و گاو نر"); items.add("بزغاله خجالتی");
        items.add("غاز تخم طلایی"); items.add("مرغ حنایی");
        items.add("کوالای قهرمان"); items.add("شیر دانا");
        items.add("میمون تنها"); items.add("پشه مغرور");
        items.add("موش موشی"); items.add("جغد دانا");
        items.add("تلاش پاندا"); items.add("سه بچه خوک");
        items.add("خرس شکمو"); items.add("مرغابی خاکستری");
        items.add("ببعی"); items.add("مار زنگی");
        items.add("ببر و مسافر"); items.add("بهترین دوستها");
        items.add("جیرجیرک و همسایه ها"); items.add("گرگ و بزغاله کوچولو");
        items.add("گورخر کوچولو"); items.add("کرگدن و خرمگس");
        items.add("شتر لنگ"); items.add("جیکو کوچولو");
        items.add("آرزوی زرافه کوچولو"); items.add("پرنده کوچولو در جنگل");
        items.add("روباه و سنجاب"); items.add("اسب سواری");
        items.add("سنجاب مهربون"); items.add("اردک مغرور");
        items.add("پلنگ ها"); items.add("هزارتا بچه گوزن");
        items.add("جوجه سیمرغ"); items.add("آرزوی بره کوچولو");
        items.add("الاغ حکیم"); items.add("شب شکلاتی");
        items.add("اسباب بازی ها"); items.add("گنجشک فراموش کار");
        items.add("هدهد و ننه گلابی"); items.add("جوجه کوچولوی زرد");
        items.add("کیه کیه درمیزنه"); items.add("مارمولک پرنده");
        items.add("پنگوئن های سرزمین برفی"); items.add("دم طاووس");
        items.add("آدرین و طوطی"); items.add("بلدرچین و برزگر");
        items.add("پرواز شاهین"); items.add("بلبل مغرور");
        items.add("قوقولی خان"); items.add("سگ مهربان در مزرعه");
        items.add("پنبه تنبله کجاست"); items.add("مسافرت");
        items.add("قرقاول خوش شانس"); items.add("شغال کوچولو کجایی");
        items.add("آهوی اسراف کار"); items.add("بچه کانگورو");
        items.add("پرستوی بداخلاق"); items.add("تمساح دهان گشاد");
        items.add("لاکپشت بدون لاک"); items.add("کفتار کوچولو و آقا تمساحه");
        items.add("راسوی مهربان"); items.add("لوری کوچولو");
        items.add("خفاش دیوانه");

        // Only the first 57 titles are read. For i = 0 the keys are t_persian1 and t_english1 and
        // the position is "1". getIdentifier returns 0 for a missing name and getString(0) then
        // throws, so all 57 pairs of strings must exist.
        for (int i = 0; i < 57; i++) {
            String persianName =  getString(getResources().getIdentifier("t_persian"+(i+1),"string", FruitApplication.packageName));
            String englishName = getString(getResources().getIdentifier("t_english"+(i+1),"string", FruitApplication.packageName));
            String position = String.valueOf(i+1);
            // In the story category the first text is the title at the same index, while the
            // English name and position still come from resources.
            if (category.equals("story")){
                allItems.add(new TextTriple((String) items.get(i),englishName,position));}
            else {
                allItems.add(new TextTriple(persianName,englishName,position));
            }
        }

        // The adapter's context and items are assigned as fields rather than passed to a
        // constructor, so both are set before the adapter is attached.
        itemAdapter = new CategoryAdapter();
        itemAdapter.context=this;
        itemAdapter.items=allItems;
        // The RecyclerView's own size does not change with its content, so adapter updates need no
        // relayout of the view itself.
        recyclerView.setHasFixedSize(true);
        // Three columns, so the 57 items fill 19 rows.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(itemAdapter);
        itemAdapter.callback=new SystemBarInsetsListener(2);
        Log.i("JEFADTURNINTERSTITAL",String.valueOf(RandomHelper.randomBetween(1,4)));
        // Hidden for every category except origami, whose case below makes it visible again.
        // INVISIBLE still keeps its space in the layout.
        adBanner_layout.setVisibility(View.INVISIBLE);

        // There is no default branch, so an unmatched category keeps whatever text the layout
        // gives title_text.
        switch (category) {
            case "creativity":
                title_text.setText(getResources().getString(2131951757));
                break;
            case "hand_print":
                title_text.setText(getResources().getString(2131951885));
                break;
            case "statue":
                title_text.setText(getResources().getString(2131952229));
                break;
            case "draw":
                title_text.setText(getResources().getString(2131952117));
                break;
            case "origami":
                title_text.setText(getResources().getString(2131952114));
                adBanner_layout.setVisibility(View.VISIBLE);
                break;
            case "story":
                title_text.setText(getResources().getString(2131952235));
                break;
        }

        // One listener instance serves the banner, the title image and the more-apps text.
        ScreenClickListener act = new ScreenClickListener(7,this);
        adBanner_layout.setOnClickListener(act);
        title_image.setOnClickListener(act);
        more_app.setOnClickListener(act);

        // Runs last, after the banner's visibility has been decided.
        loadAds();

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu){
        super.onCreateOptionsMenu(menu);
        // getActionView is cast to the AndroidX SearchView, so the inflated menu item must declare
        // that class as its action view.
        getMenuInflater().inflate(2131689474, menu);

        MenuItem searchItem = menu.findItem(R.id.main_searchItem);
        SearchView searchView =
                (SearchView) searchItem.getActionView();
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Uses the searchable configuration registered for this activity's component.
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        // Removes the default width cap so the field can span the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // Together with the next two calls, this opens the view expanded and not iconified, so the
        // text field shows without a tap.
        searchView.onActionViewExpanded();
        searchView.setFocusable(true);
        searchView.setIconified(false);
        EditText txtSearch =
                searchView.findViewById(R.id.search_src_text);
        txtSearch.setTextColor(Color.BLACK);
        txtSearch.setTypeface(FruitApplication.persianFont);
        txtSearch.setHint("جستجو ...");
        txtSearch.setHintTextColor(Color.parseColor("#afafaf"));
        txtSearch.setBackgroundColor(Color.TRANSPARENT);
        txtSearch.setGravity(Gravity.RIGHT);
        // Replaces the gravity set just above, keeping right alignment and adding vertical
        // centring.
        txtSearch.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        // Clears the edit frame's background too, so nothing is drawn behind the transparent text
        // field.
        searchView .findViewById(R.id.search_edit_frame)
                .setBackgroundColor(Color.TRANSPARENT);
        // Query text events go to a KinderGartenSearchListener built with 2 and this activity.
        searchView.setOnQueryTextListener(new KinderGartenSearchListener(2, this));


        // Returning true lets the menu be shown.
        return true;
    }

    {
        // Runs before the constructor body, as a final field without a direct initializer must be
        // assigned either here or in a constructor.
        allItems = new ArrayList<>();
    }

}
