package app.ui2;

import callbacks.ScreenBackCallback;

import com.jalvotia.entertainment.kids_fruit.ActivityMain;

/**
 * Mode 0 shows the promo dialog with the shared static values. Any other mode shows it with empty
 * strings.
 */
public final class DelayedUpdateRunnable implements Runnable {
    public final int mode;
    public final ScreenBackCallback holder;

    public DelayedUpdateRunnable(ScreenBackCallback holder, int i) {
        this.mode = i;
        this.holder = holder;
    }

    public final void run() {
        switch (this.mode) {
            case 0:
                ScreenBackCallback uh = this.holder;
                // This call throws if the holder is null.
                uh.getClass();
                String title = ActivityMain.shareTitle;
                String text = ActivityMain.shareText;
                String url = ActivityMain.shareUrl;
                String pkg = ActivityMain.packageUrl;
                String img = ActivityMain.bannerImageUrl;
                // The holder's activity must be an ActivityMain.
                ActivityMain main = (ActivityMain) uh.activity;
                main.showPromoDialog(title, text, url, pkg, img);
                return;
            default:
                ScreenBackCallback uh2 = this.holder;
                ActivityMain main2 = (ActivityMain) uh2.activity;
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
