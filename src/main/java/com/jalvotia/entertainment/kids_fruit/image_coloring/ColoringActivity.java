/*
 * Runs a colouring screen for one picture, chosen by the PICID extra. onCreate sets a full-screen
 * window that keeps the screen on, collects the nine palette buttons into paletteButtons,
 * configures the shared image loader and derives imageUrl from the id. It then starts a LoaderTask
 * and attaches listeners, each of which receives this activity, to the tool buttons and to the
 * ColourImageView's redo/undo events. pens_click sets the drawing colour from a palette button's
 * tag and raises that button alone. dispatchTouchEvent hides the soft keyboard when a touch starts
 * outside a focused EditText.
 */
package com.jalvotia.entertainment.kids_fruit.image_coloring;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.jalvotia.entertainment.kids_fruit.R;
import com.jalvotia.entertainment.kids_fruit.image_coloring.photoview.ColourImageView;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import app.ui.LoaderTask;
import app.ui2.SystemBarInsetsListener;

import coloring.ColoringCallback;
import coloring.ColoringToolListener;
import coloring.SharedInstance;

import java.util.ArrayList;
import java.util.Iterator;

public class ColoringActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public ColourImageView colourImageView;

    /**
     * Read from the PICID extra in onCreate; it is the only input that picks which picture is
     * loaded.
     */
    public String picId;

    public String pictureName;

    public ImageView saveButton;

    public ImageView undoButton;

    public ImageView redoButton;

    public ImageView resetButton;

    public ImageView shareButton;

    public Button paletteButton1, paletteButton2, paletteButton3, paletteButton4, paletteButton5, paletteButton6, paletteButton7, paletteButton8, paletteButton9;

    public String imageUrl;

    /**
     * Holds the nine palette buttons in order 1 to 9, so that pens_click can lower them all before
     * raising the one that was tapped.
     */
    public final ArrayList paletteButtons = new ArrayList();

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Only the start of a gesture is checked, and every event, whatever happens below, still
        // goes to the superclass.
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return super.dispatchTouchEvent(motionEvent);
        }
        // This can be null when nothing has focus. In that case the instanceof test fails and
        // touchedOutside stays false.
        View currentFocus = getCurrentFocus();
        try {
            boolean touchedOutside = false;
            if (currentFocus instanceof EditText) {
                int[] location = {0, 0};
                currentFocus.getLocationInWindow(location);
                int viewX = location[0];
                int viewY = location[1];
                // For example, a field at window position (100, 40) that is 200 by 60 gives right
                // edge 300 and bottom edge 100.
                int viewRight = currentFocus.getWidth() + viewX;
                int viewBottom = currentFocus.getHeight() + viewY;
                // Both sides are in window coordinates. With strict bounds, a touch exactly on the
                // field's edge counts as outside and sets touchedOutside.
                if (!(motionEvent.getX() > ((float) viewX) && motionEvent.getX() < ((float) viewRight) && motionEvent.getY() > ((float) viewY) && motionEvent.getY() < ((float) viewBottom))) {
                    touchedOutside = true;
                }
            }
            if (touchedOutside) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                IBinder iBinder = currentFocus.getWindowToken();
                // The token is null when the view is not attached to a window, and the hide call
                // is skipped then.
                if (iBinder != null) {
                    imm.hideSoftInputFromWindow(iBinder, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public final void onCreate(Bundle ss) {
        super.onCreate(ss);
        // A window feature has to be requested before setContentView adds content, so this step
        // must come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // Keeps the display on only while this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_coloring);
        EdgeToEdge.enable(this);
        View content = findViewById(android.R.id.content);
        SystemBarInsetsListener insetsListener = new SystemBarInsetsListener(12);
        ViewCompat.setOnApplyWindowInsetsListener(content, insetsListener);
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

        // Each image keeps only one size in the memory cache, and disk cache files are named by
        // the MD5 hash of the image URI. LIFO means the most recently queued load runs first.
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                // 104857600 bytes is 100 MiB (100 × 1048576).
                .diskCacheSize(104857600)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        // Only the first initialization in the process takes effect. On later creations the loader
        // keeps its earlier configuration, and the one built above is discarded with a warning.
        SharedInstance.imageLoader.init(configuration);

        // The launching intent must carry extras, or the next line throws NullPointerException. If
        // PICID is absent, getString returns null and the name becomes "p_color_null".
        Bundle extras = getIntent().getExtras();
        this.picId = extras.getString("PICID");
        this.pictureName = "p_color_" + this.picId;
        this.imageUrl = "assets://image_coloring/" + this.pictureName + ".png";

        // Started only after the loader is initialised and imageUrl is set.
        final LoaderTask loaderImageTask = new LoaderTask(1,this);
        loaderImageTask.execute();

        // ColoringToolListener's modes: 0 share, 1 undo, 2 redo, 3 save, 4 the colour picker. Keep
        // each mode with the button of that name when rewiring.
        this.undoButton.setOnClickListener(new ColoringToolListener(this, 1));
        this.redoButton.setOnClickListener(new ColoringToolListener(this, 2));
        this.resetButton.setOnClickListener(new ColoringToolListener(this, 4));
        // Redo and undo events from the image view go to a callback that also receives this
        // activity.
        this.colourImageView.setOnRedoUndoListener(new ColoringCallback(this));
        this.shareButton.setOnClickListener(new ColoringToolListener(this, 0));
        this.saveButton.setOnClickListener(new ColoringToolListener(this, 3));
    }

    /**
     * The tapped view's tag must be a colour string that Color.parseColor accepts, such as
     * "#FF0000". Otherwise parseColor throws IllegalArgumentException before any button moves.
     */
    public void pens_click(View view) {
        String tag = (String) view.getTag();
        this.colourImageView.setColor(Color.parseColor(tag));
        // Lowering every palette button first ensures that only the tapped one ends up raised.
        Iterator it = this.paletteButtons.iterator();
        while (it.hasNext()) {
            ((View) it.next()).setTranslationY(0.0f);
        }
        // The view moves up by a sixth of its height: a 60-pixel button goes from 0 to -10. For a
        // view outside paletteButtons, which is not reset above, repeated taps keep adding to the
        // offset.
        view.setTranslationY(view.getTranslationY() - (view.getHeight() / 6.0f));
    }
}
