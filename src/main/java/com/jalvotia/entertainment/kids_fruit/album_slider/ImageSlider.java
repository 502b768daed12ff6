/*
 * Sets up a full-screen slider of album pages that the user pages through by hand. onCreate
 * inflates the layout, turns on edge-to-edge drawing with an insets listener, and styles the
 * slider with a zoom-out transform and indicator colours. It then hands the shared page table from
 * AlbumPageUrls to a fresh adapter, together with the row chosen by pictureNumber.
 */
package com.jalvotia.entertainment.kids_fruit.album_slider;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import com.jalvotia.entertainment.kids_fruit.R;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import app.ui2.SystemBarInsetsListener;
import app.ui2.BaseActivity;
import app.ui2.AlbumPageUrls;

import slider.SliderAdapter;

import java.util.LinkedList;

/**
 * Shows, in a swipeable slider, the album pages of the picture whose 1-based number is the
 * static pictureNumber.
 */
public class ImageSlider extends BaseActivity {
    public SliderView sliderView;
    /**
     * Must be set before this activity starts, because onCreate reads it only once; the default 0
     * gives row -1.
     */
    public static int pictureNumber = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupUi();
        setLocale();
        setContentView(R.layout.content2);
        EdgeToEdge.enable(this);

        final View contentView = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(contentView, new SystemBarInsetsListener(7));

        sliderView = findViewById(R.id.imageSlider);
        final TextView pageCounterText = findViewById(R.id.pageCounterText);

        sliderView.setSliderTransformAnimation(SliderAnimations.ZOOMOUTTRANSFORMATION);
        sliderView.setIndicatorSelectedColor(getResources().getColor(R.color.menu_blue));
        sliderView.setIndicatorUnselectedColor(getResources().getColor(R.color.transparent_white));
        // Auto cycling is off, so the page changes only when the user swipes.
        sliderView.setAutoCycle(false);

        String[][] pageResources = AlbumPageUrls.pageUrls;
        SliderAdapter sliderAdapter = new SliderAdapter();
        // The adapter gets an empty item list plus the whole page table, and lastIndex below picks
        // the row it reads.
        sliderAdapter.sliderItems = new LinkedList<>();
        sliderAdapter.pages = pageResources;
        // The album row of that picture, one less than its number: pictureNumber 12 gives row 11.
        sliderAdapter.lastIndex = pictureNumber - 1;
        sliderView.setSliderAdapter(sliderAdapter);
    }
}
