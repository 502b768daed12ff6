package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotia.entertainment.kids_fruit.R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tile holder for MultiTypeAdapter. The whole row's tap goes to SharedClickHandler with code 11
 * and the row view.
 */
public final class TileViewHolder extends RecyclerView.ViewHolder
{
    public final MultiTypeAdapter parent;
    public final ImageView thumbnail;
    public final TextView label;

    public TileViewHolder(MultiTypeAdapter adapter, View itemView)
    {
        super(itemView);
        this.parent = adapter;
        this.thumbnail = itemView.findViewById(R.id.image_view);
        this.label = itemView.findViewById(R.id.title);

        SharedClickHandler handler = new SharedClickHandler(this, 11, itemView);
        itemView.setOnClickListener(handler);
    }
}
