/*
 * Filters a screen's item list as the user types. Each text change either rebuilds the adapter's
 * list from allItems or restores the full list, then refreshes it. Submitting adds nothing,
 * because filtering has already happened. Only kind 2 is handled; any other kind returns false and
 * leaves the change to the SearchView.
 */
package search;

import androidx.appcompat.widget.SearchView;

import com.jalvotia.entertainment.kids_fruit.ActivityMainKinderGarten;

import java.util.ArrayList;

import app.ui2.CategoryAdapter;
import app.ui2.TextTriple;

/**
 * The search box listener of a screen; kind picks the screen, and target is that screen.
 */
public final class KinderGartenSearchListener implements SearchView.OnQueryTextListener {
    public final int kind;
    public final Object target;

    public KinderGartenSearchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Returning false leaves submission to the SearchView's default handling.
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        switch (this.kind) {
            case 2: {
                // ActivityMainKinderGarten: the list shows the items whose title holds the query.
                ArrayList filtered = new ArrayList<>();
                ActivityMainKinderGarten garten = (ActivityMainKinderGarten) this.target;
                // An empty query restores the whole list instead of looping over it.
                if (query.length() > 0) {
                    for (int i = 0; i < garten.allItems.size(); i++) {
                        // Raw cast: every allItems element must be a TextTriple, or this throws
                        // ClassCastException.
                        TextTriple item = (TextTriple) garten.allItems.get(i);
                        // Case-insensitive substring match under the default locale, so the
                        // query "app" matches a title "Apple".
                        if (item.name.toLowerCase().contains(query.toLowerCase())) {
                            filtered.add(item);
                        }
                    }
                    CategoryAdapter adapter = garten.itemAdapter;
                    // The adapter's list reference is replaced rather than edited, so
                    // notifyDataSetChanged is needed to redraw every row.
                    adapter.items = filtered;
                    adapter.notifyDataSetChanged();
                } else {
                    CategoryAdapter adapter = garten.itemAdapter;
                    // An empty query hands the adapter the same allItems list object, not a
                    // filtered copy.
                    adapter.items = garten.allItems;
                    adapter.notifyDataSetChanged();
                }
                // true tells the SearchView that this listener handled the change.
                return true;
            }
            default:
                return false;
        }
    }
}
