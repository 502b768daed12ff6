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
 * Shows the album pages in a swipeable slider; how many pages it shows comes from the static
 * imageCount.
 */
public class ImageSlider extends BaseActivity {
    public SliderView sliderView;
    /**
     * Must be set before this activity starts; with the default 0, lastIndex below becomes -1.
     */
    public static int imageCount = 0;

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
        // Auto cycling is off, so pages change only when the user swipes.
        sliderView.setAutoCycle(false);

        int maxPages = imageCount;
        String[][] pageResources = AlbumPageUrls.pageUrls;
        SliderAdapter sliderAdapter = new SliderAdapter();
        sliderAdapter.sliderItems = new LinkedList<>();
        sliderAdapter.pages = pageResources;
        // Last valid page index, one less than the count: imageCount 12 gives 11.
        sliderAdapter.lastIndex = maxPages - 1;
        sliderView.setSliderAdapter(sliderAdapter);
    }
}
