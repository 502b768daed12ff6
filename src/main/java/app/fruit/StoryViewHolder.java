package app.fruit;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import w0.U_2;

/**
 * Both views start null; the constructor only passes the item view up.
 */
public final class StoryViewHolder extends U_2 {
   public AppCompatTextView titleView;
   public ImageView imageView;

   public StoryViewHolder(View itemView) {
      super(itemView);
   }
}
