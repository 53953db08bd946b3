/*
 * Base for parcelable items whose describeContents always returns 0 and cannot be overridden.
 */
package app.parcel3;

public abstract class AbstractParcelable implements ParcelableItem {
    public AbstractParcelable() {}

    @Override
    public final int describeContents() {
        return 0;
    }

    public AbstractParcelable(int i) {}
}
