package app.ui2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


/**
 * Holder for the views of one list row.
 */
public final class RowViewHolder {

  /** Owning adapter. */
  public final ResultListAdapter adapter;

  /** Row container. */
  public final LinearLayout container;

  /** Row number. */
  public final TextView indexView;

  /** Item name. */
  public final TextView nameView;

  /** Count text. */
  public final TextView scoreView;

  /** Duration text. */
  public final TextView timeView;

  /**
   * view must contain all five ids, or the matching fields are left null.
   */
  public RowViewHolder(ResultListAdapter adapter, View view) {
    this.adapter = adapter;
    container = view.findViewById(2131362404);
    indexView = view.findViewById(2131362833);
    nameView = view.findViewById(2131362821);
    scoreView = view.findViewById(2131362839);
    timeView = view.findViewById(2131362845);
  }

  /**
   * Formats a number to have at least two digits.
   */
  public static String formatTwoDigits(int n) {
    String s;
    // Examples: 0 gives "00" and 42 gives "42". Single digits, and negatives above -10 (since -5 /
    // 10 == 0), get a "0" in front.
    if (n == 0) {
      s = "00";
    } else if (n / 10 == 0) {
      s = "0" + n;
    } else {
      s = String.valueOf(n);
    }
    return s;
  }
}
