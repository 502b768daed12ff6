/*
 * Lists the items of one category in a three-column grid. The category name arrives as the
 * 'category' intent extra. loadItemsFromDb reads the matching rows of the local 'digi_tbl' table
 * into the ad arrays and ProductItem objects shown by CategoryAdapter. Tapping grid position i
 * opens ShowProduct with index i from those arrays. A second list, productList, is hidden whenever
 * extras are present, and its tap handler reads the product arrays from BaseActivity instead.
 */
package com.jalvotia.entertainment.kids_fruit.ghooghooli_shop;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotia.entertainment.kids_fruit.R;

import core.CategoryAdapter;
import core.ProductItem;

import java.io.File;
import java.util.ArrayList;

public class CategoryActivity extends BaseActivity {

    public RecyclerView adsList;
    public RecyclerView productList;

    public LinearLayoutManager layoutManager;
    public CategoryAdapter categoryAdapter;
    public ArrayList<ProductItem> productItems = new ArrayList<>();
    public ArrayList<ProductItem> extraItems = new ArrayList<>();

    /**
     * Same top-level cache deletion as CatGroupActivity, run on create and on every resume.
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

    /**
     * Counts rows matching lastCategory, then fetches each by its index within that same filter,
     * so the count and the index must use the same table and category. lastCategory has to be set
     * first, as onCreate does from the intent.
     */
    public void loadItemsFromDb() {

        Items_db_digi itemsDbDigi = new Items_db_digi();

        int count = dbHelper.getCountByCategory("digi_tbl", lastCategory);


        adNames = new String[count];
        adCategories = new String[count];
        adShortDescs = new String[count];
        adCompleteDescs = new String[count];
        adImages = new String[count];
        adTextPros = new String[count];
        adShopNames = new String[count];

        for (int i = 0; i < count; i++) {
            itemsDbDigi = dbHelper.getItemByCategory(i, "digi_tbl", lastCategory);

            adNames[i] = itemsDbDigi.name;
            adCategories[i] = itemsDbDigi.category;
            adShortDescs[i] = itemsDbDigi.shortDesc;
            adCompleteDescs[i] = itemsDbDigi.completeDesc;
            adImages[i] = itemsDbDigi.image;
            adTextPros[i] = itemsDbDigi.link;
            adShopNames[i] = itemsDbDigi.shopName;

            // images are stored joined by "&&&"; the first one is shown
            String adImagesStr = adImages[i];
            String[] parts = adImagesStr.split("&&&");
            String firstImage = parts[0];


            // Items are appended, so grid position i matches array index i only because
            // productItems starts empty when this runs from onCreate.
            productItems.add(new ProductItem(lastCategory, adNames[i], adShortDescs[i], adCompleteDescs[i],
                    adTextPros[i], firstImage, "", adShopNames[i]));

        }

        dbHelper.close();
        // Tells the adapter the whole list changed, so the grid redraws once after the bulk
        // append.
        categoryAdapter.notifyDataSetChanged();

        digiLoaded = true;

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

        setContentView(R.layout.shop_activity_category);
        // Forces right-to-left layout for the whole window, whatever the device locale.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        productList = findViewById(R.id.rcl_product);
        toolbar = findViewById(R.id.toolbar);
        navigationView = findViewById(R.id.navi_view);
        cartIcon = findViewById(R.id.btn_cart);
        titleText = findViewById(R.id.txt_title);
        backButton = findViewById(R.id.img_back);
        adsList = findViewById(R.id.rcl_digi_ads);

        setSupportActionBar(toolbar);
        navigationView.setNavigationItemSelectedListener(this);

        clearCache();

        loadUserPrefs();

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setStackFromEnd(false);
        categoryAdapter = new CategoryAdapter(this, productItems);
        adsList.setLayoutManager(layoutManager);
        // This second setLayoutManager call replaces the linear one, so the list lays out as a
        // three-column grid.
        adsList.setLayoutManager(new GridLayoutManager(this, 3));

        adsList.setAdapter(categoryAdapter);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Both extras default to an empty string when their keys are absent; an empty category
            // simply matches whatever rows have that value.
            source = bundle.getString("activity", "");
            lastCategory = bundle.getString("category", "");

            adsList.setVisibility(View.VISIBLE);
            productList.setVisibility(View.GONE);

            loadItemsFromDb();

        }


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });

        // Indexes the Base product arrays by tap position, so they must hold at least pos+1
        // entries before this list is tapped.
        productList.addOnItemTouchListener(new RecyclerItemClickListener(getBaseContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {

                Intent intent = new Intent(CategoryActivity.this, ShowProduct.class);

                intent.putExtra("name_pro", productNames[pos]);
                intent.putExtra("category", productCategories[pos]);
                intent.putExtra("short_desc", shortDescs[pos]);
                intent.putExtra("complete_desc", completeDescs[pos]);
                intent.putExtra("text_pro", textPros[pos]);
                intent.putExtra("old_price", oldPrices[pos]);
                intent.putExtra("new_price", newPrices[pos]);
                intent.putExtra("id_pro", productIds[pos]);
                intent.putExtra("image_pro", productImages[pos]);

                startActivity(intent);

            }
        }));


        // Sends the full '&&&'-joined image string rather than only the first image, and empty
        // strings for the price, id and count extras.
        adsList.addOnItemTouchListener(new RecyclerItemClickListener(getBaseContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {

                Intent intent = new Intent(CategoryActivity.this, ShowProduct.class);

                intent.putExtra("name_pro", adNames[pos]);
                intent.putExtra("category", adCategories[pos]);
                intent.putExtra("short_desc", adShortDescs[pos]);
                intent.putExtra("complete_desc", adCompleteDescs[pos]);
                intent.putExtra("text_pro", adTextPros[pos]);
                intent.putExtra("image_pro", adImages[pos]);
                intent.putExtra("old_price", "");
                intent.putExtra("new_price", "");
                intent.putExtra("id_pro", "");
                intent.putExtra("number_of_pro", "");

                startActivity(intent);

            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Like CatGroupActivity, this reloads preferences on every resume but does not reload the
        // grid.
        clearCache();
        loadUserPrefs();
    }

}
