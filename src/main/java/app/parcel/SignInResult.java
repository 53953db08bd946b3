/*
 * Parcelable carrying a result code, a request code and an Intent, written as a tagged object with
 * ids 1 to 3.
 */
package app.parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.compat.ContentListRenderer;
import app.parcel3.AbstractParcelable;

public final class SignInResult extends AbstractParcelable {
    public static final Parcelable.Creator<SignInResult> CREATOR = new ParcelCreator(0);
    public final int requestCode;
    public final int resultCode;
    public final Intent data;

    /**
     * The constructor takes resultCode before requestCode, matching the write order rather than
     * the order the fields are declared in.
     */
    public SignInResult(int resultCode, int requestCode, Intent data) {
        super(0);
        this.resultCode = resultCode;
        this.requestCode = requestCode;
        this.data = data;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ContentListRenderer.beginObject(parcel, 20293);
        // Each int gets a header for its id with size 4, the byte width of an int, before its
        // value is written.
        ContentListRenderer.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.resultCode);
        ContentListRenderer.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.requestCode);
        ContentListRenderer.writeParcelable(parcel, 3, this.data, flags);
        ContentListRenderer.finishObject(parcel, start);
    }
}
