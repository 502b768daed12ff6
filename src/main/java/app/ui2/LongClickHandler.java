/*
 * Handles long presses on three views of the main screen. A long press on one image view opens a
 * brightness dialog that only the correct code unlocks. Long presses on the next and previous
 * views jump five tracks at once. The listener always reports the press as consumed.
 */
package app.ui2;

import android.graphics.Color;
import android.view.Window;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalvotia.entertainment.kids_fruit.ActivityMain;
import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import clicks.ScreenClickListener;

public final class LongClickHandler implements View.OnLongClickListener {
    public final ActivityMain activity;

    public LongClickHandler(ActivityMain activityMain) {
        this.activity = activityMain;
    }

    public final boolean onLongClick(View clickedView) {
        ActivityMain main = this.activity;

        int prevId = 2131362285;
        int nextId = 2131362286;
        int instaId = 2131362252;

        int viewId = clickedView.getId();
        // The matching view opens the brightness dialog. Its image is swapped first and changes
        // again only when BrightnessCodeWatcher accepts the code.
        if (viewId == instaId) {
            int bright = 2131231264;
            main.instagramImageView.setImageResource(bright);

            Dialog brightDialog = new Dialog(main);
            brightDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (brightDialog.getWindow() != null) {
                brightDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            int layoutId = 2131558444;
            brightDialog.setContentView(layoutId);
            // Because the dialog is not cancelable, the back key and outside touches do not close
            // it. BrightnessCodeWatcher dismisses it once the code matches.
            brightDialog.setCancelable(false);
            brightDialog.show();

            Button btn1 = brightDialog.findViewById(2131361921);
            Button btn2 = brightDialog.findViewById(2131361922);
            Button btn3 = brightDialog.findViewById(2131361923);
            Button btn4 = brightDialog.findViewById(2131361924);
            Button btn5 = brightDialog.findViewById(2131361925);
            TextView codeText = brightDialog.findViewById(2131362817);

            int seekId = 2131362616;
            ((SeekBar) brightDialog.findViewById(seekId)).setOnSeekBarChangeListener(new BrightnessSeekListener(main, 0));
            // The five buttons and the code text share one ScreenClickListener in mode 5, which is
            // given the code text view.
            ScreenClickListener numClickListener = new ScreenClickListener(5, codeText);
            btn1.setOnClickListener(numClickListener);
            btn2.setOnClickListener(numClickListener);
            btn3.setOnClickListener(numClickListener);
            btn4.setOnClickListener(numClickListener);
            btn5.setOnClickListener(numClickListener);
            codeText.setOnClickListener(numClickListener);
            // The watcher is added after the click listeners. It checks every change to the code
            // text, whatever made it.
            codeText.addTextChangedListener(new BrightnessCodeWatcher(main, codeText, brightDialog));
        } else if (viewId == nextId) {
            // Moves the index forward by five before playNextTrack, so currentIndex ends up five
            // higher before that method runs.
            main.currentIndex += 5;
            main.prevButtonImage.startAnimation(FruitApplication.flipAnimation);
            main.playNextTrack();
        } else if (viewId == prevId) {
            // Moves the index back by five before playPreviousTrack, so currentIndex ends up five
            // lower before that method runs.
            main.currentIndex -= 5;
            main.nextButtonImage.startAnimation(FruitApplication.flipAnimation);
            main.playPreviousTrack();
        }

        // Returning true marks the long press as handled, even for other view ids, so Android does
        // not send a normal click for the same press.
        return true;
    }
}
