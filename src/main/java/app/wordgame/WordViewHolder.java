package app.wordgame;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class WordViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView numberText;

    /**
     * image and numberText stay null until WordAdapter.onCreateViewHolder assigns them.
     */
    public WordViewHolder(View itemView) {
        super(itemView);
    }
}
