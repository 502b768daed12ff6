package app.ui2;

import androidx.activity.A_2;

import com.jalvotia.entertainment.kids_fruit.ActivityMain;

/**
 * Mode 0 shows the promo dialog with the shared static values. Any other mode shows it with empty
 * strings.
 */
public final class DelayedUpdateRunnable implements Runnable {
    public final int mode;
    public final A_2 holder;

    public DelayedUpdateRunnable(A_2 holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    public final void run() {
        switch (this.mode) {
            case 0:
                A_2 updateHolder = this.holder;
                // This call throws if the holder is null.
                updateHolder.getClass();
                String title = ActivityMain.shareTitle;
                String text = ActivityMain.shareText;
                String url = ActivityMain.shareUrl;
                String pkg = ActivityMain.packageUrl;
                String img = ActivityMain.bannerImageUrl;
                // The holder's activity must be an ActivityMain.
                ActivityMain main = (ActivityMain) updateHolder.activity;
                main.showPromoDialog(title, text, url, pkg, img);
                return;
            default:
                A_2 updateHolder2 = this.holder;
                ActivityMain main2 = (ActivityMain) updateHolder2.activity;
                String emptyTitle = "";
                String emptyText = "";
                String emptyUrl = "";
                String emptyPkg = "";
                String emptyImg = "";
                main2.showPromoDialog(emptyTitle, emptyText, emptyUrl, emptyPkg, emptyImg);
                return;
        }
    }
}
