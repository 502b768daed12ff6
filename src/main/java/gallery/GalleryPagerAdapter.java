/*
 * Builds each pager page on demand as a zoomable TouchImageView loaded by Picasso and adds it to
 * the container; destroyItem removes it again when the pager drops the page.
 */
package gallery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.jalvotia.entertainment.kids_fruit.R;
import com.jalvotia.entertainment.kids_fruit.gallery_online.ActivityGallery;
import com.jalvotia.entertainment.kids_fruit.gallery_online.TouchImageView;
import com.squareup.picasso.Picasso;

/**
 * The gallery's pages: one full-size picture per address in the screen's imageUrls.
 */
public final class GalleryPagerAdapter extends PagerAdapter {
    public final ActivityGallery gallery;

    public GalleryPagerAdapter(ActivityGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public int getCount() {
        // Read on every call, so a change to imageUrls needs notifyDataSetChanged before the pager
        // sees it.
        return gallery.imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so identity is the test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new TouchImageView(gallery);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Picasso loads the image in the background, showing shape_rectangle until it arrives. The
        // raw list's entry is cast to String.
        Picasso.get().load((String) gallery.imageUrls.get(position)).placeholder(R.drawable.shape_rectangle).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
