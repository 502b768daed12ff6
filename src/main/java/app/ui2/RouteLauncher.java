package app.ui2;

import com.jalvotia.entertainment.kids_fruit.ActivityAparat;
import com.jalvotia.entertainment.kids_fruit.ActivityFeed;
import com.jalvotia.entertainment.kids_fruit.ActivityRealCreativity;
import com.jalvotia.entertainment.kids_fruit.ActivityRealDraw;
import com.jalvotia.entertainment.kids_fruit.ActivityRealHandPrint;
import com.jalvotia.entertainment.kids_fruit.ActivityRealOrigami;
import com.jalvotia.entertainment.kids_fruit.ActivityRealOrigamiIntroduce;
import com.jalvotia.entertainment.kids_fruit.ActivityRealStatue;
import com.jalvotia.entertainment.kids_fruit.kotlin.ActivityGifPlay;

/**
 * Maps an index to a static field read from one activity class.
 */
public final class RouteLauncher {

    public final int index;

    public RouteLauncher(int index) {
        this.index = index;
    }

    /**
     * Indexes 0 to 8 each pick one class. Any other value, including negatives, falls to the
     * default branch. BaseActivity.loadAds passes 8.
     */
    public final void dispatch(W3.a_2 status) {
        switch (this.index) {
            case 0:
                String str = ActivityAparat.videoIndex;
                return;
            case 1:
                int i = ActivityFeed.INITIAL_STATE;
                return;
            case 2:
                String str2 = ActivityRealCreativity.videoId;
                return;
            case 3:
                String str3 = ActivityRealDraw.drawIndex;
                return;
            case 4:
                String str4 = ActivityRealHandPrint.itemNumber;
                return;
            case 5:
                String str5 = ActivityRealOrigami.itemNumber;
                return;
            case 6:
                String str6 = ActivityRealOrigamiIntroduce.itemNumber;
                return;
            case 7:
                String str7 = ActivityRealStatue.episodeIndex;
                return;
            case 8:
                int i2 = BaseActivity.INDEX;
                return;
            default:
                String str8 = ActivityGifPlay.currentIndex;
                return;
        }
    }
}
