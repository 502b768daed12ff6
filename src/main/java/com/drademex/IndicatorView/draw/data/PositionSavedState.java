/*
 * Keeps an indicator's selected position, previous position and progress across a view state save.
 * The three ints are written after the superclass state and read back in the same order.
 */
package com.drademex.IndicatorView.draw.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import garden.GardenItem;

public class PositionSavedState extends View.BaseSavedState {
    @SuppressWarnings({"unused", "RedundantSuppression"})
    public static final Parcelable.Creator<PositionSavedState> CREATOR = new GardenItem(0);

    public int selectedPosition;
    public int previousPosition;
    public int progress;

    public PositionSavedState(Parcelable superState) {
        super(superState);
    }

    /**
     * Reads selectedPosition, previousPosition and progress in the order writeToParcel writes
     * them. Changing either order swaps the restored values.
     */
    public PositionSavedState(final Parcel inParcel) {
        super(inParcel);
        this.selectedPosition = inParcel.readInt();
        this.previousPosition = inParcel.readInt();
        this.progress = inParcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeInt(selectedPosition);
        dest.writeInt(previousPosition);
        dest.writeInt(progress);
    }
}
