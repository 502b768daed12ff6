// Stand-in for smarteist's AutoImageSlider (com.smarteist:autoimageslider), which no registry here serves:
// a small working replacement. The pages of the adapter are swiped in a ViewPager, and one dot per page is
// drawn at the bottom, the current page's in the selected colour. Auto cycling is only recorded (the app
// turns it off).
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

public class SliderView extends FrameLayout {

    private final ViewPager viewPager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SliderViewAdapter sliderAdapter;
    private IndicatorAnimationType indicatorAnimation = IndicatorAnimationType.NONE;
    private int selectedColor = Color.WHITE;
    private int unselectedColor = Color.GRAY;
    private boolean autoCycle;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        setWillNotDraw(false);
    }

    public void setSliderAdapter(final SliderViewAdapter adapter) {
        sliderAdapter = adapter;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(ViewGroup container, int position) {
                SliderViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(container);
                adapter.onBindViewHolder(holder, position);
                container.addView(holder.itemView);
                return holder.itemView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        invalidate();
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        // ZOOMOUTTRANSFORMATION: the pages beside the current one shrink and fade as they move away.
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                float scale = Math.max(0.85f, 1 - Math.abs(position) * 0.15f);
                page.setScaleX(scale);
                page.setScaleY(scale);
                page.setAlpha(Math.max(0.5f, 1 - Math.abs(position) * 0.5f));
            }
        });
    }

    public void setIndicatorAnimation(IndicatorAnimationType animation) {
        // This is only stored: the dots jump between pages with no animation, unlike the library's
        // animated indicator.
        indicatorAnimation = animation;
    }

    public void setIndicatorSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setIndicatorUnselectedColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = sliderAdapter == null ? 0 : sliderAdapter.getCount();
        float radius = 4 * getResources().getDisplayMetrics().density;
        float gap = radius * 4;
        float startX = getWidth() / 2f - (count - 1) * gap / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == viewPager.getCurrentItem() ? selectedColor : unselectedColor);
            canvas.drawCircle(startX + i * gap, getHeight() - radius * 3, radius, paint);
        }
    }
}
