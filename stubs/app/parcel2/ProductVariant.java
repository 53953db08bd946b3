// Stand-in for Play services' sign-in ResolveAccountResponse under the obfuscated names
// app.parcel2.ProductVariant and app.parcel2.Event (app.parcel2.ParcelCreator kind 4): the answer a
// sign-in status carries (its version, the account accessor binder, the connection result, whether
// the default account is to be saved and whether it came from cross-client auth), written in the
// field-headed layout that kind reads.
package app.parcel2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.compat.ContentListRenderer;

import db.AssetSize;

public final class ProductVariant implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ProductVariant> CREATOR = (Parcelable.Creator) new ParcelCreator(4);
    public final int version;
    public final IBinder accountAccessor;
    public final AssetSize connectionResult;
    public final boolean saveDefaultAccount;
    public final boolean fromCrossClientAuth;

    public ProductVariant(int version, IBinder accountAccessor, AssetSize connectionResult, boolean saveDefaultAccount, boolean fromCrossClientAuth) {
        this.version = version;
        this.accountAccessor = accountAccessor;
        this.connectionResult = connectionResult;
        this.saveDefaultAccount = saveDefaultAccount;
        this.fromCrossClientAuth = fromCrossClientAuth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ContentListRenderer.beginObject(parcel, 20293);
        ContentListRenderer.writeHeader(parcel, 1, 4);
        parcel.writeInt(version);
        ContentListRenderer.writeBinder(parcel, 2, accountAccessor);
        ContentListRenderer.writeParcelable(parcel, 3, connectionResult, flags);
        ContentListRenderer.writeHeader(parcel, 4, 4);
        parcel.writeInt(saveDefaultAccount ? 1 : 0);
        ContentListRenderer.writeHeader(parcel, 5, 4);
        parcel.writeInt(fromCrossClientAuth ? 1 : 0);
        ContentListRenderer.finishObject(parcel, start);
    }
}
