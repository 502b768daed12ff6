/*
 * Click handler that opens ActivityListStory from an ActivityStory and passes the table to list in
 * the extra "tbl". Kind 0 selects tblStory, and every other kind selects tblKidsPoem.
 */
package app.fruit;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalvotia.entertainment.kids_fruit.story.ActivityListStory;
import com.jalvotia.entertainment.kids_fruit.story.ActivityStory;

public final class StoryListClickListener implements View.OnClickListener {
   public final ActivityStory story;
   public final int kind;

   public StoryListClickListener(ActivityStory story, int kind) {
      this.kind = kind;
      this.story = story;
   }

   @Override
   public final void onClick(View view) {
      // The activity itself serves as the Context that builds the intent and starts it.
      Context context = this.story;
      switch(this.kind) {
      case 0:
         Intent intent = new Intent(context, ActivityListStory.class);
         intent.putExtra("tbl", "tblStory");
         context.startActivity(intent);
         return;

      default:
         Intent poemIntent = new Intent(context, ActivityListStory.class);
         poemIntent.putExtra("tbl", "tblKidsPoem");
         context.startActivity(poemIntent);
      }

   }
}
