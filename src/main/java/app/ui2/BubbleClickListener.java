/*
 * Click handler for ActivityBubble whose behavior is fixed by the action given at construction.
 * Action 0 animates the tapped view and starts the activity's sound player; any other value,
 * negative ones included, finishes the activity.
 */
package app.ui2;

import android.view.View;

import com.jalvotia.entertainment.kids_fruit.ActivityBubble;
import com.jalvotia.entertainment.kids_fruit.FruitApplication;

public final class BubbleClickListener implements View.OnClickListener {

    public final ActivityBubble bubble;
    public final int action;

    public BubbleClickListener(ActivityBubble bubble, int action) {
        this.bubble = bubble;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                v.startAnimation(FruitApplication.flipAnimation);
                bubble.soundPlayer.start();
                return;
            default:
                bubble.finish();
                return;
        }
    }
}
