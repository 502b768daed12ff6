package slider;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalvotia.entertainment.kids_fruit.R;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Picasso;

import java.util.LinkedList;

/**
 * The album slider's pages: the picture addresses of row lastIndex of pages, one page each.
 */
public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderHolder> {
    public LinkedList sliderItems;
    public String[][] pages;
    /**
     * This must name an existing row of pages before the slider asks for its count, or getCount
     * throws.
     */
    public int lastIndex;

    @Override
    public int getCount() {
        // Nothing is cached: each call rereads pages and lastIndex. The slider therefore sees a
        // change to either one the next time it asks.
        return pages[lastIndex].length;
    }

    @Override
    public SliderHolder onCreateViewHolder(ViewGroup parent) {
        // Takes its context from the parent view, because this adapter stores none.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new SliderHolder(imageView);
    }

    @Override
    public void onBindViewHolder(SliderHolder holder, int position) {
        // Loads with Picasso and shows a colour placeholder until the picture arrives.
        Picasso.get().load(pages[lastIndex][position]).placeholder(R.color.placeholder).into(holder.image);
    }

    public static class SliderHolder extends SliderViewAdapter.ViewHolder {
        public final ImageView image;

        public SliderHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
