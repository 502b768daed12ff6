/*
 * Base class shared by the shop activities. It holds widget references, parallel product and ad
 * arrays, paging counters and a copy of the stored user profile, which subclasses fill in and
 * read. loadUserPrefs is the place that opens the 'userdata' preferences, creates the shared
 * editor and copies the stored profile, cart and loading flags into fields. Subclasses therefore
 * call it in onCreate and onResume before reading those fields or writing through prefsEditor. The
 * class registers as the navigation-drawer listener but handles no selections itself.
 */
package com.jalvotia.entertainment.kids_fruit.ghooghooli_shop;

import android.content.SharedPreferences;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.smarteist.autoimageslider.SliderView;

import core.DbHelper;

public class BaseActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    // DEFINITION
    public DbHelper dbHelper = new DbHelper(this);

    public TabLayout tabLayout;
    public ViewPager viewPager;

    public SliderView sliderView;
    /**
     * Parallel arrays: the same index in each describes one product, and CategoryActivity's
     * productList tap handler reads them by list position.
     */
    public String[] productNames;
    public String[] productImages;
    public String[] productCategories;
    public String[] shortDescs;
    public String[] completeDescs;
    public String[] textPros;
    public int[] oldPrices;
    public int[] newPrices;
    public String[] productIds;

    public NavigationView navigationView;
    public boolean isLoading = true;

    public String userId;
    public String userName;
    public String lastName;
    public String phone;
    public String mobile;
    public String birthday;
    public String address;
    public String year;
    public String month;
    public String day;
    public String gender;
    public String noUserId;
    public String postalCode;
    public String province;
    public String city;
    public String cartNumber;
    public String email;
    public String completeAddress;
    public String orderDetails = "";
    public String payStatus;

    /**
     * Sent as the ItemsPage query parameter when CatGroupActivity requests categories.
     */
    public int pageIndex = 0;
    public int lastVisiblePosition;
    public int productPage = 0;
    public int totalCount;
    public int currentPosition;
    public boolean digiLoaded = false;

    /**
     * Read from 'get_digifroms' with a default of true; CatGroupActivity only builds its tabs when
     * this is false.
     */
    public boolean getDigiFroms = true;

    /**
     * Defaults to true, meaning categories are downloaded. CatGroupActivity sets it false, both in
     * memory and in preferences, after a download is fully parsed, so later launches read the
     * local table instead.
     */
    public boolean getDigiCategoryFroms = true;

    public String productIdsStr = "";

    public String numberOfProStr;
    public String favProStr;
    public String buyingProStr;
    public int postCost;

    /**
     * Mirrors the 'readhelp' preference that ActivityHelp writes when it closes.
     */
    public boolean readHelp = false;

    public ImageView cartIcon;
    public TextView completeDescText;
    public TextView titleText;
    public TextView headerText;
    public TextView descText;
    public TextView newPriceText;
    public TextView commentCountText;
    public TextView collapseText;
    public ImageView backButton;
    public TextView oldPriceText;
    public TextView ratingText;

    public String productCompleteDesc;
    public boolean isLoggedIn;
    public String productName;
    public String productId;
    public String productLink;
    public String productImagePaths;
    public String productCount;
    public String source;
    public String lastCategory;
    public String productShortDesc;

    public Toolbar toolbar;
    public DrawerLayout drawerLayout;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Filled by CategoryActivity.loadItemsFromDb for one category; index i of each array matches
     * grid position i.
     */
    public String[] adNames;
    public String[] adCategories;
    public String[] adImages;
    public String[] adShortDescs;
    public String[] adCompleteDescs;
    public String[] adTextPros;
    public String[] adShopNames;
    public String[] categoryNames;

    /**
     * Overwrites every listed field from storage on each call, discarding in-memory changes that
     * were not written through prefsEditor. Missing keys fall back to fixed defaults such as
     * 'notsaved', '0', an empty string, false, true or 0, so callers test against those values
     * rather than null.
     */
    public void loadUserPrefs() {

        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        // A single editor is kept and reused; every write made through it in this package ends
        // with apply().
        prefsEditor = prefs.edit();

        userId = prefs.getString("userid", "notsaved");
        userName = prefs.getString("name_user", "notsaved");
        lastName = prefs.getString("lastname_user", "0");
        phone = prefs.getString("phone_user", "notsaved");
        mobile = prefs.getString("mobile", "notsaved");
        birthday = prefs.getString("birthday", "notsaved");
        address = prefs.getString("address", "notsaved");
        year = prefs.getString("year", "notsaved");
        month = prefs.getString("month", "notsaved");
        day = prefs.getString("DAY", "notsaved");
        gender = prefs.getString("gender", "famale");
        noUserId = prefs.getString("id_nouser", "notsaved");
        postalCode = prefs.getString("kodeposti", "notsaved");
        province = prefs.getString("ostan", "تهران");
        city = prefs.getString("city", "تهران");
        cartNumber = prefs.getString("cartnumber","0");
        email = prefs.getString("email", "notsaved");
        completeAddress = prefs.getString("completeaddress", "notsaved");
        orderDetails = prefs.getString("orderdetails", "");
        payStatus = prefs.getString("paystatus", "پرداخت شده");
        isLoggedIn = prefs.getBoolean("login", false);
        readHelp = prefs.getBoolean("readhelp", false);
        getDigiFroms = prefs.getBoolean("get_digifroms", true);
        getDigiCategoryFroms = prefs.getBoolean("get_digi_category_froms", true);
        productIdsStr = prefs.getString("id_product_str", "");
        numberOfProStr = prefs.getString("numberof_pro_str", "");
        favProStr = prefs.getString("fav_pro_str", "");
        buyingProStr = prefs.getString("buying_pro_str", "");
        postCost = prefs.getInt("postcost", 0);

    }


    /**
     * Returning false tells NavigationView not to mark the tapped item as selected, so a subclass
     * registering this listener gets no menu behaviour unless it overrides this method.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }
}
