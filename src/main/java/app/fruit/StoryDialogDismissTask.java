/*
 * Runnable that dismisses the progress dialog of an ActivityTextStory, with kind choosing what
 * else happens. Kind 2 also shows a short toast; 0, 1 and any other value only dismiss the dialog.
 * The dialog field is read when run executes, and a null dialog is skipped.
 */
package app.fruit;

import android.widget.Toast;

import com.jalvotia.entertainment.kids_fruit.story.ActivityTextStory;

public final class StoryDialogDismissTask implements Runnable {
   public final ActivityTextStory story;
   /**
    * Fixed at construction, so each instance always takes the same branch.
    */
   public final int kind;

   public StoryDialogDismissTask(ActivityTextStory story, int kind) {
      this.kind = kind;
      this.story = story;
   }

   @Override
   public final void run() {
      ActivityTextStory activityStory = this.story;
      switch(this.kind) {
      case 0:
         if(activityStory.progressDialog != null) {
            activityStory.progressDialog.dismiss();
         }

         return;

      case 1:
         if(activityStory.progressDialog != null) {
            activityStory.progressDialog.dismiss();
         }

         return;

      case 2:
         if(activityStory.progressDialog != null) {
            activityStory.progressDialog.dismiss();
         }

         // The message text comes from the activity's resources by numeric id.
         Toast.makeText(activityStory, activityStory.getResources().getString(2131951901), Toast.LENGTH_SHORT).show();
         return;

      default:
         if(activityStory.progressDialog != null) {
            activityStory.progressDialog.dismiss();
         }

      }
   }
}
