/*
 * Saved view state that carries one refreshing flag after the superclass state. writeToParcel
 * writes the flag as a single byte, 1 or 0, and the Parcel constructor reads it back with any
 * nonzero byte meaning true. Both must keep the same order after the superclass data.
 */
package ui.progress;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.parcel2.ParcelCreator;

public final class RefreshSavedState extends View.BaseSavedState
{
    public static final Parcelable.Creator<RefreshSavedState> CREATOR = (Parcelable.Creator) new ParcelCreator(9);

    public final boolean refreshing;

    public RefreshSavedState(Parcelable parcelable, boolean refreshing)
    {
        super(parcelable);
        this.refreshing = refreshing;
    }

    public final void writeToParcel(Parcel parcel, int i)
    {
        super.writeToParcel(parcel, i);
        parcel.writeByte(refreshing ? (byte) 1 : (byte) 0);
    }

    public RefreshSavedState(Parcel parcel)
    {
        super(parcel);

        // Reading the flag has to come after super(parcel), mirroring the order in writeToParcel.
        refreshing = parcel.readByte() != 0;
    }
}
