package com.jalvotia.entertainment.kids_fruit.image_coloring;

import D.g_2;

import D2.h;

import E7.b_2;

import F5.v0_2;

import O3.c_2;

import Q.H_2;
import Q.T_2;

import a4.d_2;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.D_2;
import androidx.activity.m_2;

import com.jalvotia.entertainment.kids_fruit.R;
import com.jalvotia.entertainment.kids_fruit.image_coloring.photoview.ColourImageView;
import com.google.android.gms.internal.ads.dH;
import com.google.android.gms.internal.measurement.z1_2;

import app.ui.LoaderTask;
import ui.InsetsListener;

import coloring.ColoringCallback;
import coloring.ColoringToolListener;
import coloring.ImageLoaderHolder;

import g.i_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

import s6.a_2;

import v6.e;
import v6.f_2;

public class ColoringActivity extends i_2 implements View.OnClickListener {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public ColourImageView colourImageView;

    public String picId;

    public String pictureName;

    public ImageView saveButton;

    public ImageView undoButton;

    public ImageView redoButton;

    public ImageView resetButton;

    public ImageView shareButton;

    public Button paletteButton1, paletteButton2, paletteButton3, paletteButton4, paletteButton5, paletteButton6, paletteButton7, paletteButton8, paletteButton9;

    public String imageUrl;

