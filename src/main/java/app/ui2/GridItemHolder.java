package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder for ItemAdapter. The whole row is clickable through ClickActionHandler2 with mode 7
 * and the row view itself.
 */
public final class GridItemHolder extends w0.U_2 {

    public final ItemAdapter adapter;
    public final ImageView image;
    public final TextView title;
    public final TextView extra;

    public GridItemHolder(ItemAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.image = view.findViewById(2131362338);
        this.title = view.findViewById(2131362351);
        this.extra = view.findViewById(2131362350);
        view.setOnClickListener(new ClickActionHandler2(this, 7, view));
    }
}
