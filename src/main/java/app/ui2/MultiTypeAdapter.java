/*
 * Renders one of three row kinds in a RecyclerView, fixed at construction by viewType. Type 0
 * shows ItemInfo rows with names, cycling backgrounds and four click listeners per row. Type 1
 * shows LabelPair rows whose title and picture are looked up by name with the one-based position.
 * Any other value shows SelectionItem tiles. onCreateViewHolder and onBindViewHolder switch on the
 * same viewType, so items must match it, and context, items and callback are filled in by the
 * caller before the list is shown. The static flags are shared by every instance.
 */
package app.ui2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotia.entertainment.kids_fruit.ActivityMain;
import com.jalvotia.entertainment.kids_fruit.FruitApplication;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read on every bind of a type 0 row, so a change affects all adapters, but only for rows
     * bound after it.
     */
    public static boolean usePicPrefix = true;
    public static boolean showDialog = true;
    public static int soundMode = 0;

    public final int viewType;
    /**
     * Its required type depends on viewType. It must be a LayoutInflater for type 1, since
     * onCreateViewHolder casts it that way, and a Context for type 0 and other values, since bind
     * casts it that way. resetHeader further needs an ActivityMain.
     */
    public Object context;
    /**
     * Raw list whose elements are cast per viewType: ItemInfo for 0, LabelPair for 1 and
     * SelectionItem otherwise. It must be set before RecyclerView asks for a count, since
     * getItemCount dereferences it.
     */
    public ArrayList items;

    // Listener whose owner activity handles clicks on PicItemHolder rows
    public Object callback;

    /**
     * The type is fixed for the adapter's lifetime. The type argument RecyclerView passes to
     * onCreateViewHolder is ignored, so one adapter never mixes row kinds.
     */
    public MultiTypeAdapter(int viewType) {
        this.viewType = viewType;
    }

    // Item count
    @Override
    public final int getItemCount() {
        // Every branch returns the same size, so the count does not depend on viewType.
        switch (viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    // Binds the item at the given position to its holder
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.viewType) {
            case 0:
                // A holder of any other class is left unbound.
                if(viewHolder instanceof ItemViewHolder){
                    ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
                    ItemInfo itemInfo = (ItemInfo) this.items.get(position);
                    itemViewHolder.name.setText(itemInfo.persianName);
                    TextView textView = itemViewHolder.extra;
                    textView.setText(itemInfo.englishName);
                    // The four-step cycle repeats down the list. Position 5 gives index 1, the
                    // second background, with the same red text as index 0; only indexes 2 and 3
                    // change the text color.
                    int colorIndex = position % 4;
                    View rowLayout = itemViewHolder.rowLayout;
                    switch (colorIndex) {
                        case 0:
                            rowLayout.setBackgroundResource(2131231761);
                            textView.setTextColor(Color.parseColor("#eb383b"));
                            break;
                        case 1:
                            rowLayout.setBackgroundResource(2131231741);
                            textView.setTextColor(Color.parseColor("#eb383b"));
                            break;
                        case 2:
                            rowLayout.setBackgroundResource(2131231743);
                            textView.setTextColor(Color.parseColor("#9728de"));
                            break;
                        case 3:
                            rowLayout.setBackgroundResource(2131231745);
                            textView.setTextColor(Color.parseColor("#ff7f00"));
                            break;
                    }
                    // With the prefix on, images are drawables named "p_" plus number and the
                    // cover's visibility is left untouched. Otherwise "pa_" drawables are used,
                    // and the cover shows only when hasSound is 1.
                    if (usePicPrefix) {
                        ImageView img = itemViewHolder.img;
                        Context context = (Context) this.context;
                        // getIdentifier resolves the name at run time, so item number 12 loads
                        // drawable "p_12"; a name with no resource yields 0.
                        img.setImageResource(context.getResources()
                                .getIdentifier("p_" + itemInfo.number, "drawable", FruitApplication.packageName));
                    } else {
                        ImageView cover = itemViewHolder.imgCover;
                        Context context = (Context) this.context;
                        ImageView img = itemViewHolder.img;
                        img.setImageResource(context.getResources()
                                .getIdentifier("pa_" + itemInfo.number, "drawable", FruitApplication.packageName));
                        if (itemInfo.hasSound == 1) {
                            cover.setVisibility(View.VISIBLE);
                        } else {
                            cover.setVisibility(View.INVISIBLE);
                        }
                    }
                    // Each of the four tappable views gets its own listener with the same number
                    // and a distinct mode from 0 to 3.
                    ItemClickListener itemClickListener = new ItemClickListener(this, itemInfo.number, 0);
                    // Listeners are set again on every bind because holders are recycled, which
                    // replaces the ones attached for the row's previous item.
                    itemViewHolder.name.setOnClickListener(itemClickListener);
                    itemViewHolder.extra.setOnClickListener(new ItemClickListener(this, itemInfo.number, 1));
                    itemViewHolder.imgCover.setOnClickListener(new ItemClickListener(this, itemInfo.number, 2));
                    itemViewHolder.img.setOnClickListener(new ItemClickListener(this, itemInfo.number, 3));
                }
                return;
            case 1: {
                int appCode = FruitApplication.appCode;
                // The holder is cast without a check, so this branch relies on the PicItemHolder
                // made by onCreateViewHolder for type 1.
                PicItemHolder picItemHolder = (PicItemHolder) viewHolder;
                ArrayList rows = this.items;
                String titlePrefix = ((LabelPair) rows.get(position)).primary;
                Resources resources = FruitApplication.resources;
                // The title's string resource name is primary plus the one-based position, so
                // primary "row" at position 0 gives "row1". FruitApplication.resources is used
                // here, so this branch does not need the context field to be a Context.
                StringBuilder sb = new StringBuilder().append(titlePrefix);
                sb.append(position + 1);
                picItemHolder.title.setText(resources.getIdentifier(sb.toString(), "string", FruitApplication.packageName));
                String imagePrefix = ((LabelPair) rows.get(position)).secondary;
                // The picture follows the same naming, so secondary "pic" at position 2 gives
                // drawable "pic3".
                int imageId = FruitApplication.resources.getIdentifier(imagePrefix + (position + 1), "drawable", FruitApplication.packageName);
                picItemHolder.img.setImageResource(imageId);
                // Eight backgrounds repeat down the list, so position 9 gives index 1 and the
                // second background.
                int colorIndex = position % 8;
                View rowLayout = picItemHolder.rowLayout;
                switch (colorIndex) {
                    case 0:
                        rowLayout.setBackgroundResource(2131231704);
                        break;
                    case 1:
                        rowLayout.setBackgroundResource(2131231705);
                        break;
                    case 2:
                        rowLayout.setBackgroundResource(2131231706);
                        break;
                    case 3:
                        rowLayout.setBackgroundResource(2131231707);
                        break;
                    case 4:
                        rowLayout.setBackgroundResource(2131231708);
                        break;
                    case 5:
                        rowLayout.setBackgroundResource(2131231709);
                        break;
                    case 6:
                        rowLayout.setBackgroundResource(2131231710);
                        break;
                    case 7:
                        rowLayout.setBackgroundResource(2131231711);
                        break;
                }
                return;
            }
            default:
                if(viewHolder instanceof TileViewHolder){
                    TileViewHolder holder = (TileViewHolder) viewHolder;
                    SelectionItem item = (SelectionItem) this.items.get(position);
                    // The key selects both the drawable "item_" + key, looked up in the context's
                    // own package, and the value handed to the click handler.
                    String key = item.key;
                    holder.label.setText(item.label);
                    Context context = (Context) this.context;
                    int imageId = context.getResources().getIdentifier("item_" + key, "drawable", context.getPackageName());
                    holder.thumbnail.setImageResource(imageId);

                    // Positions 0 to 9 get a red label and every later position gets black. Both
                    // colors are set on each bind, so a recycled holder does not keep the red.
                    if(position < 10) {
                        holder.label.setTextColor(Color.parseColor("#df0021"));
                    }else{
                        holder.label.setTextColor(Color.parseColor("#000000"));
                    }

                    // Only the thumbnail is clickable in this row kind; the handler receives mode
                    // 10 and the item's key.
                    holder.thumbnail.setOnClickListener(new SharedClickHandler(this, 10, key));
                }
                return;
        }
    }

    // Creates the holder matching this adapter's view type
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        switch (this.viewType) {
            case 0: {
                Context context = viewGroup.getContext();
                // Inflated with attachToRoot false because RecyclerView attaches the row itself;
                // the parent is passed so the layout params resolve against it.
                View view = LayoutInflater.from(context).inflate(2131558550, viewGroup, false);
                return new ItemViewHolder(this, view);
            }
            case 1: {
                // Unlike the other branches, which take an inflater from the parent's context,
                // this one casts the context field to LayoutInflater.
                LayoutInflater layoutInflater = (LayoutInflater) this.context;
                View view = layoutInflater.inflate(2131558549, viewGroup, false);
                return new PicItemHolder(this, view);
            }
            default: {
                Context context = viewGroup.getContext();
                View view = LayoutInflater.from(context).inflate(2131558559, viewGroup, false);
                return new TileViewHolder(this, view);
            }
        }
    }

    /**
     * Both views are looked up by id in the decor view of the ActivityMain held in context. This
     * works only while that activity is showing them; the header is hidden and the retry icon
     * reset before the sound stops.
     */
    public void resetHeader() {
        Context context = (Context) this.context;
        View tvHeaderReset = ((ActivityMain)context)
                .getWindow()
                .getDecorView()
                .findViewById(2131362410);

        ImageView ivRetry = (ImageView)((ActivityMain)context)
                .getWindow()
                .getDecorView()
                .findViewById(2131362284);

        // GONE takes the view out of layout instead of leaving a blank gap.
        tvHeaderReset.setVisibility(View.GONE);
        ivRetry.setImageResource(2131231194);
        FruitApplication.stopSound();
    }
}
