package app.ui2;

import android.graphics.Paint;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.jalvotia.entertainment.kids_fruit.ActivityMain;
import com.jalvotia.entertainment.kids_fruit.image_painting.ActivityPainting;

/**
 * Seek-bar listener shared by two screens. Mode 0 maps the bar position to the ActivityMain window
 * brightness. Any other mode sets the ActivityPainting brush stroke width. The target must match
 * the mode, or the cast throws.
 */
public final class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final BaseActivity target;

    public BrightnessSeekListener(BaseActivity activity, int mode) {
        this.mode = mode;
        this.target = activity;
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            case 0:
                ActivityMain main = (ActivityMain) target;

                android.view.Window win = main.getWindow();
                WindowManager.LayoutParams params = win.getAttributes();

                float brightness;
                // Progress is clamped to at least 1, so brightness never falls below 0.1.
                if (progress < 1) {
                    progress = 1;
                }
                // Progress 0 gives 0.1, progress 7 gives 0.7, and progress 10 gives 1.0.
                brightness = (float) progress / 10.0f;

                params.screenBrightness = brightness;
                win.setAttributes(params);
                return;
            default:
                ActivityPainting painting = (ActivityPainting) target;
                // The width field and the Paint both get the raw progress as pixels, so progress
                // 12 means a 12 px stroke.
                painting.brushWidth = progress;
                Paint brush = painting.brushPaint;
                brush.setStrokeWidth((float) progress);
                return;
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) { }
    public final void onStopTrackingTouch(SeekBar seekBar) { }
}
