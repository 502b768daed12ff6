/*
 * Shows the details of one product from Intent extras: name, descriptions, prices and an image
 * slider built from a path string joined with "&&&". Items without an id are external links, so
 * the comments, favorite, price and comment-card views are hidden and the button opens the link.
 * btnClick either opens `productLink` with ACTION_VIEW or goes back. Preferences are loaded before
 * the extras are read, because the favorite icon is chosen by looking up `productId` in
 * `favProStr`.
 */
package com.jalvotia.entertainment.kids_fruit.ghooghooli_shop;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.jalvotia.entertainment.kids_fruit.R;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

import shop.ImageSliderAdapter;

import java.util.Locale;

public class ShowProduct extends BaseActivity {

    public Button commentsButton, specificationButton, addToCartButton;


    public CardView commentCard;
    public ImageView favoriteImage;
    public int maxWidth = 100;
    public int thumbSize = 70;
    public int smallMargin = 30;
    public int largeTextSize = 48;
    public int smallTextSize = 23;
    public int padding = 50;
    public int oldPriceValue, newPriceValue;



    @Override
    public void onResume() {

        // Rereads preferences before super.onResume each time the screen returns.
        loadUserPrefs();

        super.onResume();
    }

    public void btnClick(View v) {

        int viewId = v.getId();

        switch (viewId) {
            case R.id.btn_addToCard:

                // The add-to-cart button opens the "text_pro" link stored in productLink with
                // ACTION_VIEW.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(productLink)));



                break;


            case R.id.img_back:

                // The back arrow goes through onBackPressed, so it behaves exactly like the system
                // back key.
                onBackPressed();

                break;


        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_show_product);

        sliderView = findViewById(R.id.imageSlider);
        headerText = findViewById(R.id.txt_product_name);
        oldPriceText = findViewById(R.id.txt_old_price);
        newPriceText = findViewById(R.id.txt_new_price);
        descText = findViewById(R.id.txt_short_description);
        commentsButton = findViewById(R.id.btn_comments);
        specificationButton = findViewById(R.id.btn_specification);
        addToCartButton = findViewById(R.id.btn_addToCard);
        completeDescText = findViewById(R.id.txt_description);
        collapseText = findViewById(R.id.txt_collaps);
        commentCountText = findViewById(R.id.txt_total_comment);
        ratingText = findViewById(R.id.txt_rating);
        favoriteImage = findViewById(R.id.img_favorite);
        commentCard = findViewById(R.id.card_comment);


        sliderView.setIndicatorAnimation(IndicatorAnimationType.SLIDE);
        sliderView.setIndicatorSelectedColor(Color.RED);
        sliderView.setIndicatorUnselectedColor(Color.BLACK);
        // Auto-cycling is turned off, so images change only when the user swipes.
        sliderView.setAutoCycle(false);


        loadUserPrefs();


        // Without extras no field is set here, and the favorite check below uses whatever
        // productId already holds.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            productName = extras.getString("name_pro", "");
            lastCategory = extras.getString("category", "");
            productShortDesc = extras.getString("short_desc", "");
            productCompleteDesc = extras.getString("complete_desc", "");

            productLink = extras.getString("text_pro", "");
            productId = extras.getString("id_pro", "");
            productImagePaths = extras.getString("image_pro", "");

            // The prices are read as ints with a default of 0, so a missing key shows as 0.
            oldPriceValue = extras.getInt("old_price", 0);
            newPriceValue = extras.getInt("new_price", 0);

            productCount = extras.getString("number_of_pro", "");


            // products without an id are external links: hide the shop-only views
            if (productId.equals("")) {


                commentsButton.setVisibility(View.GONE);
                favoriteImage.setVisibility(View.GONE);
                oldPriceText.setVisibility(View.GONE);
                newPriceText.setVisibility(View.GONE);
                commentCard.setVisibility(View.GONE);
                // The button is relabeled as a purchase button, and btnClick still sends it to
                // `productLink`.
                addToCartButton.setText("خرید محصول");


            }



            // Only the exact string "0" hides the button; an empty count leaves it visible.
            if (productCount.equals("0")) {


                addToCartButton.setVisibility(View.GONE);

            }

            headerText.setText(productName);
            completeDescText.setText(productCompleteDesc);
            descText.setText(productShortDesc);
            // "%,d" groups digits using the device locale, for example 125000 becomes "125,000" in
            // an English locale, and the currency label is appended.
            oldPriceText.setText(String.format(Locale.getDefault(), "%,d", oldPriceValue) + " تومان ");
            newPriceText.setText(String.format(Locale.getDefault(), "%,d", newPriceValue) + " تومان ");

            // Example: old=100 and new=120 hides the old price; old=120 and new=100 shows it
            // struck through. INVISIBLE keeps the layout space, and equal prices stay visible.
            if (newPriceValue > oldPriceValue) {
                oldPriceText.setVisibility(View.INVISIBLE);

            }
            // OR-ing the flag adds the strike-through and keeps the paint flags already set.
            oldPriceText.setPaintFlags(oldPriceText.getPaintFlags() |
                    Paint.STRIKE_THRU_TEXT_FLAG);


            // Splits the joined paths into one slider page per image; a string without the
            // separator gives a single page.
            productImages = productImagePaths.split("&&&");



            ImageSliderAdapter adapter = new ImageSliderAdapter(this, productImages);

            sliderView.setSliderAdapter(adapter);


        }

        // A substring test on the stored favorites string chooses the filled or empty heart icon.
        if (favProStr.contains(productId)) {
            favoriteImage.setImageResource(R.drawable.favorite_yes);

        } else {
            favoriteImage.setImageResource(R.drawable.favorite_no);

        }


    }
}
