/*
 * RecyclerView holder for a list row. The constructor leaves titleView and imageView null, so
 * whoever creates it must assign them.
 */
package app.fruit;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class StoryViewHolder extends RecyclerView.ViewHolder {
   public AppCompatTextView titleView;
   public ImageView imageView;

   public StoryViewHolder(View itemView) {
      super(itemView);
   }
}
