/*
 * Binds a list of TextTriple rows into a RecyclerView whose row layout and picture depend on the
 * static ActivityMainKinderGarten.category. onCreateViewHolder picks the layout and
 * onBindViewHolder fills the row: the name or, in English, the description, a 1-based number and,
 * for six categories, a drawable named from that number. One SharedClickHandler per row, built
 * with code 8 and the item's link, receives taps on the image, title and container. The static
 * online check, the downloaded-file check and the message dialog are standalone helpers. context
 * and items are public and must be set before the adapter is attached.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvotia.entertainment.kids_fruit.ActivityMainKinderGarten;
import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;


public final class CategoryAdapter extends RecyclerView.Adapter
{
    /**
     * Used for resources and as the dialog owner in showMessage, so it must be assigned before
     * binding or showing a message.
     */
    public Context context;
    /**
     * Raw list; onBindViewHolder casts each element to TextTriple, so any other element type
     * throws ClassCastException.
     */
    public ArrayList items;
    public SystemBarInsetsListener callback;

    /**
     * Overwritten by every existsInFolder call with the resolved string, so it holds the name from
     * the most recent check.
     */
    public String title;

    // Checks Wi-Fi first, then mobile data, then the active network
    public static boolean isOnline() {
        // Reads the application-wide context so the check can run from a static call without an
        // activity.
        Context application = FruitApplication.appContext;
        boolean isConnected = true;
        ConnectivityManager connectivity = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo returns null when the device has no network of that type, so each result
        // is null-checked before use.
        NetworkInfo netInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return isConnected;
        }
        netInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return isConnected;
        }
        // Last fallback, covering an active network of a type other than the two checked above; no
        // network at all gives false.
        netInfo = connectivity.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting() && isConnected;
    }

    @Override
    public final int getItemCount()
    {
        return items.size();
    }



    // This method returns true if the selected video file has already been downloaded
    public final boolean existsInFolder(String category, String item)
    {
        // The file checked is <external storage>/<category>/<title>.mp4. title is the string
        // resource whose name comes from "t_english" and item.
        String locFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + category + "/";
        // Example: item "3" looks up the string resource "t_english3". If no such resource exists,
        // getIdentifier returns 0 and getString throws Resources.NotFoundException.
        title = context.getResources().getString(context.getResources().getIdentifier("t_english" + item, "string", FruitApplication.packageName));
        File collectedVideos = new File(locFile + title + ".mp4");
        // Only tests for the file; nothing is downloaded or created.
        return collectedVideos.exists();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        // Holders of any other type are left unbound.
        if(viewHolder instanceof CategoryRowHolder)
        {
            CategoryRowHolder itemHolder = (CategoryRowHolder) viewHolder;

            TextTriple item = (TextTriple) items.get(position);
            itemHolder.title.setText(item.name);

            // In English the description replaces the name that was just set, so the title shows
            // only one of them.
            if(FruitApplication.language.equals("en"))
                itemHolder.title.setText(item.description);

            // Position 0 shows "1"; the same text also names the drawable below.
            itemHolder.number.setText(String.valueOf(position + 1));
            String category = ActivityMainKinderGarten.category;
            ImageView imageView = itemHolder.image;

            // Any category outside this list keeps the badge and whatever image the layout
            // supplies.
            switch(category)
            {
                case "origami":
                case "statue":
                case "draw":
                case "story":
                case "creativity":
                case "hand_print":
                    // INVISIBLE hides the badge but keeps its space, so the row layout does not
                    // shift.
                    itemHolder.badge.setVisibility(View.INVISIBLE);
                    Resources resources = context.getResources();
                    // Example: position 4 gives number "5" and the drawable "pa_5"; an unknown
                    // name resolves to 0.
                    int resId = resources.getIdentifier("pa_" + itemHolder.number.getText(), "drawable", FruitApplication.packageName);
                    imageView.setImageResource(resId);
                    break;

                default:
                    break;
            }

            // A new handler is made on every bind so it carries this row's link; the three views
            // share that one instance.
            SharedClickHandler handler = new SharedClickHandler(this, 8, item.link);
            imageView.setOnClickListener(handler);
            itemHolder.title.setOnClickListener(handler);
            itemHolder.container.setOnClickListener(handler);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
            // This inflation is what a category matching no case receives; the "origami" case
            // inflates the same layout again.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_3, parent, false);
            // A null category throws NullPointerException here, because a switch on a String
            // dereferences it.
            switch(ActivityMainKinderGarten.category)
            {
                case "origami":
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_3, parent, false);
                    break;

                case "statue":
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_5, parent, false);
                    break;

                case "draw":
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_4, parent, false);
                    break;

                case "story":
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_6, parent, false);
                    break;

                case "creativity":
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_2, parent, false);
                    break;

                case "hand_print":
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
                    break;
            }
            // The holder is given this adapter as well as the inflated view.
            return new CategoryRowHolder(this, view);
    }

    public void showMessage(String text)
    {
        // A Dialog needs a window token, so context must be an Activity rather than the
        // application context.
        Dialog dialog = new Dialog(context);
        dialog.setCancelable(true);
        // requestWindowFeature must be called before setContentView, or the framework throws an
        // AndroidRuntimeException.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        // Fails fast with NullPointerException when the dialog has no window, before it is styled.
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.alert_dialog_end);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        TextView view = dialog.findViewById(R.id.tvMessage);
        ImageView imageView = dialog.findViewById(R.id.iv_dialog_img);

        imageView.setImageResource(R.drawable.icon_play_circle);
        // The font is applied whatever the current language is.
        view.setTypeface(FruitApplication.persianFont);
        view.setText(text);
    }
}
