/*
 * One adapter serves four list modes, chosen by the viewType field passed to the constructor; the
 * RecyclerView's own viewType argument is ignored. Mode 0 is a painting grid built from
 * ContentInfo with images from assets, mode 1 shows quiz answer slots with a 0 to 5 star row, mode
 * 2 shows Picasso-loaded tiles with a static selection highlight, and any other value shows
 * stories. onCreateViewHolder and onBindViewHolder switch on the same field, so each holder is
 * bound by the mode that made it. items and context are public and must be set before use.
 * showConfirmDialog asks for confirmation and then gives the choice to PaintingLaunchListener.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.quiz.AnswerSlot;
import app.quiz.QuizItemHolder;
import app.fruit.StoryEntry;
import app.fruit.StoryViewHolder;
import app.tiles.TileImageClickListener;
import app.tiles.TileItemHolder;

import com.bumptech.glide.Glide;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.R;
import com.jalvotia.entertainment.kids_fruit.RoundRectCornerImageView;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ItemAdapter extends RecyclerView.Adapter
{
    /**
     * Fixed for the adapter's lifetime; it decides the element type of items and the holder class.
     */
    public final int viewType;
    /**
     * Elements are ContentInfo in mode 0, AnswerSlot in mode 1, String URLs in mode 2 and
     * StoryEntry otherwise.
     */
    public List items;
    /**
     * Used for resources, the tile tint colour, Glide and dialogs; mode 0 binding uses
     * FruitApplication.resources instead.
     */
    public Context context;
    /**
     * Static, so it is shared by every ItemAdapter instance. It defaults to 0, so the first tile
     * is highlighted until it is assigned.
     */
    public static int selectedIndex;

    public ItemAdapter(int viewType)
    {
        this.viewType = viewType;
    }

    @Override
    public final int getItemCount()
    {
        // Modes 0 to 2 cast items to ArrayList and throw ClassCastException for other List types;
        // story mode accepts any List.
        switch(viewType)
        {
            case 2:
                return ((ArrayList)items).size();

            case 1:
                return ((ArrayList)items).size();

            case 0:
                return ((ArrayList)items).size();

            default:
                return items.size();
        }
    }

    /**
     * The holder must come from onCreateViewHolder in the same mode. Modes 1, 2 and story cast without checking
     * and throw ClassCastException on a mismatch.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        switch(viewType)
        {
            case 0:
                // A holder of another type is silently skipped.
                if(viewHolder instanceof GridItemHolder)
                {
                    GridItemHolder gridItemHolder = (GridItemHolder) viewHolder;
                    ContentInfo content = (ContentInfo) ((ArrayList)items).get(position);
                    // English hides the label, but its text and click listener are still set
                    // below.
                    if(FruitApplication.language.equals("en"))
                        gridItemHolder.label.setVisibility(View.GONE);

                    TextView label = gridItemHolder.label;
                    ImageView imageView = gridItemHolder.image;
                    label.setText(content.label);
                    TextView subtitle = gridItemHolder.subtitle;
                    subtitle.setText(content.text);
                    String imagePath = content.imagePath;
                    AssetManager assetManager = FruitApplication.resources.getAssets();

                    // Example: imagePath "7" opens "image_painting/p_paint_7.png".
                    // try-with-resources closes the stream; a missing asset is ignored and the
                    // image view is not cleared.
                    try(InputStream inputStream = assetManager.open("image_painting/p_paint_" + imagePath + ".png"))
                    {
                        // decodeStream returns null for undecodable data, which leaves the view
                        // without a bitmap.
                        Bitmap bitmapImage = BitmapFactory.decodeStream(inputStream);
                        imageView.setImageBitmap(bitmapImage);
                    }
                    catch(IOException ignored)
                    {

                    }
                    // Image, label and subtitle get separate listeners with codes 0, 1 and 2, each
                    // carrying the same imagePath.
                    imageView.setOnClickListener(new StringClickListener(this, imagePath, 0));
                    StringClickListener stringClickListener = new StringClickListener(this, imagePath, 1);
                    gridItemHolder.label.setOnClickListener(stringClickListener);
                    subtitle.setOnClickListener(new StringClickListener(this, imagePath, 2));
                    return;
                }
                return;

            case 1:
                QuizItemHolder quizItemHolder = (QuizItemHolder) viewHolder;
                AnswerSlot slot = (AnswerSlot) ((ArrayList)items).get(position);

                // State 1 shows the drawable named by slot.label with the container visible.
                // States 0 and 2 and any other value show a fixed border, check or circle image
                // and hide the container with INVISIBLE, which keeps its space.
                if(slot.state == 1)
                {
                    Resources resources = context.getResources();
                    // An unknown name resolves to 0, which leaves the thumbnail without an image.
                    int resourceId = resources.getIdentifier(slot.label, "drawable", context.getPackageName());
                    quizItemHolder.thumbnail.setImageResource(resourceId);
                    quizItemHolder.container.setVisibility(View.VISIBLE);
                }
                else if(slot.state == 0)
                {
                    quizItemHolder.thumbnail.setImageResource(R.drawable.image_border_n);
                    quizItemHolder.container.setVisibility(View.INVISIBLE);
                }
                else if(slot.state == 2)
                {
                    quizItemHolder.thumbnail.setImageResource(R.drawable.check);
                    quizItemHolder.container.setVisibility(View.INVISIBLE);
                }
                else
                {
                    quizItemHolder.thumbnail.setImageResource(R.drawable.circle);
                    quizItemHolder.container.setVisibility(View.INVISIBLE);
                }
                // Index n from 1 to 5 fills the first n stars with star_1 and the rest with
                // star_2. Example: 3 gives three filled and two empty. Any other index leaves the
                // stars as a recycled holder last had them.
                switch(slot.index)
                {
                    case 1:
                        quizItemHolder.star1.setImageResource(R.drawable.star_1);
                        quizItemHolder.star2.setImageResource(R.drawable.star_2);
                        quizItemHolder.star3.setImageResource(R.drawable.star_2);
                        quizItemHolder.star4.setImageResource(R.drawable.star_2);
                        quizItemHolder.star5.setImageResource(R.drawable.star_2);
                        return;

                    case 3:
                        quizItemHolder.star1.setImageResource(R.drawable.star_1);
                        quizItemHolder.star2.setImageResource(R.drawable.star_1);
                        quizItemHolder.star3.setImageResource(R.drawable.star_1);
                        quizItemHolder.star4.setImageResource(R.drawable.star_2);
                        quizItemHolder.star5.setImageResource(R.drawable.star_2);
                        return;

                    case 5:
                        quizItemHolder.star1.setImageResource(R.drawable.star_1);
                        quizItemHolder.star2.setImageResource(R.drawable.star_1);
                        quizItemHolder.star3.setImageResource(R.drawable.star_1);
                        quizItemHolder.star4.setImageResource(R.drawable.star_1);
                        quizItemHolder.star5.setImageResource(R.drawable.star_1);
                        return;

                    case 2:
                        quizItemHolder.star1.setImageResource(R.drawable.star_1);
                        quizItemHolder.star2.setImageResource(R.drawable.star_1);
                        quizItemHolder.star3.setImageResource(R.drawable.star_2);
                        quizItemHolder.star4.setImageResource(R.drawable.star_2);
                        quizItemHolder.star5.setImageResource(R.drawable.star_2);
                        return;

                    case 4:
                        quizItemHolder.star1.setImageResource(R.drawable.star_1);
                        quizItemHolder.star2.setImageResource(R.drawable.star_1);
                        quizItemHolder.star3.setImageResource(R.drawable.star_1);
                        quizItemHolder.star4.setImageResource(R.drawable.star_1);
                        quizItemHolder.star5.setImageResource(R.drawable.star_2);
                        return;
                }
                return;

            case 2:
                TileItemHolder tileHolder = (TileItemHolder) viewHolder;

                // Tile items are Strings handed to the image loader, with shape_rectangle as the
                // placeholder while loading into the tile image.
                Picasso.get().load((String) ((ArrayList)items).get(position)).placeholder(R.drawable.shape_rectangle).into(tileHolder.image);
                RoundRectCornerImageView imageView = tileHolder.image;
                imageView.setRadius(20f);
                imageView.setPadding(4, 4, 4, 4);
                // Tiles are a fifth of the screen width and the side margin is a ninth of that,
                // with integer division. Example: width 1080 gives 216 px tiles with 24 px
                // margins.
                int margin = (FruitApplication.screenWidth / 5) / 9;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(FruitApplication.screenWidth / 5, FruitApplication.screenWidth / 5);
                // The title matches its parent in both width and height.
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

                // The title gets a 10 px top margin and the same side margins as the tile.
                param.topMargin = 10;
                param.leftMargin = margin;
                param.rightMargin = margin;
                params.leftMargin = margin;
                params.rightMargin = margin;

                imageView.setLayoutParams(params);
                TextView textView = tileHolder.title;
                textView.setLayoutParams(param);
                textView.setBackgroundResource(R.drawable.rouunded_pink_main);
                // Clearing the filter first removes an orange tint a recycled holder may still
                // have from an earlier selected row.
                imageView.setColorFilter(null);

                // Only the tile whose position equals the static selectedIndex is tinted orange,
                // using SRC_ATOP.
                if(selectedIndex == position)
                {
                    textView.setBackgroundResource(R.drawable.rouunded_pink_main);
                    imageView.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.orange), PorterDuff.Mode.SRC_ATOP));
                }
                // The title string is resolved by number. Example: position 0 uses "t_english1" or
                // "t_persian1". An unknown name gives id 0, and setText(int) then throws
                // Resources.NotFoundException.
                if(FruitApplication.language.equals("en"))
                    textView.setText(FruitApplication.resources.getIdentifier("t_english" + (position + 1), "string", FruitApplication.packageName));
                else
                    textView.setText(FruitApplication.resources.getIdentifier("t_persian" + (position + 1), "string", FruitApplication.packageName));
                // The font is applied in both languages.
                textView.setTypeface(FruitApplication.persianFont);

                // Image and title each get their own listener instance, both carrying this
                // position.
                imageView.setOnClickListener(new TileImageClickListener(position));
                textView.setOnClickListener(new TileImageClickListener(position));
                return;
        }

        // Reached only in story mode, because every path in modes 0 to 2 returns earlier.
        StoryViewHolder storyViewHolder = (StoryViewHolder) viewHolder;
        StoryEntry storyEntry = (StoryEntry) items.get(position);

        storyViewHolder.titleView.setText(storyEntry.title);
        String imageResName = storyEntry.description;

        // description holds either a URL, detected by "http" anywhere in the text and loaded by
        // Glide, or a drawable name.
        if(imageResName.contains("http"))
        {
            Glide.with(context).load(imageResName).into(storyViewHolder.imageView);
        }
        else
        {
            Resources resources = context.getResources();
            // An unknown drawable name resolves to 0 and leaves the image empty.
            int resourceId = resources.getIdentifier(imageResName, "drawable", context.getPackageName());
            storyViewHolder.imageView.setImageResource(resourceId);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view;
        // Switches on the field, not the parameter, so all rows in one adapter share one layout.
        switch(this.viewType)
        {
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tile2, parent, false);
                // The tile holder's view fields are assigned after construction; binding relies on
                // them being set here.
                TileItemHolder tileHolder = new TileItemHolder(view);
                tileHolder.image = view.findViewById(R.id.iv_tile);
                tileHolder.title = view.findViewById(R.id.tv_tile);
                return tileHolder;

            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_1, parent, false);
                QuizItemHolder quizItemHolder = new QuizItemHolder(view);
                quizItemHolder.star1 = view.findViewById(R.id.iv_star_1);
                quizItemHolder.star2 = view.findViewById(R.id.iv_star_2);
                quizItemHolder.star3 = view.findViewById(R.id.iv_star_3);
                quizItemHolder.star4 = view.findViewById(R.id.iv_star_4);
                quizItemHolder.star5 = view.findViewById(R.id.iv_star_5);
                quizItemHolder.thumbnail = view.findViewById(R.id.ivThumb6);
                quizItemHolder.container = view.findViewById(R.id.linearLayout);
                return quizItemHolder;

            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_grid_item, parent, false);
                // The grid holder takes the adapter as well as the view.
                return new GridItemHolder(this, view);

            default:
                // Any mode other than 0, 1 or 2 builds story rows, matching the fallthrough in
                // onBindViewHolder.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_story, parent, false);
                StoryViewHolder storyViewHolder = new StoryViewHolder(view);
                storyViewHolder.imageView = view.findViewById(R.id.iv_story_thumb);
                storyViewHolder.titleView = view.findViewById(R.id.tv_story_title);
                return storyViewHolder;
        }
    }

    /**
     * Shows a yes/no prompt and gives the painting url to the listeners on both buttons.
     */
    public void showConfirmDialog(String url)
    {
        Dialog dialog = new Dialog(context);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature must come before setContentView, or the framework throws an
        // AndroidRuntimeException.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_dialog_start);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        TextView view = dialog.findViewById(R.id.tvMessage);
        Button yesButton = dialog.findViewById(R.id.btnYes);
        Button noButton = dialog.findViewById(R.id.btnNo);
        ImageView imageView = dialog.findViewById(R.id.iv_dialog_img);

        imageView.setImageResource(R.drawable.icon_play_circle);
        view.setText(context.getResources().getString(R.string.do_you_want_to_play_this_item));
        yesButton.setText(context.getResources().getString(R.string.diag_yes));
        noButton.setText(context.getResources().getString(R.string.diag_no));

        // Yes uses code 0 and no uses code 1; both listeners receive the dialog and the url.
        yesButton.setOnClickListener(new PaintingLaunchListener(this, url, dialog, 0));
        noButton.setOnClickListener(new PaintingLaunchListener(this, url, dialog, 1));
    }
}
