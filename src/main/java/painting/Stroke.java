/*
 * Pairs a path with the paint that draws it; both fields are final, so each instance keeps the
 * same two copied objects for its whole life.
 */
package painting;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * One finished stroke of the painting screen. The path and the paint are copied, because the
 * screen resets its current path and keeps changing its brush after each stroke.
 */
public final class Stroke {
    public final Path path;
    public final Paint paint;

    public Stroke(Path path, Paint paint) {
        this.path = new Path(path);
        this.paint = new Paint(paint);
    }
}
