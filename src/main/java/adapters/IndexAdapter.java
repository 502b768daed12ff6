/*
 * Shows story entries as index rows and opens the tapped entry's pages in the host activity.
 * onCreateViewHolder inflates a row, and its holder looks up the picture and title views once.
 * onBindViewHolder fills those views from the entry at that position and sets a click listener.
 * The listener packs the entry's picture path, title, id and current favorite value into a
 * FragmentPages argument bundle and asks the activity to show it. The context given to the
 * constructor must therefore be that ActivityMainStory, or the cast on tap throws.
 */
package adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.R;
import com.jalvotia.entertainment.kids_fruit.story.ActivityMainStory;
import com.jalvotia.entertainment.kids_fruit.story.FragmentPages;

import java.util.ArrayList;

import app.fruit.StoryEntry;

/**
 * The story book's index: one row (picture and title) per poem or story. A tap opens its pages in
 * the host ActivityMainStory under the index's tag; search results, which come from the poems, open
 * as poems.
 */
public class IndexAdapter extends RecyclerView.Adapter<IndexAdapter.IndexHolder> {
    public final Context context;
    /**
     * Untyped list; every element must be a StoryEntry, because binding casts it and any other
     * element throws ClassCastException.
     */
    public final ArrayList entries;
    /**
     * Read on every tap and compared with "search", so it must not be null; any other value is
     * passed to showFragment unchanged.
     */
    public final String tag;

    public IndexAdapter(Context context, ArrayList entries, String tag) {
        this.context = context;
        this.entries = entries;
        this.tag = tag;
    }

    @Override
    public IndexHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IndexHolder(LayoutInflater.from(context).inflate(R.layout.story_index_item, parent, false));
    }

    @Override
    public void onBindViewHolder(IndexHolder holder, int position) {
        final StoryEntry entry = (StoryEntry) entries.get(position);
        holder.title.setText(entry.title);
        holder.title.setTypeface(FruitApplication.textTypeface);
        // The drawable is found by name each time a row is bound; getIdentifier returns 0 when no
        // drawable has that name.
        holder.image.setImageResource(context.getResources().getIdentifier(entry.imageName, "drawable", context.getPackageName()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(FruitApplication.flipAnimation);
                Bundle args = new Bundle();
                args.putString("imgIndexInPage", "drawable/" + entry.imageName);
                args.putString("txtSubjectIndexInPage", entry.title);
                args.putInt("IndexIdInPage", entry.id);
                // Read from the data store at tap time, not at bind time, so it reflects favorites
                // changed after the row was shown.
                args.putInt("favValueInPage", FruitApplication.dataStore.selectFavorite(entry.id, "tblBookIndex"));
                FragmentPages pages = new FragmentPages();
                pages.setArguments(args);
                ((ActivityMainStory) context).showFragment(pages, tag.equals("search") ? "fragmentIndexPoem" : tag);
            }
        });
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    public static class IndexHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        public IndexHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imgIndexItem);
            title = view.findViewById(R.id.txtIndexItem);
        }
    }
}
