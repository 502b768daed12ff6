/*
 * Shows the shop's product list as a two-column grid, filled from the local "digi_tbl" table and
 * refreshed from the server at most once per `serverCheckSeconds`. onCreate runs checkServerTime,
 * which can set the reload flag, and then calls either fetchItemsFromServer or loadItemsFromDb.
 * The fetch clears the table, stores each JSON row and then calls loadItemsFromDb. loadItemsFromDb
 * rebuilds `digiItems` and the parallel ad arrays that the click listener indexes by position. The
 * scroll listener requests the next page only while `digiLoaded` is true, and loadItemsFromDb sets
 * that flag again after each load.
 */
package com.jalvotia.entertainment.kids_fruit.ghooghooli_shop;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.jalvotia.entertainment.kids_fruit.R;

import core.ApiConfig;
import core.CategoryAdapter;
import core.ProductItem;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FirstActivity extends BaseActivity {

    /**
     * Refresh interval in seconds; checkServerTime multiplies it by 1000, so 3600 means a server
     * reload at most once an hour.
     */
    public static int serverCheckSeconds = 3600;


    public ArrayList categoryItems = new ArrayList();

    /**
     * Backing list handed to `itemAdapter` in onCreate; loadItemsFromDb clears and refills this
     * same instance, so notifyDataSetChanged is enough to redraw.
     */
    public ArrayList digiItems = new ArrayList();
    public ArrayList bestSellerItems = new ArrayList();


    public CategoryAdapter itemAdapter;


    public TextView loginText;

    public RecyclerView productRecycler, bestSellerRecycler, digiAdsRecycler;
    public LinearLayoutManager layoutManager;


    public SharedPreferences timePrefs;

    /**
     * The activity's layout direction is set to RTL in onCreate, so END resolves to the left edge
     * of the screen.
     */
    public void btnClick(View v) {


        drawerLayout.openDrawer(GravityCompat.END);
    }

    @Override
    public void onBackPressed() {

        // With the drawer open, the first back press only closes it; a second press falls through
        // to the default behavior.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intent intent;
        // Every item, including exit, reaches the closeDrawer call after the switch, and returning
        // true marks the selection as handled.
        switch (item.getItemId()) {

            case R.id.connect:

                intent = new Intent(FirstActivity.this, ActivityContactUsShop.class);
                startActivity(intent);

                break;

            case R.id.exit:
                finish();
                break;

            case R.id.category:

                intent = new Intent(FirstActivity.this, CatGroupActivity.class);
                // The "digi" mode extra tells CatGroupActivity which set of categories to show.
                intent.putExtra("mode", "digi");
                startActivity(intent);

                break;


        }
        drawerLayout.closeDrawer(GravityCompat.END);
        return true;
    }

    /**
     * Deletes only the files directly inside the app cache directory, and prints any exception
     * instead of passing it on.
     */
    public void clearCache() {
        try {
            File dir = getBaseContext().getCacheDir();
            File[] fileList = dir.listFiles();

            for (File file : fileList) {
                file.delete();


            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * productPage goes out as the ItemsPage query value. On error the rows already in the table are
     * shown, and "get_digifroms" stays set so the next onCreate fetches again.
     */
    public void fetchItemsFromServer() {



        // The request is asynchronous, so onCreate returns before either callback runs; both
        // callbacks finish by calling loadItemsFromDb.
        AndroidNetworking.get(ApiConfig.baseUrl + ApiConfig.itemsEndpoint)
                .addQueryParameter("ItemsPage", String.valueOf(productPage))
                .setTag("get_last_product")
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onError(ANError anError) {
                        String errorMessage = anError.getMessage();
                        loadItemsFromDb();

                    }

                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            int len = response.length();

                            // The table is emptied before the rows are inserted, so afterward it
                            // holds only the page that was just received.
                            dbHelper.clearTable("digi_tbl");

                            for (int i = 0; i < response.length(); i++) {
                                JSONObject obj = response.getJSONObject(i);
                                String pro_name = obj.getString("name");
                                String pro_category = obj.getString("category");
                                String pro_short_des = obj.getString("short_desc");
                                String pro_complete_des = obj.getString("complete_desc");
                                String pro_link = obj.getString("link");

                                String pro_id = obj.getString("id_product");
                                String pro_images = obj.getString("image");
                                String shop_name = obj.getString("shop_name");

                                Items_db_digi item = new Items_db_digi();
                                // "id" and "set_show" arrive as strings and are parsed to ints;
                                // the other fields are stored as given.
                                item.id = Integer.parseInt(obj.getString("id"));
                                item.category = pro_category;
                                item.name = pro_name;
                                item.shortDesc = pro_short_des;
                                item.completeDesc = pro_complete_des;
                                item.link = pro_link;
                                item.image = pro_images;
                                item.shopName = shop_name;


                                int set_show = Integer.parseInt(obj.getString("set_show"));

                                item.setShow = set_show;

                                dbHelper.insertItem(item, "digi_tbl");


                            }


                            digiAdsRecycler.setVisibility(View.VISIBLE);

                            findViewById(R.id.prgbar).setVisibility(View.GONE);


                            // Clearing the flag in memory and in preferences means later launches
                            // read from the table until checkServerTime sets it again.
                            getDigiFroms = false;
                            prefsEditor.putBoolean("get_digifroms", getDigiFroms).apply();




                            loadItemsFromDb();


                        } catch (JSONException e) {
                            e.printStackTrace();
                            loadItemsFromDb();
                        }
                    }
                });
    }




    public final void loadItemsFromDb() {

        Items_db_digi row = new Items_db_digi();

        // Counts rows matching condition "1", and reads the same rows with the same condition by
        // index in the loop, so each array slot i pairs with the i-th item added to digiItems.
        int rowCount = dbHelper.getCount("digi_tbl", "1");
        digiItems.clear();



        // The arrays are replaced on every load and sized to the row count; the item click
        // listener reads them by adapter position.
        adNames = new String[rowCount];
        adCategories = new String[rowCount];
        adShortDescs = new String[rowCount];
        adCompleteDescs = new String[rowCount];
        adImages = new String[rowCount];
        adTextPros = new String[rowCount];
        adShopNames = new String[rowCount];


        String images[];
        for (int i = 0; i < rowCount; i++) {


            row = dbHelper.getItem(i, "digi_tbl", "1");

            adNames[i] = row.name;
            adCategories[i] = row.category;
            adShortDescs[i] = row.shortDesc;
            adCompleteDescs[i] = row.completeDesc;
            adImages[i] = row.image;
            adTextPros[i] = row.link;
            // adShopNames holds the shop name, which becomes the last ProductItem argument.
            adShopNames[i] = row.shopName;


            // only the first image is shown in the list
            images = adImages[i].split("&&&");


            // The category argument is the shared `lastCategory`, not the row's own category; the
            // empty seventh argument is left blank for these ads.
            digiItems.add(new ProductItem(lastCategory, adNames[i], adShortDescs[i], adCompleteDescs[i], adTextPros[i], images[0], "", adShopNames[i]));

        }

        // The helper is closed once all rows have been read.
        dbHelper.close();

        findViewById(R.id.prgbar).setVisibility(View.GONE);

        itemAdapter.notifyDataSetChanged();

        // Setting this flag again allows the scroll listener to request the next page.
        digiLoaded = true;

    }

    public final void checkServerTime() {

        timePrefs = getSharedPreferences("TIME_FOR_CHECK_SERVER", MODE_PRIVATE);
        // A missing "WHEN" reads as 0, so on first run the elapsed time equals the current epoch
        // milliseconds and always exceeds the interval.
        long when = timePrefs.getLong("WHEN", 0);


        long now = System.currentTimeMillis();


        final String delay = "Time Remaining shop: " + (now - when) / 1000;


        // Example: when=1,000,000 and now=4,700,000 give 3,700,000 ms, which is more than
        // 3,600,000, so the reload flags are set and now becomes the new WHEN.
        long delayTime = (now - when);



        // once the check interval has passed, mark the shop data for a reload from the server
        if (delayTime > (serverCheckSeconds) * 1000) {

            getDigiFroms = true;
            prefsEditor.putBoolean("get_digifroms", true).apply();
            // Also flags the category data, so the category screen reloads from the server as
            // well.
            prefsEditor.putBoolean("get_digi_category_froms", true).apply();

            saveServerTime(now);

        }


    }


    /**
     * commit writes synchronously, so the new timestamp is stored before checkServerTime returns.
     */
    public final void saveServerTime(long now) {


        timePrefs = getSharedPreferences("TIME_FOR_CHECK_SERVER", MODE_PRIVATE);
        SharedPreferences.Editor editor = timePrefs.edit();

        editor.putLong("WHEN", now);

        editor.commit();

    }


    @Override
    public void onResume() {
        super.onResume();

        // The cache is emptied and preferences are reread every time the activity comes back to
        // the foreground, not only on creation.
        clearCache();

        loadUserPrefs();


    }



    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, or Android throws when the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.shop_activity_first);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);


        productRecycler = findViewById(R.id.rcl_product);
        bestSellerRecycler = findViewById(R.id.rcl_bestseller_product);
        digiAdsRecycler = findViewById(R.id.rcl_digi_ads);

        toolbar = findViewById(R.id.toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.navi_view);
        cartIcon = findViewById(R.id.btn_cart);


        setSupportActionBar(toolbar);
        navigationView.setNavigationItemSelectedListener(this);


        loginText = navigationView.getHeaderView(0).findViewById(R.id.txt_login);
        loginText.setVisibility(View.VISIBLE);


        clearCache();

        loadUserPrefs();


        // The adapter must be created before the fetch or load below, because loadItemsFromDb
        // calls notifyDataSetChanged on it.
        itemAdapter = new CategoryAdapter(this, digiItems);


        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
        layoutManager.setStackFromEnd(true);


        digiAdsRecycler.setLayoutManager(layoutManager);
        // After this line `layoutManager` refers to the two-column grid, and the scroll listener
        // queries this instance.
        digiAdsRecycler.setLayoutManager(layoutManager = new GridLayoutManager(this, 2));
        digiAdsRecycler.setAdapter(itemAdapter);

        // Runs after loadUserPrefs so that an expired interval can override the flag and force a
        // server fetch.
        checkServerTime();

        if (getDigiFroms == true) {

            fetchItemsFromServer();

        } else {

            loadItemsFromDb();
        }



        digiAdsRecycler.addOnItemTouchListener(

                new RecyclerItemClickListener(getBaseContext(), new RecyclerItemClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {


                        // An empty "id_pro" makes ShowProduct treat the item as an external link
                        // and hide its cart-only views, and an empty count keeps its buy button
                        // visible.
                        Intent intent = new Intent(FirstActivity.this, ShowProduct.class);
                        intent.putExtra("name_pro", adNames[position]);
                        intent.putExtra("category", adCategories[position]);
                        intent.putExtra("short_desc", adShortDescs[position]);
                        intent.putExtra("complete_desc", adCompleteDescs[position]);
                        intent.putExtra("text_pro", adTextPros[position]);
                        intent.putExtra("image_pro", adImages[position]);
                        intent.putExtra("old_price", "");
                        intent.putExtra("new_price", "");
                        intent.putExtra("id_pro", "");
                        intent.putExtra("number_of_pro", "");

                        startActivity(intent);


                    }

                })

        );


        digiAdsRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {


                // Read only when the scroll state changes, not on every scroll step.
                int lastItem = layoutManager.findLastVisibleItemPosition();



                // move to the next page when the last visible position drops below the previous one
                if (digiLoaded) {
                    // lastVisiblePosition holds the previous last visible position. For example, going
                    // from 9 to 5 advances productPage by one.
                    if (lastItem < lastVisiblePosition) {

                        digiLoaded = false;

                        productPage += 1;
                        fetchItemsFromServer();


                    }
                    // Updated only while digiLoaded is true, so positions seen during a pending
                    // fetch do not count toward the comparison.
                    lastVisiblePosition = lastItem;
                }

            }
        });

    }


}
