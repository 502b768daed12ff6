/*
 * Moves the gallery's pager to a fixed thumbnail position on tap and records it as the current
 * page; the view's context must be the ActivityGallery, or the cast throws.
 */
package app.tiles;

import android.view.View;

import com.jalvotia.entertainment.kids_fruit.gallery_online.ActivityGallery;

/**
 * A tapped gallery thumbnail (its picture or its name) shows that picture in the pager.
 */
public final class TileImageClickListener implements View.OnClickListener {
    public final int position;

    public TileImageClickListener(int position) {
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ActivityGallery gallery = (ActivityGallery) view.getContext();
        gallery.currentPage = position;
        gallery.viewPager.setCurrentItem(position);
    }
}
