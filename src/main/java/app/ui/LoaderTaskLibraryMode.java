/*
 * Two jobs share this class. In mode 0, doInBackground waits briefly for ad info, builds a URL
 * from the listener's search parameters and returns it joined to the base URL; onPostExecute then
 * loads that string into the listener's WebView. display binds an image address to a view. It
 * checks the view and the loader configuration, works out a target size and records the view's
 * cache key. It then either shows a cached bitmap at once, or shows a loading placeholder and runs
 * or queues a DisplayTask guarded by a per-address lock. The callback is called directly on the
 * empty-address and cache-hit paths and travels inside the LoadRequest otherwise.
 */
package app.ui;

import adrequest.AdRequestBuilder;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import androidx.activity.D_2;
import coloring.SharedInstance;
import com.google.android.gms.internal.ads.M7;
import com.google.android.gms.internal.ads.N4_2;
import com.google.android.gms.internal.ads.O4_2;
import com.google.android.gms.internal.ads.TG;
import com.google.android.gms.internal.measurement.z1_2;
import common.LoadRequest;
import databinding.ActivityCallRandomAnimalBinding;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.ReentrantLock;
import logging.Logger;

/**
 * LoaderTask's mode 0 (the ad SDK's internals) and the image loader's internals that mode 1 had inlined,
 * which mode 1 now reaches through the library's own call. Nothing in the app starts mode 0; both are
 * kept here, out of the build (see README).
 */
final class LoaderTaskLibraryMode {
    /**
     * Selects the job in doInBackground and onPostExecute; only 0 has a case, so other modes
     * return null and load nothing.
     */
    public final int mode;
    /**
     * In mode 0, a MemoryConditionListener that supplies the ad-info future, search parameters,
     * context, base URL and WebView.
     */
    public final Object target;

