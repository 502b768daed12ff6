/*
 * Holds a fixed delay on a worker thread, then on the UI thread passes the coloring screen's
 * current image URL and colour view to the shared Universal Image Loader instance. Both switches
 * have only a default branch, so the mode value never changes behaviour. The target must be a
 * ColoringActivity, and its fields are read only after the delay. Completion goes to a
 * LoadCallback built with 6 and this task.
 */
package app.ui;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import callback.LoadCallback;

import com.jalvotia.entertainment.kids_fruit.image_coloring.ColoringActivity;
import com.jalvotia.entertainment.kids_fruit.image_coloring.photoview.ColourImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Waits 2 s in the background and then starts loading ColoringActivity's image.
 */
public final class LoaderTask extends AsyncTask {
    public final int mode;

    public final Object target;

    public LoaderTask(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        switch (mode) {
            default:
                try {
                    // An interrupt only prints its trace; null is returned exactly as on the
                    // normal path.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return null;
        }
    }

    @Override
    public final void onPostExecute(Object o) {
        switch (mode) {
            default:
                // Throws ClassCastException unless the task was built with a ColoringActivity
                // target.
                ColoringActivity coloringActivity = (ColoringActivity) target;
                super.onPostExecute(o);
                ColourImageView v = coloringActivity.colourImageView;
                String uri = coloringActivity.imageUrl;
                LoadCallback callback = new LoadCallback(6, this);
                ImageLoader imageLoader = ImageLoader.getInstance();
                DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
                // One drawable resource serves as the placeholder while loading, for an empty URI
                // and on failure.
                options.showImageOnLoading(2131755008);
                options.showImageForEmptyUri(2131755008);
                options.showImageOnFail(2131755008);
                // Bitmaps are cached on disk only, EXIF rotation is honoured, and ARGB_8888 keeps
                // full colour at 4 bytes per pixel.
                options.cacheInMemory(false);
                options.cacheOnDisk(true);
                options.considerExifParams(true);
                options.bitmapConfig(Bitmap.Config.ARGB_8888);
                // The shared loader shows the picture in the view and then tells the callback.
                imageLoader.displayImage(uri, v, options.build(), callback);

        }
    }
}
