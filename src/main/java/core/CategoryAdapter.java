/*
 * Binds each ProductItem of a shared list to a tile inflated from shop_item_product.
 * onCreateViewHolder inflates a tile, and ProductHolder looks up its two views once.
 * onBindViewHolder fills in the name and has Glide load the image, showing a placeholder until it
 * arrives.
 */
package core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalvotia.entertainment.kids_fruit.R;

import java.util.ArrayList;

/**
 * Shows the shop tiles of the list it is given (picture and name); the list is the caller's own, so
 * rows the caller adds show after notifyDataSetChanged.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ProductHolder> {
    public final Context context;
    /**
     * Held by reference, not copied. The raw-typed constructor argument is assigned unchecked, so
     * anything other than a ProductItem in the list fails with ClassCastException when its row
     * binds.
     */
    public final ArrayList<ProductItem> items;

    public CategoryAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductHolder(LayoutInflater.from(context).inflate(R.layout.shop_item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, int position) {
        ProductItem item = items.get(position);
        holder.name.setText(item.name);
        // Glide ties the request to the view, so a recycled holder drops the load started for its
        // previous item.
        Glide.with(context).load(item.image).placeholder(R.drawable.shop_product_placeholder).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ProductHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        public ProductHolder(View view) {
            super(view);
            image = view.findViewById(R.id.img_product);
            name = view.findViewById(R.id.txt_product_title);
        }
    }
}
