/*
 * Row holder with slots for a thumbnail, five stars and a container; the constructor only passes
 * the view up, so they start null.
 */
package app.quiz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class QuizItemHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public ImageView star1;
    public ImageView star2;
    public ImageView star3;
    public ImageView star4;
    public ImageView star5;
    public LinearLayout container;

    public QuizItemHolder(View view) {
        super(view);
    }
}
