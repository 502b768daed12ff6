/*
 * Holds one list row's views, looked up once in the constructor: the image, the cover image, the
 * title and details texts and the row layout. Both text views get the Persian font. The whole row
 * gets a ScreenClickListener with id 11 that receives this holder.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.R;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final MultiTypeAdapter adapter;

    public final ImageView img;

    public final ImageView imgCover;

    public final TextView name;

    public final TextView extra;

    public final LinearLayout rowLayout;

    public ItemViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        this.adapter = multiTypeAdapter;
        this.img = view.findViewById(R.id.img_view);
        this.imgCover = view.findViewById(2131362247);
        this.name = view.findViewById(R.id.txt_title);
        this.extra = view.findViewById(R.id.txt_details);
        this.rowLayout = view.findViewById(R.id.l_f);
        this.name.setTypeface(FruitApplication.persianFont);
        this.extra.setTypeface(FruitApplication.persianFont);
        view.setOnClickListener(new clicks.ScreenClickListener(11, this));
    }
}
