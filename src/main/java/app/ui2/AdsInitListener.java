/*
 * Receives the ads SDK's signal that initialization has finished. It then reads one static field
 * from one of nine screen classes, or from ActivityGifPlay, chosen by the index fixed at
 * construction. Because the index is final, an instance always takes the same branch, and the
 * InitializationStatus argument is never looked at. Reading a static field that isn't a
 * compile-time constant makes the JVM load and initialize the owning class if that hasn't happened
 * yet. So whatever that class's static initializer does runs at the first callback that reaches
 * it.
 */
package app.ui2;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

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
public final class AdsInitListener implements OnInitializationCompleteListener {

    /**
     * Public and final, so callers can read which branch an instance will take but can't change it
     * after construction.
     */
    public final int index;

    public AdsInitListener(int index) {
        this.index = index;
    }

    /**
     * Indexes 0 to 8 each pick one class. Any other value, including negatives, falls to the
     * default branch. BaseActivity.loadAds passes 8.
     */
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        // Every branch ends in return, so exactly one field is read per callback and nothing is
        // written anywhere. A second callback on the same instance repeats the same read.
        switch (this.index) {
            case 0:
                String str = ActivityAparat.videoIndex;
                return;
            case 1:
                int i = ActivityFeed.INITIAL_STATE;
                return;
            case 2:
                String str2 = ActivityRealCreativity.fileName;
                return;
            case 3:
                String str3 = ActivityRealDraw.fileName;
                return;
            case 4:
                String str4 = ActivityRealHandPrint.fileName;
                return;
            case 5:
                String str5 = ActivityRealOrigami.fileName;
                return;
            case 6:
                String str6 = ActivityRealOrigamiIntroduce.fileName;
                return;
            case 7:
                String str7 = ActivityRealStatue.fileName;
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
