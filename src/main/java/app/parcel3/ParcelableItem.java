package app.parcel3;

import android.os.Parcelable;

/**
 * A value the platform can parcel; AbstractParcelable fills in describeContents for it.
 */
public interface ParcelableItem extends Parcelable {
}
