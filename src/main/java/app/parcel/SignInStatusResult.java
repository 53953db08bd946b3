/*
 * Parcelable bundling a version number, a status object and extras, written as a tagged object.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.compat.ContentListRenderer;
import app.parcel2.ProductVariant;
import app.parcel3.AbstractParcelable;

import db.AssetSize;

public final class SignInStatusResult extends AbstractParcelable {
    public static final Parcelable.Creator<SignInStatusResult> CREATOR = new ParcelCreator(2);
    public final AssetSize status;
    public final ProductVariant extras;
    public final int version;

    public SignInStatusResult(int version, AssetSize status, ProductVariant extras) {
        super(0);
        this.version = version;
        this.status = status;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The version goes under id 1 after a 4-byte int header, the status under id 2 and the
        // extras under id 3, each written with the caller's flags. The start value from
        // beginObject closes the object in finishObject.
        int start = ContentListRenderer.beginObject(parcel, 20293);
        ContentListRenderer.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ContentListRenderer.writeParcelable(parcel, 2, this.status, flags);
        ContentListRenderer.writeParcelable(parcel, 3, this.extras, flags);
        ContentListRenderer.finishObject(parcel, start);
    }
}