    public final ArrayList paletteButtons = new ArrayList();

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Hides the soft keyboard when a touch starts outside the focused EditText. 0 is
        // ACTION_DOWN, so the check runs once per gesture and every other action passes straight
        // through.
        if (motionEvent.getAction() != 0) {
            return super.dispatchTouchEvent(motionEvent);
        }
        View currentFocus = getCurrentFocus();
        try {
            boolean isfocused = false;
            if (currentFocus instanceof EditText) {
                int[] rectLcoation = {0, 0};
                currentFocus.getLocationInWindow(rectLcoation);
                int viewX = rectLcoation[0];
                int viewY = rectLcoation[1];
                int viewWidth = currentFocus.getWidth() + viewX;
                int viewHeight = currentFocus.getHeight() + viewY;
                // Both sides are in window coordinates. With strict bounds, a touch exactly on the
                // field's edge counts as outside and sets isfocused.
                if (!(motionEvent.getX() > ((float) viewX) && motionEvent.getX() < ((float) viewWidth) && motionEvent.getY() > ((float) viewY) && motionEvent.getY() < ((float) viewHeight))) {
                    isfocused = true;
                }
            }
            if (isfocused) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                IBinder iBinder = currentFocus.getWindowToken();
                if (iBinder != null) {
                    imm.hideSoftInputFromWindow(iBinder, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
        }
        // Any failure while hiding the keyboard is ignored, and the event is always dispatched.
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public final void onCreate(Bundle ss) {
        super.onCreate(ss);
        // 1 is FEATURE_NO_TITLE. Window features must be requested before setContentView, which
        // would otherwise throw.
        requestWindowFeature(1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_coloring);
        int i = m_2.a;
        m_2.b(this);
        View content = findViewById(android.R.id.content);
        InsetsListener insetsListener = new InsetsListener(12);
        WeakHashMap map = T_2.a;
        H_2.u(content, insetsListener);
        this.colourImageView = findViewById(R.id.picture_image);
        this.saveButton = findViewById(R.id.save_button);
        this.redoButton = findViewById(R.id.redo_button);
        this.resetButton = findViewById(R.id.reset_button);
        this.shareButton = findViewById(R.id.share_button);
        this.undoButton = findViewById(R.id.undo_button);
        this.paletteButton1 = findViewById(R.id.paletteButton1);
        this.paletteButton2 = findViewById(R.id.paletteButton2);
        this.paletteButton3 = findViewById(R.id.paletteButton3);
        this.paletteButton4 = findViewById(R.id.paletteButton4);
        this.paletteButton5 = findViewById(R.id.paletteButton5);
        this.paletteButton6 = findViewById(R.id.paletteButton6);
        this.paletteButton7 = findViewById(R.id.paletteButton7);
        this.paletteButton8 = findViewById(R.id.paletteButton8);
        this.paletteButton9 = findViewById(R.id.paletteButton9);
        // The list holds palette buttons 1 to 9 in order. pens_click resets every button in it, so
        // a palette button left out would keep its raised offset.
        final ArrayList arrayList = this.paletteButtons;
        arrayList.add(this.paletteButton1);
        arrayList.add(this.paletteButton2);
        arrayList.add(this.paletteButton3);
        arrayList.add(this.paletteButton4);
        arrayList.add(this.paletteButton5);
        arrayList.add(this.paletteButton6);
        arrayList.add(this.paletteButton7);
        arrayList.add(this.paletteButton8);
        arrayList.add(this.paletteButton9);

        e builder = new e();
        builder.b = null;
        builder.c = null;
        builder.d = false;
        builder.e = false;
        builder.f = false;
        builder.n = 1;
        builder.g = 0;
        builder.h = null;
        builder.i = null;
        builder.j = null;
        builder.k = null;
        builder.m = null;
        Context context = getApplicationContext();
        builder.a = context;
        builder.f = true;

        if (builder.i != null) {
            v0_2.E(5, null, "diskCache() and diskCacheFileNameGenerator() calls overlap each other");
        }
        d_2 nameGenerator = new d_2(11);
        builder.j = nameGenerator;
        if (builder.i != null) {
            v0_2.E(5, null, "diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
        }
        // 104857600 bytes is 100 MiB (100 × 1048576). It is read back below as the disk cache
        // size.
        builder.g = 104857600;
        if (builder.b != null || builder.c != null) {
            v0_2.E(5, null, "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        builder.n = 2;
        if (builder.b == null) {
            builder.b = b_2.p(3, 3, 2);
        } else {
            builder.d = true;
        }
        if (builder.c == null) {
            builder.c = b_2.p(3, 3, builder.n);
        } else {
            builder.e = true;
        }
        if (builder.i == null) {
            if (builder.j == null) {
                builder.j = new D_2(10);
            }

            a_2 fileNameGenerator = builder.j;
            long diskCacheSize = builder.g;


            File cacheDir = a.a_2.A(context, false);
            File file = new File(cacheDir, "uil-images");
            // If the uil-images subfolder can't be created, the cache falls back to the base cache
            // directory itself.
            if (!file.exists() && !file.mkdir()) {
                file = cacheDir;
            }

            p6.a_2 cache;
            // With a positive size, the sized cache is tried first. If opening it throws
            // IOException, the error is logged and the q6 cache is built instead, without the
            // size.
            if (diskCacheSize > 0) {
                File cacheDir2 = a.a_2.A(context, true);
                File file2 = new File(cacheDir2, "uil-images");
                if (!file2.exists() && !file2.mkdir()) {
                    file2 = cacheDir2;
                }

                try {
                    cache = new r6.e(file2, file, fileNameGenerator, diskCacheSize);
                } catch (IOException e) {
                    v0_2.s(e);
                    cache = new q6.a_2(a.a_2.A(context, true), file, fileNameGenerator);
                }
            }

            else
                cache = new q6.a_2(a.a_2.A(context, true), file, fileNameGenerator);

            builder.i = cache;
        }

        if (builder.h == null) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            int memoryClass = activityManager.getMemoryClass();
            // 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP. When the app sets it, the larger memory
            // class is used.
            if ((context.getApplicationInfo().flags & 0x100000) != 0) {
                memoryClass = activityManager.getLargeMemoryClass();
            }
            // The memory class is in megabytes, and an eighth of it in bytes goes to the memory
            // cache. For example, 256 gives 268435456 / 8 = 33554432 bytes (32 MiB).
            builder.h = new u6.a_2(((memoryClass * 1048576) / 8), 0);
        }
        if (builder.f) {
            builder.h = new dH(builder.h, new g_2(1));
        }

        if (builder.k == null) {
            A6.a_2 downloader = new A6.a_2();
            downloader.E = context.getApplicationContext();
            downloader.C = 5000;
            downloader.D = 20000;
            builder.k = downloader;
        }

        if (builder.l == null) {
            builder.l = new c_2();
        }

        if (builder.m == null) {
            v6.c_2 defaultOptionsSource = new v6.c_2();

            v6.c_2 defaultOptions = new v6.c_2(defaultOptionsSource);
            builder.m = defaultOptions;
        }
        f_2 configuration = new f_2(builder);

        v6.d_2 imageLoader = ImageLoaderHolder.instance;
        // Only the first initialization in the process takes effect. On later creations the holder
        // keeps its earlier configuration, and the one built above is discarded with a warning.
        synchronized (imageLoader) {
            if ((f_2) imageLoader.D == null) {
                v0_2.q("Initialize ImageLoader with configuration");
                h engine = new h(configuration);
                imageLoader.E = engine;
                imageLoader.D = configuration;
            } else {
                v0_2.E(5, null, "Try to initialize ImageLoader which had already been initialized before. To re-init ImageLoader with new configuration call ImageLoader.destroy() at first.");
            }
        }
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras with "PICID". Otherwise getExtras() returns null
        // and this line throws.
        this.picId = extras.getString("PICID");
        // For example, PICID "7" gives "p_color_7", the png name under image_coloring in assets.
        this.pictureName = "p_color_" + this.picId;
        this.imageUrl = z1_2.m(new StringBuilder("assets://image_coloring/"), this.pictureName, ".png");

        final LoaderTask loaderImageTask = new LoaderTask(1,this);
        loaderImageTask.execute();

        // Indices 0 to 4 are paired with undo, redo, reset, share and save, in that order. Keep
        // each index with its button when rewiring.
        this.undoButton.setOnClickListener(new ColoringToolListener(this, 0));
        this.redoButton.setOnClickListener(new ColoringToolListener(this, 1));
        this.resetButton.setOnClickListener(new ColoringToolListener(this, 2));
        this.colourImageView.setOnRedoUndoListener(new ColoringCallback(this));
        this.shareButton.setOnClickListener(new ColoringToolListener(this, 3));
        this.saveButton.setOnClickListener(new ColoringToolListener(this, 4));
    }

    /**
     * The tapped view's tag must be a color string that Color.parseColor accepts, such as
     * "#FF0000". Otherwise it throws IllegalArgumentException.
     */
    public void pens_click(View view) {
        String tag = (String) view.getTag();
        ColourImageView colourImageView = this.colourImageView;
        colourImageView.setColor(Color.parseColor(tag));
        Iterator it = this.paletteButtons.iterator();
        while (it.hasNext()) {
            ((View) it.next()).setTranslationY(0.0f);
        }
        // Raises the tapped button by a sixth of its height, e.g. 60 px tall moves up 10 px. All
        // listed buttons were just reset to 0, so repeated taps on one of them never stack.
        view.setTranslationY(view.getTranslationY() - (view.getHeight() / 6.0f));
    }
}
