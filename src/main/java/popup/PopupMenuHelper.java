/*
 * Lazily builds and shows a popup menu for a MenuBuilder anchored to a view, choosing a
 * DropdownPopup or a CascadePopup by the display's smaller side. getPopup creates the popup once,
 * copies the helper's current settings into it and caches it. showAt obtains that popup, can
 * offset it to a point, and shows it. dismiss drops the cached instance and notifies
 * dismissListener, so the next getPopup builds a fresh popup that picks up any changed fields.
 */
package popup;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupMenuHelper {
    public final Context context;
    public final MenuBuilder menu;
    public final boolean forceShowIcon;

    public View anchorView;

    public final int popupMaxWidth;
    public final int popupMaxHeight;

    public PopupWindow.OnDismissListener dismissListener;

    /**
     * gravity, overlapAnchor, adapter and anchorView are read only when a popup is created, so
     * changes to them reach the screen only after dismiss clears the cached popup.
     */
    public boolean overlapAnchor;

    public int gravity = Gravity.START;

    public SoundPreparedListener popup;
    public MenuAdapter adapter;

    public final AdListenerAdapter touchListener = new AdListenerAdapter(this);

    public PopupMenuHelper(int popupMaxWidth, int popupMaxHeight, Context context, View anchorView, MenuBuilder menu, boolean forceShowIcon) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.forceShowIcon = forceShowIcon;
        this.popupMaxWidth = popupMaxWidth;
        this.popupMaxHeight = popupMaxHeight;
    }

    public final SoundPreparedListener getPopup() {
        if (popup == null) {
            Context context = this.context;
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);

            // getRealSize includes system decorations, and taking the smaller of width and height
            // makes the choice the same in both orientations.
            final int smallestWidth = Math.min(point.x, point.y);

            SoundPreparedListener popup;
            // the popup type depends on the display's smallest side
            if (smallestWidth >= context.getResources().getDimensionPixelSize(2131165867)) {
                popup = new DropdownPopup(this.context, this.anchorView, this.popupMaxWidth, this.popupMaxHeight, this.forceShowIcon);
            } else {
                popup = new CascadePopup(this.popupMaxWidth, this.popupMaxHeight, this.context, this.anchorView, this.menu, this.forceShowIcon);
            }
            popup.setMenu(this.menu);
            popup.setOnTouchListener(this.touchListener);
            popup.setAnchorView(this.anchorView);
            popup.setAdapter(this.adapter);
            popup.setOverlapAnchor(this.overlapAnchor);
            popup.setGravity(this.gravity);

            this.popup = popup;
        }
        return this.popup;
    }

    public final boolean isShowing() {
        ShowablePopup p = this.popup;
        return p != null && p.isShowing();
    }

    public void dismiss() {
        this.popup = null;

        if (this.dismissListener != null) {
            this.dismissListener.onDismiss();
        }
    }

    public final void showAt(int x, int y, boolean adjust, boolean showIcon) {
        final SoundPreparedListener popup = this.getPopup();
        popup.setForceShowIcon(showIcon);

        if (adjust) {
            // When gravity resolves to right for the anchor's layout direction, x moves left by
            // the anchor width; for example, x of 300 with a 100-pixel anchor becomes 200.
            if ((Gravity.getAbsoluteGravity(this.gravity, this.anchorView.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK)
                    == Gravity.RIGHT) {
                x -= this.anchorView.getWidth();
            }

            popup.setHorizontalOffset(x);
            popup.setVerticalOffset(y);

            // The epicenter is a 48 dp square centred on the offset point. At density 2 halfSize
            // is 48, so the point (200, 50) gives bounds from 152,2 to 248,98.
            final int halfSize = (int) ((48.0f * this.context.getResources().getDisplayMetrics().density / 2.0f));
            popup.epicenterBounds = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
        }

        popup.show();
    }

}
