/*
 * Handles clicks on the about-us screen, with the mode fixed at construction choosing the
 * behaviour. Mode 0 plays the flip animation and opens a web page through a VIEW intent. Any other
 * mode plays the animation and then dispatches on the clicked view's id, where each group of ids
 * shares one action: the application's openInstagram, a VIEW intent for a web address, openPinView
 * with "contact", shareApp, or a second animation.
 */
package app.ui2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalvotia.entertainment.kids_fruit.ActivityAboutUs;
import com.jalvotia.entertainment.kids_fruit.FruitApplication;

public final class AboutUsClickListener implements View.OnClickListener {

    /**
     * The screen that launches the intents; openPinView and shareApp also receive it.
     */
    public final ActivityAboutUs activity;

    /*
     * 0 opens the privacy policy, anything else handles the contact buttons
     * */
    public final int mode;

    public AboutUsClickListener(ActivityAboutUs activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            default:
                ActivityAboutUs aboutUsActivity = this.activity;
                aboutUsActivity.getClass();
                v.startAnimation(FruitApplication.flipAnimation);
                // An id that matches no case gets only the flip animation.
                switch (v.getId()) {
                    case 2131362240:
                    case 2131362397:
                    case 2131362796:
                        FruitApplication.instance.openInstagram();
                        break;
                    case 2131362241:
                    case 2131362398:
                    case 2131362797:
                        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://telegram.me/sample_user")));
                        break;
                    case 2131362242:
                    case 2131362399:
                    case 2131362798:
                        FruitApplication.instance.openPinView(this.activity, "contact");
                        break;
                    // This id has no sibling ids, unlike the three-id groups around it.
                    case 2131362292:
                        FruitApplication.instance.shareApp(this.activity);
                        break;
                    case 2131362294:
                    case 2131362842:
                        v.startAnimation(FruitApplication.flipAnimation);
                        FruitApplication.instance.getClass();
                        break;
                }
                break;
            case 0:
                ActivityAboutUs aboutUs = this.activity;
                aboutUs.getClass();
                v.startAnimation(FruitApplication.flipAnimation);
                // startActivity throws ActivityNotFoundException when no installed app accepts the
                // VIEW intent.
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://sample-blog.example/p/privacy-policy.html")));
                break;
        }
    }
}
