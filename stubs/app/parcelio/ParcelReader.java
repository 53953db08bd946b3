// Stand-in for Play services' binder parcel helpers (com.google.android.gms.internal.base's
// readParcelable / enforceNoDataAvail) under the name app.parcel.SignInServiceStub reads with: a
// parcelable is a presence int (0 = null) then its data; a transaction must use all its data.
package app.parcelio;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelReader {
    private ParcelReader() {
    }

    public static Object readParcelable(Parcel parcel, Parcelable.Creator<?> creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }

    public static void checkEndOfParcel(Parcel parcel) {
        int remaining = parcel.dataAvail();
        if (remaining > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + remaining);
        }
    }
}
