/*
 * Parcels a link as two nullable strings, which the constructor reads and writeToParcel writes in
 * the same order.
 */
package metadata

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.TypedParcelableCreator

/** A link carried in metadata: its address and label. */
class MetadataLink(parcel: Parcel) : Parcelable {
    /**
     * url must be read first because writeToParcel writes it before label; changing the order on
     * one side only swaps the values.
     */
    @JvmField val url: String? = parcel.readString()
    @JvmField val label: String? = parcel.readString()

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(label)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<MetadataLink> = TypedParcelableCreator(15) as Parcelable.Creator<MetadataLink>
    }
}
