package G7;

import F7.g_2;

import android.view.ScaleGestureDetector;

import m2.i_2;

/**
 * A {@link ScaleGestureDetector.OnScaleGestureListener} shared by {@link G7.ScaleGestureView}
 * (mode 0) and {@link n2.a_2} (other modes).
 */
public final class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
  /**
   * The owner must match the mode's expected type, or the casts in onScale throw a
   * ClassCastException.
   */
  public final int mode;
  public final Object owner;

  public ScaleListener(int mode, Object owner) {
    this.mode = mode;
    this.owner = owner;
  }

  @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
  public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
    switch (this.mode) {
      case 0:
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
          // Returning false tells ScaleGestureDetector the event was not consumed, so the factor
          // keeps accumulating until a later event.
          return false;
        }
        d_2 listener = (d_2) ((ScaleGestureView) this.owner).h;
        ((g_2) listener)
            .t(scaleFactor, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
        return true;
      default:
        float scaleFactor2 = scaleGestureDetector.getScaleFactor();
        if (Float.isNaN(scaleFactor2) || Float.isInfinite(scaleFactor2)) {
          return false;
        }
        n2.b_2 gestureListener = (n2.b_2) ((n2.a_2) this.owner).h;
        float focusX = scaleGestureDetector.getFocusX();
        float focusY = scaleGestureDetector.getFocusY();
        i_2 attacher = (i_2) gestureListener;
        // Only zoom in below the maximum scale; zooming out is always allowed.
        if (attacher.q() >= 8.0f && scaleFactor2 >= 1.0f) {
          // For example, q() of 8.5 with a factor of 1.1 returns here with no change, while a
          // factor of 0.9 still scales down.
          return true;
        }
        // Scales about the gesture focus point, so the content under the fingers stays in place.
        attacher.I.postScale(scaleFactor2, scaleFactor2, focusX, focusY);
        if (attacher.a()) {
          attacher.r(attacher.f());
        }
        return true;
    }
  }

  @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
  public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
    switch (this.mode) {
      case 0:
      default:
        // Returning true lets the detector go on delivering onScale for this gesture.
        return true;
    }
  }

  @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
  public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
    switch (this.mode) {
      case 0:
      default:
        return;
    }
  }
}
