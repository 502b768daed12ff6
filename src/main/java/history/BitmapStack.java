package history;

import android.graphics.Bitmap;

import java.util.Stack;

/**
 * The colouring view's undo or redo history: the pictures as they were before each fill.
 */
public final class BitmapStack extends Stack<Bitmap> {
}
