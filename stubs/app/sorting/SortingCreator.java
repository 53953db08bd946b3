// Stands in for the merged Parcelable creators of the copied saved states under the name they use
// (app.sorting.SortingCreator), chosen by kind; the tree builds it only for kind 8, the side sheet's
// state (app.sidesheet.SideSheetSavedState).
package app.sorting;

import android.os.Parcel;
import android.os.Parcelable;

import app.sidesheet.SideSheetSavedState;

public final class SortingCreator<T> implements Parcelable.ClassLoaderCreator<T> {
    public final int kind;

    public SortingCreator(int kind) {
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T createFromParcel(Parcel source, ClassLoader loader) {
        if (kind == 8) return (T) new SideSheetSavedState(source, loader);
        throw new IllegalArgumentException("no saved state of kind " + kind);
    }

    @Override
    public T createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T[] newArray(int size) {
        if (kind == 8) return (T[]) new SideSheetSavedState[size];
        throw new IllegalArgumentException("no saved state of kind " + kind);
    }
}
