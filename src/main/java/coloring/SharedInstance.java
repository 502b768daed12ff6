package coloring;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Holds the process-wide Universal Image Loader; ColoringActivity initializes it and LoaderTask
 * displays the colouring picture through it.
 */
public abstract class SharedInstance {

    public static final ImageLoader imageLoader = ImageLoader.getInstance();
}
