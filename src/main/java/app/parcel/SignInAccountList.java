/*
 * Parcelable holding a name and a list of accounts, written in the same id-tagged object layout as
 * the other sign-in parcelables here.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.compat.ContentListRenderer;
import app.parcel3.AbstractParcelable;

import java.util.ArrayList;

public final class SignInAccountList extends AbstractParcelable {
    public static final Parcelable.Creator<SignInAccountList> CREATOR = new ParcelCreator(1);
    public final ArrayList accounts;
    public final String name;

    public SignInAccountList(String name, ArrayList accounts) {
        super(0);
        this.accounts = accounts;
        this.name = name;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The accounts list goes under id 1 and the name under id 2, the reverse of the
        // constructor's argument order. The start value from beginObject closes the object in
        // finishObject.
        int start = ContentListRenderer.beginObject(parcel, 20293);
        ContentListRenderer.writeList(parcel, 1, this.accounts);
        ContentListRenderer.writeString(parcel, 2, this.name);
        ContentListRenderer.finishObject(parcel, start);
    }
}
