/*
 * Folds ImageLoadingListener's four callbacks into one method. Completion passes the loaded bitmap
 * to onLoaded, failure and cancellation pass null, and the start of loading does nothing. No case
 * of onLoaded acts, so each event ends with no effect, and target is stored but never read.
 */
package callback;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * The app's image-loading listener; code picks the caller's case, and target is that caller.
 */
public final class LoadCallback implements ImageLoadingListener {
    public final int code;
    public final Object target;

    public LoadCallback(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    /**
     * Gets the loaded bitmap, or null when nothing was loaded.
     */
    public final void onLoaded(Bitmap bitmap) {
        switch (this.code) {
            case 6:
                // ColoringActivity (LoaderTask mode 1): the loader has already put the picture into
                // the colouring view, and the screen shows no loading state to end.
                break;
            default:
                break;
        }
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Failure and cancellation send the same null, so onLoaded cannot tell them apart.
        onLoaded(null);
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        onLoaded(loadedImage);
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
        onLoaded(null);
    }
}
