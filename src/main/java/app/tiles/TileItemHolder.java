/*
 * The constructor only hands the row to RecyclerView; image and title stay null until assigned, so
 * they must be set before the holder is bound.
 */
package app.tiles;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvotia.entertainment.kids_fruit.RoundRectCornerImageView;

/**
 * A gallery thumbnail: the rounded picture and its name. ItemAdapter sets both views.
 */
public final class TileItemHolder extends RecyclerView.ViewHolder {
    public RoundRectCornerImageView image;
    public TextView title;

    public TileItemHolder(View view) {
        super(view);
    }
}
