/*
 * Handles taps on items of a MultiTypeAdapter, where action decides what the tap does with the
 * item's value string. Actions 0 and 1 play the clip named by prefixing "fa" or "en" to the value,
 * action 2 opens the GIF screen, and other actions play a clip picked by soundMode and may open
 * the picture screen. The click counter is reached through the adapter's callback, which must wrap
 * an ActivityMain.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalvotia.entertainment.kids_fruit.ActivityMain;
import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.kotlin.ActivityGifPlay;
import com.jalvotia.entertainment.kids_fruit.kotlin.ActivityOriginalPic;

import app.wrapper.ActivityWrapper;

public final class ItemClickListener implements View.OnClickListener {
    public final int action;
    public final MultiTypeAdapter host;
    public final String value;

    public ItemClickListener(MultiTypeAdapter multiTypeAdapter, String value, int action) {
        this.action = action;
        this.host = multiTypeAdapter;
        this.value = value;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String name = this.value;
        MultiTypeAdapter multiTypeAdapter = this.host;
        switch (this.action) {
            case 0:
                ((ActivityMain) ((ActivityWrapper) multiTypeAdapter.callback).activity).clickCount++;
                // The adapter header is reset before the zoom animation and the sound start.
                multiTypeAdapter.resetHeader();
                view.startAnimation(FruitApplication.zoomAnimation);
                FruitApplication.playSound("fa" + name, false);
                return;
            case 1:
                ((ActivityMain) ((ActivityWrapper) multiTypeAdapter.callback).activity).clickCount++;
                multiTypeAdapter.resetHeader();
                view.startAnimation(FruitApplication.zoomAnimation);
                FruitApplication.playSound("en" + name, false);
                return;
            case 2:
                ((ActivityMain) ((ActivityWrapper) multiTypeAdapter.callback).activity).clickCount++;
                view.startAnimation(FruitApplication.flipAnimation);
                FruitApplication.stopSound();
                // The item name is passed through a static field, and the intent carries no
                // extras. stopSound runs both before and after the launch.
                ActivityGifPlay.currentIndex = name;
                Intent intent = new Intent(FruitApplication.appContext, ActivityGifPlay.class);
                ((Context) multiTypeAdapter.context).startActivity(intent);
                FruitApplication.stopSound();
                return;
            default:
                multiTypeAdapter.resetHeader();
                view.startAnimation(FruitApplication.flipAnimation);
                // Only soundMode 2 selects English; every other value, including 0, selects Persian.
                // For name "apple", soundMode 2 plays "enapple" and soundMode 1 plays "faapple".
                boolean persian = MultiTypeAdapter.soundMode != 2;
                String prefix = persian ? "fa" : "en";
                if (prefix.equals("s")) {
                    if (FruitApplication.language.equals("en")) {
                        FruitApplication.playSound("en" + name, false);
                    } else {
                        FruitApplication.playSound("fa" + name, false);
                    }
                    FruitApplication.mediaPlayer.setOnCompletionListener(new SoundCompletionListener(name, 1));
                } else {
                    FruitApplication.playSound(prefix + name, false);
                }
                // With showDialog set, only the sound plays. No picture screen opens and
                // clickCount is not incremented on this path.
                if (MultiTypeAdapter.showDialog) {
                    return;
                }
                // pageNumber is set as a static field before the picture screen starts, and the
                // counter rises only after startActivity.
                ActivityOriginalPic.pageNumber = name;
                Intent pictureIntent = new Intent(FruitApplication.appContext, ActivityOriginalPic.class);
                ((Context) multiTypeAdapter.context).startActivity(pictureIntent);
                ((ActivityMain) ((ActivityWrapper) multiTypeAdapter.callback).activity).clickCount++;
                return;
        }
    }
}
