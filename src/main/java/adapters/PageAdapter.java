/*
 * Feeds page text to a list, reusing the recycled row when one is offered. The font and size are
 * applied on every call, so new values in FruitApplication take effect the next time a row is
 * bound.
 */
package adapters;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.R;
import com.jalvotia.entertainment.kids_fruit.story.PageStruct;

import java.util.ArrayList;

/**
 * The text of each page of a poem or story, in the story book's font and font size settings.
 */
public class PageAdapter extends ArrayAdapter {

    public PageAdapter(ArrayList pages) {
        // Every element of pages must be a PageStruct, since getView casts each item.
        super(FruitApplication.appContext, R.layout.story_page_item, pages);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(R.layout.story_page_item, parent, false);
        TextView text = view.findViewById(R.id.txtPageText);
        text.setText(((PageStruct) getItem(position)).text);
        text.setTypeface(FruitApplication.textTypeface);
        // The size is in scaled pixels, so it also follows the system font scale.
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, FruitApplication.fontSize);
        return view;
    }
}
