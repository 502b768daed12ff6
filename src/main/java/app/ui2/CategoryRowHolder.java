/*
 * Holds the views of one category row, looked up once when the holder is created so binding code
 * can fill them without repeated findViewById calls. A tap anywhere on the row goes to
 * SharedClickHandler.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvotia.entertainment.kids_fruit.R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for CategoryAdapter. The whole row's tap goes to SharedClickHandler with code 9 and
 * the row view.
 */
public final class CategoryRowHolder extends RecyclerView.ViewHolder
{
    public final CategoryAdapter parent;
    public final ImageView image, badge;
    public final TextView title, number;
    public final LinearLayout container;

    public CategoryRowHolder(CategoryAdapter adapter, View itemView)
    {
        super(itemView);
        // Lets the click handler reach the adapter's items and callback from the holder alone.
        parent = adapter;
        image = itemView.findViewById(R.id.image_view);
        title = itemView.findViewById(R.id.title);
        // The badge uses a raw numeric id. It only resolves while the generated R values stay the
        // same.
        badge = itemView.findViewById(2131362252);
        number = itemView.findViewById(R.id.number);
        container = itemView.findViewById(R.id.textVisibilityLayouy);

        // The holder itself is the target, and case 9 reads its binding position at tap time, so
        // this listener stays correct after rows move.
        SharedClickHandler handler = new SharedClickHandler(this, 9, itemView);
        itemView.setOnClickListener(handler);
    }
}
