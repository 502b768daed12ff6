/*
 * Builds one tab per category group. onCreate either downloads the category list from the server
 * into the local 'category_tbl' table or, once a download has succeeded, reads that table
 * directly. Every route (success, network error or parse error) ends in showCategoriesFromDb,
 * which adds a CategoryFragment per row to the pager adapter and binds it to the ViewPager and
 * TabLayout. Nothing is built unless the activity was started with extras and the stored
 * 'get_digifroms' flag is already false.
 */
package com.jalvotia.entertainment.kids_fruit.ghooghooli_shop;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.jalvotia.entertainment.kids_fruit.R;

import core.ApiConfig;
import core.CategoryPagerAdapter;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CatGroupActivity extends BaseActivity {
    public RecyclerView productList;

    public CategoryPagerAdapter pagerAdapter;

    /**
     * Static entry point used from inside the anonymous network listener, which passes the outer
     * activity explicitly.
     */
    public static void showCategories(CatGroupActivity catGroupActivity) {

        catGroupActivity.showCategoriesFromDb();

    }


    /**
     * Deletes only top-level cache files; a non-empty subdirectory fails to delete. If listFiles
     * returns null, the loop's exception is caught and printed.
     */
    public void clearCache() {
        try {
            File dir = getBaseContext().getCacheDir();
            File[] files = dir.listFiles();
            for (File file : files) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void fetchCategories() {

        String url_digi_category = ApiConfig.baseUrl + ApiConfig.categoryPath;
        AndroidNetworking.get(url_digi_category)
                .addQueryParameter("ItemsPage", String.valueOf(pageIndex))
                .setTag("get_category")
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    // On a network error, the tabs are built from whatever the table already
                    // holds: the last successful download, or nothing on a first run.
                    @Override
                    public void onError(ANError anError) {
                        anError.getMessage();
                        showCategories(CatGroupActivity.this);
                    }

                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        try {
                            // The number of categories in this response.
                            int pageSize = jsonArray.length();
                            // These arrays are sized from the response length; a zero-length
                            // response empties the table and yields no tabs.
                            final String[] categoryName = new String[pageSize];
                            final String[] subCategory = new String[pageSize];
                            final String[] pictureUrl = new String[pageSize];

                            // The table is emptied before inserting. If an object fails to parse
                            // partway through, the table keeps only the rows inserted before it,
                            // and because the flag below is skipped, the next launch downloads
                            // again.
                            dbHelper.clearTable("category_tbl");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                categoryName[i] = jsonObject.getString("cat_group");
                                subCategory[i] = jsonObject.getString("category");
                                pictureUrl[i] = jsonObject.getString("image");

                                Items_db_digi itemsDb = new Items_db_digi();
                                // setting database insertion process
                                itemsDb.id = Integer.parseInt(jsonObject.getString("id"));
                                itemsDb.catGroup = categoryName[i];
                                itemsDb.category = subCategory[i];
                                itemsDb.categoryImage = pictureUrl[i];

                                dbHelper.insertItem(itemsDb, "category_tbl");
                            }

                            // Reached only after every row has been inserted, so a partial
                            // download never turns off future downloads.
                            getDigiCategoryFroms = false;
                            prefsEditor.putBoolean("get_digi_category_froms", false).apply();

                            showCategories(CatGroupActivity.this);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showCategories(CatGroupActivity.this);
                        }
                    }


                });
    }

    /**
     * Reads rows 0 to count-1 by position and appends one fragment per row to pagerAdapter, which
     * onCreate creates once. For example, three rows give three tabs titled with each row's
     * catGroup.
     */
    public final void showCategoriesFromDb() {

        Items_db_digi itemsDbDigi = new Items_db_digi();
        int count = dbHelper.getCount("category_tbl");

        categoryNames = new String[count];

        for (int i = 0; i < count; i++) {
            itemsDbDigi = dbHelper.getItem("category_tbl", i);

            categoryNames[i] = itemsDbDigi.catGroup;

            pagerAdapter.addFragment(new CategoryFragment(itemsDbDigi.catGroup), itemsDbDigi.catGroup);
            // This is a static field on CategoryFragment, so the value is shared by every tab
            // rather than set per fragment.
            CategoryFragment.source = "digi";
        }
        // The helper is closed once all rows have been read, before the views are bound.
        dbHelper.close();
        // The adapter is set before setupWithViewPager so the TabLayout can take its tab titles
        // from the adapter's page titles.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.shop_activity_cat_group);

        productList = findViewById(R.id.rcl_product);
        toolbar = findViewById(R.id.toolbar);
        cartIcon = findViewById(R.id.btn_cart);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);


        setSupportActionBar(toolbar);
        // Clears the cache before the preferences are loaded and any category loading starts.
        clearCache();

        loadUserPrefs();

        pagerAdapter = new CategoryPagerAdapter(getSupportFragmentManager());

        // getDigiFroms has just been refreshed from storage by loadUserPrefs, so this check uses
        // the stored value.
        if (getIntent().getExtras() != null && getDigiFroms == false) {

            if (getDigiCategoryFroms) {
                fetchCategories();
            } else {
                showCategoriesFromDb();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the preference fields each time the activity returns to the front, so flags
        // written by other screens are seen; the tabs are not rebuilt here.
        clearCache();
        loadUserPrefs();
    }

}
