/*
 * Shows a list of WordItem entries as RecyclerView rows, each with a one-based number and an
 * image. onCreateViewHolder inflates the row layout and fills the holder's view fields, and
 * onBindViewHolder then sets them for each position. The item count reads the shared list
 * directly, so the adapter must be notified after that list changes.
 */
package app.wordgame;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotia.entertainment.kids_fruit.R;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

public final class WordAdapter extends RecyclerView.Adapter<WordViewHolder> {
    public final ArrayList items;

    /**
     * The list is kept as passed, not copied. Every element must be a WordItem, or the cast in
     * onBindViewHolder fails.
     */
    public WordAdapter(ArrayList words) {
        this.items = words;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(WordViewHolder holder, int position) {
        WordItem item = (WordItem) this.items.get(position);
        // Position 0 shows "1", position 4 shows "5".
        holder.numberText.setText("" + (position + 1));
        // The words "1" and "2" get the question-mark icon. Every other word gets the same fixed
        // drawable.
        if (item.word.equals("2") || item.word.equals("1")) {
            holder.image.setImageResource(R.drawable.number_question_mark_icon);
        } else {
            holder.image.setImageResource(2131231479);
        }
    }

    @Override
    public final WordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.word_catalog_item, parent, false);
        final WordViewHolder vh = new WordViewHolder(itemView);
        // These fields are filled here because the holder's constructor leaves them null.
        vh.image = (ImageView) itemView.findViewById(R.id.image);
        vh.numberText = (TextView) itemView.findViewById(R.id.number_text);
        return vh;
    }
}
