/*
 * Runnable that opens ActivityMain's promo dialog when it runs, reaching the activity through the
 * ScreenBackCallback's activity field. In mode 0 the five values are read from ActivityMain's
 * static fields when the task runs, not when it is built, so they reflect whatever was stored
 * there last.
 */
package app.ui2;

import callbacks.ScreenBackCallback;

import com.jalvotia.entertainment.kids_fruit.ActivityMain;

/**
 * Mode 0 shows the promo dialog with the shared static values. Any other mode shows it with empty
 * strings.
 */
public final class PromoDialogTask implements Runnable {
    public final int mode;
    public final ScreenBackCallback holder;

    public PromoDialogTask(ScreenBackCallback holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    public final void run() {
        switch (this.mode) {
            case 0:
                ScreenBackCallback backCallback = this.holder;
                // This call throws if the holder is null.
                backCallback.getClass();
                String title = ActivityMain.shareTitle;
                String text = ActivityMain.shareText;
                String url = ActivityMain.shareUrl;
                String pkg = ActivityMain.packageUrl;
                String img = ActivityMain.bannerImageUrl;
                // The holder's activity must be an ActivityMain.
                ActivityMain main = (ActivityMain) backCallback.activity;
                main.showPromoDialog(title, text, url, pkg, img);
                return;
            default:
                ActivityMain mainActivity = (ActivityMain) this.holder.activity;
                // Blank values for all five parameters open the same dialog with none of its
                // fields filled in.
                String emptyTitle = "";
                String emptyText = "";
                String emptyUrl = "";
                String emptyPkg = "";
                String emptyImg = "";
                mainActivity.showPromoDialog(emptyTitle, emptyText, emptyUrl, emptyPkg, emptyImg);
                return;
        }
    }
}
