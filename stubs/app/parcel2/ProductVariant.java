// Stand-in for Play services' sign-in ResolveAccountResponse under the obfuscated name
// app.parcel2.ProductVariant: the parcelable answer a sign-in status carries (its version and
// whether the default account is to be saved).
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProductVariant implements Parcelable {
    public final int version;
    public final boolean saveDefaultAccount;

    public ProductVariant(int version, boolean saveDefaultAccount) {
        this.version = version;
        this.saveDefaultAccount = saveDefaultAccount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(version);
        parcel.writeInt(saveDefaultAccount ? 1 : 0);
    }

    public static final Parcelable.Creator<ProductVariant> CREATOR = new Parcelable.Creator<ProductVariant>() {
        @Override
        public ProductVariant createFromParcel(Parcel parcel) {
            return new ProductVariant(parcel.readInt(), parcel.readInt() != 0);
        }

        @Override
        public ProductVariant[] newArray(int size) {
            return new ProductVariant[size];
        }
    };
}
