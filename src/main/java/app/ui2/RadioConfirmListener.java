/*
 * Confirms a radio choice in ActivityBubble's dialog. The checked button's tag becomes the
 * activity's audio prefix, the game counters are reset, a new round starts with "start", and the
 * dialog closes.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalvotia.entertainment.kids_fruit.ActivityBubble;
import com.jalvotia.entertainment.kids_fruit.FruitApplication;

public final class RadioConfirmListener implements View.OnClickListener {
    public final ActivityBubble bubble;
    public final RadioGroup group;
    public final Dialog dialog;

    public RadioConfirmListener(ActivityBubble bubble, RadioGroup group, Dialog dialog) {
        this.bubble = bubble;
        this.group = group;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(FruitApplication.flipAnimation);
        int checkedId = group.getCheckedRadioButtonId();
        // The button is found through the dialog and its tag's string form is stored as is, so
        // each radio button needs a tag.
        String tag = ((RadioButton) dialog.findViewById(checkedId)).getTag().toString();
        bubble.audioPrefix = tag;
        bubble.roundIndex = 0;
        bubble.selectedIndices.clear();
        bubble.finishedCount = 0;
        // imageCycle restarts at 1, while the other counters restart at 0.
        bubble.imageCycle = 1;
        bubble.wordsInRound = 0;
        bubble.score = 0;
        // Counters are reset before startRound so the new round begins at step 0 with an empty
        // selection.
        bubble.startRound("start");
        dialog.dismiss();
    }
}
