/*
 * Adapter that inflates item_animal rows and fills each one from the LabelPair at its position,
 * looking up a string and a drawable by name. The click listener is read only when a row is
 * tapped, so a listener set after binding still takes effect. A null listener makes taps do
 * nothing.
 */
package com.jalvotia.entertainment.kids_fruit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ui2.LabelPair;

/**
 * The option tiles of the old ActivityOriginalPic: row i shows the string primary + (i + 2) and the
 * drawable secondary + (i + 2), as that screen has no kindergarten action (the first of the picture
 * menu's labels); a tap reports the row's position to the click listener.
 */
public class AnimalAdapter extends RecyclerView.Adapter<AnimalAdapter.AnimalHolder> {

    public interface AnimalClickListener {
        void onItemClick(View view, int position);
    }

    public final Context context;
    public final ArrayList<LabelPair> items;
    public AnimalClickListener clickListener;

    public AnimalAdapter(Context context, ArrayList<LabelPair> items) {
        this.context = context;
        this.items = items;
    }

    public void setClickListener(AnimalClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public AnimalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AnimalHolder(LayoutInflater.from(context).inflate(R.layout.item_animal, parent, false));
    }

    @Override
    public void onBindViewHolder(final AnimalHolder holder, int position) {
        LabelPair item = items.get(position);
        // Names carry an offset of two: row 0 looks up primary followed by 2, and row 1 primary
        // followed by 3, so no row reads the suffix 1.
        holder.name.setText(context.getResources().getIdentifier(item.primary + (position + 2), "string", context.getPackageName()));
        holder.name.setTypeface(FruitApplication.textTypeface);
        // The image uses the same naming rule, with secondary and the drawable type.
        holder.image.setImageResource(context.getResources().getIdentifier(item.secondary + (position + 2), "drawable", context.getPackageName()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The position is asked for at tap time rather than captured at bind time, so
                    // it follows rows that have moved since binding.
                    clickListener.onItemClick(v, holder.getBindingAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class AnimalHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        public AnimalHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imgAnimal);
            name = view.findViewById(R.id.tvAnimalName);
        }
    }
}
