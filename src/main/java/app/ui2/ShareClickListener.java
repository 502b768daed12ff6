package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.jalvotia.entertainment.kids_fruit.ActivityMain;
import com.jalvotia.entertainment.kids_fruit.FruitApplication;

public final class ShareClickListener implements View.OnClickListener {
    public final ActivityMain activity;
    public final ImageView image;
    public final String packageRef;
    public final String url;

    public ShareClickListener(ActivityMain activity, ImageView image, String packageRef, String url) {
        this.activity = activity;
        this.image = image;
        this.packageRef = packageRef;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        // The activity is its own context, so starting the view intent needs no new-task flag.
        Context context = this.activity;

        this.image.startAnimation(FruitApplication.flipAnimation);

        // A packageRef with the "package_name:" marker opens the store page for packageRef with
        // the marker removed. Otherwise url opens with ACTION_VIEW, and startActivity throws if no
        // app handles it.
        if (this.packageRef.contains("package_name:")) {
            FruitApplication.instance
                .openMarketPage(this.packageRef.replace("package_name:", ""));
        } else {
            context.startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(this.url))
            );
        }
    }
}
