package app.ui2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/** Adapter that shows each item's name, count and duration. */
public final class ResultListAdapter extends ArrayAdapter<ItemData> {

  /** Context used for string resources. */
  public final Context context;

  public ResultListAdapter(ArrayList<ItemData> arrayList, Context context) {
    // This layout id must match the one inflated in getView.
    super(context, 2131558473, arrayList);
    this.context = context;
  }

  @Override
  public final View getView(int i, View view, ViewGroup viewGroup) {
    ItemData itemData = getItem(i);
    RowViewHolder holder;
    // Recycled rows reuse the holder stored in the view's tag, so only new views inflate and look
    // up their children.
    if (view == null) {
      view =
          com.jalvotia.entertainment.kids_fruit.FruitApplication.layoutInflater
              .inflate(2131558473, viewGroup, false);
      holder = new RowViewHolder(this, view);
      view.setTag(holder);
    } else {
      holder = (RowViewHolder) view.getTag();
    }
    holder.getClass();
    holder.nameView.setTypeface(
        com.jalvotia.entertainment.kids_fruit.FruitApplication.persianFont);
    holder.scoreView.setTypeface(
        com.jalvotia.entertainment.kids_fruit.FruitApplication.persianFont);
    // Even positions get the stripe, and odd ones clear it, since a recycled view may carry it.
    if (i % 2 == 0) {
      holder.container.setBackgroundResource(2131231701);
    } else {
      holder.container.setBackgroundResource(0);
    }
    // The displayed row number is 1-based.
    holder.indexView.setText(String.valueOf(i + 1));
    holder.nameView.setText(itemData.label);
    // A count of 30000 shows a blank score.
    if (itemData.count == 30000) {
      holder.scoreView.setText("");
    } else {
      holder.scoreView.setText(
          itemData.count
              + " "
              + holder.adapter.context.getResources().getString(2131951995));
    }
    // time is treated as seconds and shown as hours : minutes : seconds, e.g. 3725 gives "01 : 02
    // : 05".
    int seconds = itemData.time;
    holder.timeView.setText(
        RowViewHolder.formatTwoDigits(seconds / 3600)
            + " : "
            + RowViewHolder.formatTwoDigits((seconds % 3600) / 60)
            + " : "
            + RowViewHolder.formatTwoDigits(seconds % 60));
    return view;
  }
}
