package app.quiz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The constructor assigns none of these views; whoever creates the holder must set them.
 */
public final class QuizItemHolder extends RecyclerView.ViewHolder {
    public ImageView thumb6;
    public ImageView thumb1;
    public ImageView thumb2;
    public ImageView thumb3;
    public ImageView thumb4;
    public ImageView thumb5;
    public LinearLayout container;

    public QuizItemHolder(View view) {
        super(view);
    }
}
