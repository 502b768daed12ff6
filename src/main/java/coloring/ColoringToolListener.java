/*
 * Handles clicks on the colouring screen's toolbar, with one instance per button told apart by the
 * mode given at construction. Every mode first plays the shared flip animation on the clicked
 * view. Mode 0 shares the app and mode 3 opens a confirmation dialog. Modes 1 and 2 undo and redo
 * by swapping bitmaps between colourImageView's current bitmap and its two stacks, then report the
 * new stack sizes to the view's listener. Any other mode opens a colour picker whose choice flows
 * back through ColoringCallback.
 */
package coloring;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.R;
import com.jalvotia.entertainment.kids_fruit.image_coloring.ColoringActivity;
import com.jalvotia.entertainment.kids_fruit.image_coloring.photoview.ColourImageView;

import app.ui2.SharedClickHandler;
import app.ui2.DismissClickListener;

import java.util.Stack;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import history.BitmapStack;
import history.UndoRedoListener;

public final class ColoringToolListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 share, 1 undo, 2 redo, 3 confirmation dialog, and any other
     * value the colour picker.
     */
    public final int mode;

    public final ColoringActivity activity;

    public ColoringToolListener(ColoringActivity coloringActivity, int mode) {
        this.mode = mode;
        this.activity = coloringActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                view.startAnimation(FruitApplication.flipAnimation);
                FruitApplication.instance.shareApp(this.activity);
                return;
            }
            case 1: {
                view.startAnimation(FruitApplication.flipAnimation);
                ColourImageView imageView = this.activity.colourImageView;
                try {
                    // Undo needs a top undo entry. The current bitmap is copied as a mutable
                    // bitmap onto the redo stack before the popped undo bitmap replaces it, so a
                    // later redo can restore the state being left.
                    if (imageView.undoStack.peek() != null) {
                        BitmapStack redoStack = imageView.redoStack;
                        Bitmap bitmap = imageView.bitmap;
                        redoStack.push(bitmap.copy(bitmap.getConfig(), true));
                        imageView.bitmap = (Bitmap) imageView.undoStack.pop();
                        imageView.setImageDrawable(new BitmapDrawable(imageView.getResources(), imageView.bitmap));
                        UndoRedoListener listener = imageView.undoRedoListener;
                        if (listener != null) {
                            // With 3 undo and 0 redo entries, one undo reports 2 and 1, which
                            // ColoringCallback turns into both buttons enabled.
                            int undoCount = imageView.undoStack.size();
                            int redoCount = imageView.redoStack.size();
                            ((ColoringCallback) listener).updateUndoRedo(undoCount, redoCount);
                        }
                        // A point moves from undoPoints to redoPoints along with the bitmap; when
                        // undoPoints is null or empty, the move is skipped and the bitmap swap
                        // still stands.
                        Stack points = imageView.undoPoints;
                        if (points != null && !points.empty()) {
                            imageView.redoPoints.push((Point) imageView.undoPoints.pop());
                        }
                        imageView.undoStack.empty();
                    }
                } catch (Exception e) {
                    // an empty stack has nothing to undo
                }
                return;
            }
            case 2: {
                view.startAnimation(FruitApplication.flipAnimation);
                ColourImageView imageView = this.activity.colourImageView;
                try {
                    // Mirrors undo: the current bitmap is copied onto the undo stack, the top redo
                    // bitmap becomes current, the counts are reported, and a point moves from
                    // redoPoints back to undoPoints when there is one.
                    if (imageView.redoStack.peek() != null) {
                        BitmapStack undoStack = imageView.undoStack;
                        Bitmap bitmap = imageView.bitmap;
                        undoStack.push(bitmap.copy(bitmap.getConfig(), true));
                        imageView.bitmap = (Bitmap) imageView.redoStack.pop();
                        imageView.setImageDrawable(new BitmapDrawable(imageView.getResources(), imageView.bitmap));
                        UndoRedoListener listener = imageView.undoRedoListener;
                        if (listener != null) {
                            int undoCount = imageView.undoStack.size();
                            int redoCount = imageView.redoStack.size();
                            ((ColoringCallback) listener).updateUndoRedo(undoCount, redoCount);
                        }
                        Stack points = imageView.redoPoints;
                        if (points != null && !points.empty()) {
                            imageView.undoPoints.push((Point) imageView.redoPoints.pop());
                        }
                        imageView.redoStack.empty();
                    }
                } catch (Exception e) {
                    // an empty stack has nothing to redo
                }
                return;
            }
            case 3: {
                view.startAnimation(FruitApplication.flipAnimation);
                // The dialog has a transparent background, no title, and closes on back or on an
                // outside touch. The title feature is requested before setContentView, which
                // Android requires.
                Dialog dialog = new Dialog(activity);
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(2131558512);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                TextView textView = dialog.findViewById(R.id.textView);
                Button confirmButton = dialog.findViewById(2131361944);
                Button cancelButton = dialog.findViewById(R.id.btn_restart_cancel);
                ((ImageView) dialog.findViewById(R.id.imageAction)).setImageResource(2131231178);
                textView.setTypeface(FruitApplication.persianFont);
                confirmButton.setTypeface(FruitApplication.persianFont);
                cancelButton.setTypeface(FruitApplication.persianFont);
                textView.setText(activity.getResources().getString(2131951768));
                confirmButton.setText(activity.getResources().getString(2131952572));
                cancelButton.setText(activity.getResources().getString(2131952086));
                // confirmButton runs SharedClickHandler with code 14 and the dialog; cancelButton only
                // dismisses it.
                SharedClickHandler handler = new SharedClickHandler(activity, 14, dialog);
                confirmButton.setOnClickListener(handler);
                DismissClickListener listener = new DismissClickListener(dialog, 1);
                cancelButton.setOnClickListener(listener);
                return;
            }
            default: {
                view.startAnimation(FruitApplication.flipAnimation);
                // Builds the color picker dialog; the confirm listener is a ColoringCallback,
                // whose onClick sets the image view's fill color.
                String title = this.activity.getResources().getString(2131951713);
                String okText = this.activity.getString(2131952167);
                String cancelText = this.activity.getString(2131951718);
                // The negative button uses DialogClickListener with action 0, which only reads a
                // static value, so cancel adds no behaviour of its own.
                ColorPickerDialogBuilder.with(this.activity)
                        .setTitle(title)
                        // Preselected color of the picker.
                        .initialColor(-56553)
                        .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                        .density(12)
                        // ColoringAction with action 0 is registered as a change listener; it
                        // does nothing for that code.
                        .setOnColorChangedListener(new ColoringAction(0))
                        .setPositiveButton(okText, new ColoringCallback(this.activity))
                        .setNegativeButton(cancelText, new DialogClickListener(0))
                        .build().show();
                return;
            }
        }
    }
}
