/*
 * Feeds each touch event to a ScaleGestureDetector whose listener is a mode-0 ScaleListener, then
 * tracks which pointer is active. c runs the detector first and then updatePointerState, which
 * updates the active pointer id, recomputes its index and finally calls the superclass handler. a
 * and b read coordinates from that index and fall back to the first pointer when the index is
 * rejected. IllegalArgumentException from the detector or the superclass is swallowed.
 */
package G7;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Gesture detector that tracks the active pointer and reports scale gestures.
 */
public final class ScaleGestureView extends a_2 {
  public final ScaleGestureDetector scaleDetector;
  /**
   * -1 means no pointer is active, which is set on up or cancel.
   */
  public int activePointerId = -1;
  public int activePointerIndex = 0;

  public ScaleGestureView(Context context) {
    super(context, 0);
    ScaleListener scaleListener = new ScaleListener(0, this);
    scaleDetector = new ScaleGestureDetector(context, scaleListener);
  }

  /**
   * If getX rejects the stored index, for example -1 when findPointerIndex found no match, the
   * first pointer's x is used.
   */
  @Override // G7.a_2
  public final float a(MotionEvent event) {
    try {
      return event.getX(activePointerIndex);
    } catch (Exception e) {
      return event.getX();
    }
  }

  @Override // G7.a_2
  public final float b(MotionEvent event) {
    try {
      return event.getY(activePointerIndex);
    } catch (Exception e) {
      return event.getY();
    }
  }

  @Override // G7.a_2
  public final void c(MotionEvent event) {
    try {
      scaleDetector.onTouchEvent(event);
      updatePointerState(event);
    } catch (IllegalArgumentException e) {
    }
  }

  public final void updatePointerState(MotionEvent event) {
    // The masks are MotionEvent.ACTION_MASK and ACTION_POINTER_INDEX_MASK. For example, 0x0106
    // gives action 6 (pointer up) with pointer index 1; 0 is down, 1 is up and 3 is cancel.
    int action = event.getAction() & 255;
    if (action != 0) {
      if (action != 1 && action != 3) {
        if (action == 6) {
          // A secondary pointer went up; switch to another pointer if it was the active one.
          int pointerIndex = (event.getAction() & 65280) >> 8;
          if (event.getPointerId(pointerIndex) == activePointerId) {
            // Pointer up always leaves at least one other pointer, so index 1 or 0 exists. Its x
            // and y are copied into the inherited fields b and c.
            int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            activePointerId = event.getPointerId(newPointerIndex);
            b = event.getX(newPointerIndex);
            c = event.getY(newPointerIndex);
          }
        }
      } else {
        activePointerId = -1;
      }
    } else {
      activePointerId = event.getPointerId(0);
    }
    int pointerId = activePointerId;
    if (pointerId == -1) {
      // With no active pointer, id 0 is looked up instead; findPointerIndex returns -1 if that id
      // is absent.
      pointerId = 0;
    }
    activePointerIndex = event.findPointerIndex(pointerId);
    try {
      super.c(event);
    } catch (IllegalArgumentException e) {
    }
  }
}
