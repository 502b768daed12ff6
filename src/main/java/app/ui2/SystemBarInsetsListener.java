/*
 * Keeps a view's content clear of the status, navigation and caption bars by turning the
 * system-bar insets into padding each time insets are dispatched. The mode chosen at construction
 * only selects a switch branch, and every branch runs the same three steps. Nothing here changes
 * the insets, so callers and other views see the same values after this runs.
 */
package app.ui2;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Shared window-insets callback; every mode pads the view the same way. */
public final class SystemBarInsetsListener implements OnApplyWindowInsetsListener {

  /**
   * Read only inside the switch; any int is accepted, and values with no case of their own, such
   * as 10, 13 or negatives, go to default with identical results.
   */
  public final int mode;

  public SystemBarInsetsListener(int mode) {
    this.mode = mode;
  }

  /**
   * Every mode copies the system-bar insets into the view's padding, replacing the old padding, and
   * returns the same insets object it was given.
   */
  @Override
  public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    // Each call overwrites all four padding sides rather than adding to them, so padding set
    // elsewhere, for example in the layout, is lost. If this runs again for the same view, the
    // result is the same, with no build-up.
    switch (mode) {
      case 0:
        {
          // systemBars() combines status, navigation and caption bars but not the on-screen
          // keyboard, so opening the keyboard leaves this padding as it was.
          Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
          // Worked example: a 24 px top bar and a 48 px bottom bar with no side bars give padding
          // (0, 24, 0, 48); with no bars at all the padding becomes zero on every side.
          view.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
          // The same insets object is handed back without being consumed or replaced.
          return insets;
        }
      case 1:
        {
          Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
          view.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
          return insets;
        }
      case 2:
        {
          Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
          view.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
          return insets;
        }
      case 3:
        {
          Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
          view.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
          return insets;
        }
      case 4:
        {
          Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
          view.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
          return insets;
        }
      case 5:
        {
          Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
          view.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
          return insets;
        }
      case 6:
        {
          Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
          view.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
          return insets;
        }
      case 7:
        {
          Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
          view.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
          return insets;
        }
      case 8:
        {
          Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
          view.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
          return insets;
        }
      case 9:
        {
          Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
          view.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
          return insets;
        }
      case 11:
        {
          Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
          view.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
          return insets;
        }
      case 12:
        {
          Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
          view.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
          return insets;
        }
      case 14:
        {
          Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
          view.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
          return insets;
        }
      case 15:
        {
          Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
          view.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
          return insets;
        }
      // Cases 16 to 18 only wrap the setPadding call over two lines; they behave the same as the
      // branches above.
      case 16:
        {
          Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
          view.setPadding(
              barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
          return insets;
        }
      case 17:
        {
          Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
          view.setPadding(
              barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
          return insets;
        }
      case 18:
        {
          Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
          view.setPadding(
              barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
          return insets;
        }
      // Reached for 10, 13, 19 and above, and negatives; its effect equals every other branch, so
      // a new mode value needs no new case.
      default:
        {
          Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
          view.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
          return insets;
        }
    }
  }
}
