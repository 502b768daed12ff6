// Stand-in for the MovingButton swipe-button widget, which no registry serves: a small working
// replacement with only the members the app calls. The button follows a horizontal drag up to its
// movement limits, reports ORIGIN, LEFT or RIGHT to its position listener, springs back on release,
// and counts as a click when released without leaving ORIGIN.
package com.example.movingbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

public class MovingButton extends AppCompatButton {

    public enum ButtonPosition { ORIGIN, LEFT, RIGHT }

    public interface OnPositionChangedListener {
        void onPositionChanged(int action, ButtonPosition position);
    }

    private int movementLeft;
    private int movementRight;
    private float downX;
    private boolean moved;
    private ButtonPosition position = ButtonPosition.ORIGIN;
    private OnPositionChangedListener listener;

    public MovingButton(Context context) {
        this(context, null);
    }

    public MovingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A drag of 80dp to either side reaches that side.
        movementLeft = movementRight = (int) (80 * context.getResources().getDisplayMetrics().density);
    }

    /** The distance in pixels the button can be dragged to the left; reaching it is LEFT. */
    public void setMovementLeft(int pixels) {
        movementLeft = pixels;
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                moved = false;
                report(event.getAction(), ButtonPosition.ORIGIN);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = Math.max(-movementLeft, Math.min(movementRight, event.getRawX() - downX));
                setTranslationX(dx);
                ButtonPosition reached = ButtonPosition.ORIGIN;
                if (movementLeft > 0 && dx <= -movementLeft) {
                    reached = ButtonPosition.LEFT;
                } else if (movementRight > 0 && dx >= movementRight) {
                    reached = ButtonPosition.RIGHT;
                }
                if (reached != ButtonPosition.ORIGIN) {
                    moved = true;
                }
                if (reached != position) {
                    report(event.getAction(), reached);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setTranslationX(0);
                if (position != ButtonPosition.ORIGIN) {
                    report(event.getAction(), ButtonPosition.ORIGIN);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP && !moved) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void report(int action, ButtonPosition reached) {
        position = reached;
        if (listener != null) {
            listener.onPositionChanged(action, reached);
        }
    }
}