    protected final Object doInBackground(Object[] objects) {
        switch (this.mode) {
            case 0:
                Void[] params = (Void[]) objects;
                MemoryConditionListener listener = (MemoryConditionListener) target;
                try {
                    // Waits at most 1000 ms for the ad info. On timeout or failure adInfo keeps
                    // its earlier value, which may be null, and the URL is built without ad data.
                    listener.adInfo = (N4_2) listener.adInfoFuture.get(1000, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException e) {
                    diagnostics.ErrorReporter.report("", e);
                } catch (TimeoutException e) {
                    diagnostics.ErrorReporter.report("", e);
                }
                Uri.Builder builder = new Uri.Builder();
                // appendEncodedPath takes the path as already encoded and does not escape it
                // again.
                builder.scheme(("https://")).appendEncodedPath((String) M7.d.s());
                ActivityCallRandomAnimalBinding binding = listener.searchParams;
                // The fixed parameters are added first and in this order: query, pubId, then
                // mappver.
                builder.appendQueryParameter("query", (String) binding.query);
                builder.appendQueryParameter("pubId", (String) binding.pubId);
                builder.appendQueryParameter("mappver", (String) binding.appVersion);
                // A TreeMap iterates in key order, so extra parameters always follow the fixed
                // ones in sorted key order.
                TreeMap<String, String> treeMap = (TreeMap<String, String>) binding.extraParams;
                for (String key : treeMap.keySet()) {
                    builder.appendQueryParameter(key, (String) treeMap.get(key));
                }
                // The URI is built before adInfo is checked, so without ad info this URI is the
                // one whose query is returned.
                Uri uri = builder.build();
                N4_2 adInfo = listener.adInfo;
                if (adInfo != null) {
                    try {
                        Context context = listener.context;
                        // If the ad data cannot be processed, the error is reported and the URI
                        // stays as built without it.
                        uri = N4_2.d(uri, adInfo.b.c(context));
                    } catch (O4_2 e) {
                        diagnostics.ErrorReporter.report("Unable to process ad data", e);
                    }
                }
                // Only the encoded query is passed on, together with the base URL and a "#"
                // separator.
                return z1_2.k(listener.getBaseUrl(), "#", uri.getEncodedQuery());
        }
        return null;
    }

    protected final void onPostExecute(Object o) {
        // Only mode 0 acts on the result; other modes ignore it.
        switch (this.mode) {
            case 0:
                String url = (String) o;
                // The WebView is read from the listener at post time rather than captured when the
                // URL was built.
                WebView webView = ((MemoryConditionListener) target).webView;
                // Runs on the main thread; nothing is loaded when the WebView or the URL is null.
                if (webView != null && url != null) {
                    webView.loadUrl(url);
                    return;
                }
                return;
        }
    }

    /**
     * Binds image address uri to view v. An empty address shows the empty placeholder, a cached
     * bitmap is shown at once, and everything else starts a load. callback must not be null, since
     * the empty and cached paths call it directly.
     */
    private void display(String uri, View v, imageloader.DisplayOptions options, LoadCallback callback) {
        {
                    options = new imageloader.DisplayOptions(options);
                    // getClass() here only makes a null imageLoader throw NullPointerException
                    // before anything else is done.
                    imageLoader.getClass();
                    AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
                    // The null-view check comes before the configuration check, so a null view
                    // throws IllegalArgumentException even on an unconfigured loader.
                    if (v == null) {
                        throw new IllegalArgumentException("view must not be null");
                    }
                    // The load holds the view only weakly. Every later reference.get() may return
                    // null, and the size lookups then fall back.
                    Reference reference = new WeakReference<>(v);
                    adRequestBuilder.viewReference = reference;
                    // Checked before the empty-address branch, so even an empty address needs a
                    // configured loader.
                    if (((imageloader.LoaderConfig) imageLoader.config) == null) {
                        throw new IllegalStateException("ImageLoader must be init with configuration before using");
                    }
                    // With an empty address the view's recorded key is removed and the empty
                    // placeholder is shown. The callback gets null without any load starting.
                    if (TextUtils.isEmpty(uri)) {
                        engine.LoaderEngine loaderEngine = (engine.LoaderEngine) imageLoader.engine;
                        loaderEngine.getClass();
                        Integer viewId = adRequestBuilder.getId();
                        Map map = (Map) loaderEngine.viewKeys;
                        // Removing the key leaves the view with no recorded address.
                        map.remove(viewId);
                        adRequestBuilder.getView();
                        // Only the empty-address placeholder applies here; the loading placeholder
                        // and the memory cache are not consulted.
                        Drawable drawable = options.emptyUriDrawable;
                        int emptyUriRes = options.emptyUriImageRes;
                        // With neither an empty drawable nor a resource, the image is cleared. A
                        // non-zero resource wins over emptyUriDrawable, because it replaces the
                        // drawable whenever it is set.
                        if (drawable == null && emptyUriRes == 0) {
                            adRequestBuilder.setImageDrawable(null);
                        } else {
                            Resources resources = ((imageloader.LoaderConfig) imageLoader.config).resources;
                            if (emptyUriRes != 0) {
                                drawable = resources.getDrawable(emptyUriRes);
                            }
                            adRequestBuilder.setImageDrawable(drawable);
                        }
                        adRequestBuilder.getView();
                        // The callback gets null synchronously, before display returns.
                        callback.onLoaded(null);
                        return;
                    } else {
                        // Size resolution, per axis: measured size unless WRAP_CONTENT, then a
                        // positive layout size, then the ImageView's max size, then the display
                        // size. A not-yet-laid-out MATCH_PARENT view (0 measured, -1 in params)
                        // with no max width on a 1080 px wide display gets width 1080.
                        DisplayMetrics displayMetrics = ((imageloader.LoaderConfig) imageLoader.config).resources.getDisplayMetrics();
                        int displayWidth = displayMetrics.widthPixels;
                        int displayHeight = displayMetrics.heightPixels;
                        model.Dimensions sizeRef = sizes.SizeDefaults.defaultSize;
                        View view = (View) reference.get();
                        int width;
                        if (view != null) {
                            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                            if (layoutParams != null && layoutParams.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                                width = view.getWidth();
                            } else {
                                width = 0;
                            }
                            if (width <= 0 && layoutParams != null) {
                                width = layoutParams.width;
                            }
                        } else {
                            width = 0;
                        }
                        // A WRAP_CONTENT width skips the measured size, and its layout value -2 is
                        // not positive either, so such a view sizes from its max width or the
                        // display.
                        if (width <= 0) {
                            ImageView imageView = (ImageView) reference.get();
                            if (imageView != null) {
                                width = AdRequestBuilder.getImageViewField(imageView, "mMaxWidth");
                            }
                        }
                        if (width <= 0)
                            width = displayWidth;
                        // Height follows the same order. A WRAP_CONTENT view gets 0, then -2 from
                        // its params, still not positive, so with mMaxHeight 300 it ends at 300
                        // without using the display height.
                        View view2 = (View) reference.get();
                        int height;
                        if (view2 != null) {
                            ViewGroup.LayoutParams layoutParams2 = view2.getLayoutParams();
                            if (layoutParams2 != null && layoutParams2.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                                height = view2.getHeight();
                            } else {
                                height = 0;
                            }
                            if (height <= 0 && layoutParams2 != null) {
                                height = layoutParams2.height;
                            }
                        } else {
                            height = 0;
                        }
                        if (height <= 0) {
                            ImageView imageView2 = (ImageView) reference.get();
                            if (imageView2 != null) {
                                height = AdRequestBuilder.getImageViewField(imageView2, "mMaxHeight");
                            }
                        }
                        if (height <= 0)
                            height = displayHeight;
                        model.Dimensions targetSize = new model.Dimensions(width, height, 11, (byte) 0);
                        // The cache key joins address and target size, e.g. "<uri>_1080x1920". The
                        // same address at another size is a separate entry.
                        String stringBuilder = uri + "_" + width + "x" + height;
                        engine.LoaderEngine keysEngine = (engine.LoaderEngine) imageLoader.engine;
                        keysEngine.getClass();
                        Integer viewKey = adRequestBuilder.getId();
                        // The empty-address branch removes keys from this same viewKeys map, so
                        // each view has at most one recorded key.
                        Map map2 = (Map) keysEngine.viewKeys;
                        // The view's current key is recorded before loading starts, replacing any
                        // earlier key for the same view.
                        map2.put(viewKey, stringBuilder);
                        adRequestBuilder.getView();
                        // The lookup uses the size-qualified key, so a hit needs the bitmap to
                        // have been cached at this same size.
                        Bitmap bitmap = ((imageloader.LoaderConfig) imageLoader.config).memoryCache.get(stringBuilder);
                        // A recycled bitmap counts as a miss and is loaded again.
                        if (bitmap == null || bitmap.isRecycled()) {
                            Drawable drawable2 = options.loadingDrawable;
                            int loadingRes = options.loadingImageRes;
                            if (drawable2 == null && loadingRes == 0) {
                                // With no loading placeholder, the view keeps its old image unless
                                // resetBeforeLoading clears it. When both are set, loadingImageRes
                                // again wins over loadingDrawable.
                                if (options.resetBeforeLoading) {
                                    adRequestBuilder.setImageDrawable(null);
                                }
                            } else {
                                Resources resources2 = ((imageloader.LoaderConfig) imageLoader.config).resources;
                                if (loadingRes != 0) {
                                    drawable2 = resources2.getDrawable(loadingRes);
                                }
                                adRequestBuilder.setImageDrawable(drawable2);
                            }
                            engine.LoaderEngine locksEngine = (engine.LoaderEngine) imageLoader.engine;
                            Object uriLocks = locksEngine.uriLocks;
                            Map map3 = (WeakHashMap) uriLocks;
                            // one lock per image address
                            ReentrantLock reentrantLock = (ReentrantLock) map3.get(uri);
                            // Requests for the same address share one lock. The map holds keys
                            // weakly, so an entry can be dropped once the address string is no
                            // longer referenced.
                            if (reentrantLock == null) {
                                reentrantLock = new ReentrantLock();
                                // The new lock is stored under the same address string that the
                                // request will carry.
                                map3.put(uri, reentrantLock);
                            }
                            // The request carries the address, view holder, size, cache key,
                            // options, callback and the address's lock, so the task has everything
                            // it needs.
                            LoadRequest loadRequest = new LoadRequest(uri, adRequestBuilder, targetSize, stringBuilder, options, callback, reentrantLock);
                            engine.LoaderEngine taskEngine = (engine.LoaderEngine) imageLoader.engine;
                            boolean syncLoading = options.syncLoading;
                            Handler handler = null;
                            // In synchronous mode the handler stays null.
                            if (!syncLoading) {
                                Handler handler2 = options.handler;
                                // Async results need a handler. A new one is created only on the
                                // main thread; from another thread with no handler in the options,
                                // null is passed.
                                if (handler2 == null && Looper.myLooper() == Looper.getMainLooper()) {
                                    handler2 = new Handler();
                                }
                                handler = handler2;
                            }
                            // The task gets the engine, the request and a handler that may be
                            // null.
                            imageloader.DisplayTask displayTask = new imageloader.DisplayTask(taskEngine, loadRequest, handler);
                            // Synchronous loading runs the whole task on the calling thread, here
                            // the main thread.
                            if (syncLoading) {
                                displayTask.run();
                                return;
                            }
                            Object executor = taskEngine.executor;
                            ExecutorService executorService = (ExecutorService) executor;
                            // Asynchronous loads go to the engine's executor wrapped in a TG, and
                            // display returns without waiting.
                            executorService.execute(new TG(taskEngine, displayTask, 6, false));
                            return;
                        } else {
                            // Cache hit: the bitmap is shown at once and passed to the callback,
                            // and no task is started.
                            Logger.debug("Load image from memory cache [%s]", stringBuilder);
                            options.displayer.getClass();
                            D_2.n(bitmap, adRequestBuilder);
                            adRequestBuilder.getView();
                            // The callback gets the cached bitmap before display returns, on the
                            // calling thread.
                            callback.onLoaded(bitmap);
                            return;
                        }
                    }
                }
    }
}
