/*
 * Supplies an auto image slider's pages from an array of picture addresses. The slider asks
 * getCount for the number of pages and onCreateViewHolder for a bare full-size ImageView. It then
 * calls onBindViewHolder, which loads the address at that position with Glide and shows a
 * placeholder drawable until the picture arrives.
 */
package shop;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalvotia.entertainment.kids_fruit.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

/**
 * One slider page per picture address of a product.
 */
public class ImageSliderAdapter extends SliderViewAdapter<ImageSliderAdapter.SliderHolder> {
    public final Context context;
    public final String[] images;

    public ImageSliderAdapter(Context context, String[] images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        // The array is kept as passed, so an empty one gives a slider with no pages.
        return images.length;
    }

    @Override
    public SliderHolder onCreateViewHolder(ViewGroup parent) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Scales the whole picture to fit inside the page, keeping its aspect ratio, so no part is
        // cropped.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new SliderHolder(imageView);
    }

    @Override
    public void onBindViewHolder(SliderHolder holder, int position) {
        // position indexes images directly; it lies in [0, getCount()).
        Glide.with(context).load(images[position]).placeholder(R.drawable.shop_product_placeholder).into(holder.image);
    }

    public static class SliderHolder extends SliderViewAdapter.ViewHolder {
        public final ImageView image;

        public SliderHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
