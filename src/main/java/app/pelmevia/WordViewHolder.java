package app.pelmevia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.BaseViewHolder;

public final class WordViewHolder extends BaseViewHolder {
    public ImageView image;
    public TextView numberText;

    /**
     * image and numberText stay null until WordAdapter.createHolder assigns them.
     */
    public WordViewHolder(View itemView) {
        super(itemView);
    }
}
