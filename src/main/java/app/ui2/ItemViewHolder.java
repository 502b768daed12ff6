package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.R;

/**
 * Holds the row's views, looked up once when the holder is created, for reuse when binding.
 */
public final class ItemViewHolder extends w0.U_2 {

    public final MultiTypeAdapter adapter;

    public final ImageView imageView;

    public final ImageView iconView;

    public final TextView titleText;

    public final TextView detailsText;

    public final LinearLayout layout;

    public ItemViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        this.adapter = multiTypeAdapter;
        this.imageView = (ImageView) view.findViewById(R.id.img_view);
        // Found by a literal id, so the lookup stays valid only while the generated R value keeps
        // that number.
        this.iconView = (ImageView) view.findViewById(2131362247);
        this.titleText = (TextView) view.findViewById(R.id.txt_title);
        this.detailsText = (TextView) view.findViewById(R.id.txt_details);
        this.layout = (LinearLayout) view.findViewById(R.id.l_f);
        // Both text views use the Persian font whatever the current language.
        this.titleText.setTypeface(FruitApplication.persianFont);
        this.detailsText.setTypeface(FruitApplication.persianFont);
        view.setOnClickListener(new com.google.android.material.datepicker.o_2(11, this));
    }
}
