package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for ItemAdapter. The whole row is clickable through SharedClickHandler with mode 7
 * and the row view itself.
 */
public final class GridItemHolder extends RecyclerView.ViewHolder {

    public final ItemAdapter adapter;
    public final ImageView image;
    public final TextView label;
    public final TextView subtitle;

    public GridItemHolder(ItemAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.image = view.findViewById(2131362338);
        this.label = view.findViewById(2131362351);
        this.subtitle = view.findViewById(2131362350);
        view.setOnClickListener(new SharedClickHandler(this, 7, view));
    }
}
