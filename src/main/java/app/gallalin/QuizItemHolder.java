package app.gallalin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import w0.U_2;

/**
 * The constructor assigns none of these views; whoever creates the holder must set them.
 */
public final class QuizItemHolder extends U_2 {
    public ImageView animalImage;
    public ImageView firstStar;
    public ImageView secondStar;
    public ImageView thirdStar;
    public ImageView fourthStar;
    public ImageView fifthStar;
    public LinearLayout itemLayout;

    public QuizItemHolder(View view) {
        super(view);
    }
}
