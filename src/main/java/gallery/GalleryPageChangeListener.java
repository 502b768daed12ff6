/*
 * Runs on every page change of the gallery pager, updating the screen's page, the strip's shared
 * selection and its scroll position.
 */
package gallery;

import androidx.viewpager.widget.ViewPager;

import com.jalvotia.entertainment.kids_fruit.gallery_online.ActivityGallery;

import app.ui2.ItemAdapter;

/**
 * Keeps the gallery's current page and the highlighted thumbnail in step with the pager.
 */
public final class GalleryPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final ActivityGallery gallery;

    public GalleryPageChangeListener(ActivityGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onPageSelected(int position) {
        gallery.currentPage = position;
        // selectedIndex is static and is set before notifyDataSetChanged, so the rebind reads the
        // new value.
        ItemAdapter.selectedIndex = position;
        gallery.thumbnailAdapter.notifyDataSetChanged();
        gallery.recyclerView.scrollToPosition(position);
    }
}
