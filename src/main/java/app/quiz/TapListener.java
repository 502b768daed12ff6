/*
 * Gesture listener whose onSingleTapUp reports every single tap-up as handled, which
 * ItemTouchHandler's GestureDetector check relies on.
 */
package app.quiz;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class TapListener extends GestureDetector.SimpleOnGestureListener {
    public final int type;

    public TapListener(int type) {
        this.type = type;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        // Every type takes an empty branch, so type never changes the result.
        switch (this.type) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
        return true;
    }
}
