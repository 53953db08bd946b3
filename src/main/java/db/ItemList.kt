/*
 * Parcels a named entry with two counts and a flag through SafeParcelWriting as a four-field
 * object.
 */
package db

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.TypedParcelableCreator

/** A named entry with two counts and a flag (field 1 the flag, 2 the name, 3 and 4 the counts). */
class ItemList(
    @JvmField val name: String?,
    @JvmField val first: Int,
    @JvmField val second: Int,
    @JvmField val flag: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriting.beginObject(dest)
        // The flag goes first, as an int of 1 for true and 0 for false, so the field numbers
        // rather than the constructor order fix the layout.
        SafeParcelWriting.writeInt(dest, 1, if (flag) 1 else 0)
        // A null name is skipped, so field 2 may be absent.
        SafeParcelWriting.writeString(dest, 2, name)
        SafeParcelWriting.writeInt(dest, 3, first)
        SafeParcelWriting.writeInt(dest, 4, second)
        SafeParcelWriting.finishObject(dest, start)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ItemList> = TypedParcelableCreator(25) as Parcelable.Creator<ItemList>
    }
}
