/*
 * Adds the behavior's h value, stored as width, to the base view saved state. The behavior
 * constructor copies it, and writeToParcel writes it after the superclass data.
 */
package app.sidesheet;

import app.savedstate.ViewSavedState;
import app.sorting.SortingCreator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSavedState extends ViewSavedState {
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new SortingCreator(8);
    public final int width;

    public SideSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Read after the superclass has consumed its fields, matching the write order in
        // writeToParcel.
        this.width = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.width);
    }

    public SideSheetSavedState(AbsSavedState state, SideSheetBehavior sideSheetBehavior) {
        super(state);
        this.width = sideSheetBehavior.h;
    }
}
