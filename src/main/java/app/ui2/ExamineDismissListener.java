/*
 * When the examine dialog is dismissed, releases the activity's players and then builds and shows
 * the next question, with generateOptions running before showQuestion.
 */
package app.ui2;

import android.content.DialogInterface;

import com.jalvotia.entertainment.kids_fruit.ActivityExamine;

public final class ExamineDismissListener implements DialogInterface.OnDismissListener
{
    public final ActivityExamine activity;

    public ExamineDismissListener(ActivityExamine activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface)
    {
        this.activity.releasePlayers();

        dialogInterface.dismiss();
        ActivityExamine activityExamine = this.activity;
        // Options are generated before the question is shown, so showQuestion sees the new set.
        activityExamine.generateOptions();
        activityExamine.showQuestion();
    }
}
