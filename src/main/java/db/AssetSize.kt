/*
 * Holds the outcome of a connection attempt and writes it to a parcel as a field-numbered object
 * through SafeParcelWriting; the companion's CREATOR serves the unparcelling side.
 */
package db

import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.TypedParcelableCreator

/** A connection outcome: version, status code, the intent that resolves it and its message (fields 1-4). */
class AssetSize(
    @JvmField val versionCode: Int,
    @JvmField val statusCode: Int,
    @JvmField val resolution: PendingIntent?,
    @JvmField val message: String?,
) : Parcelable {
    /**
     * Only status code 0 counts as success; every other code, including negative ones, is a
     * failure.
     */
    val isSuccess: Boolean get() = statusCode == 0

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriting.beginObject(dest)
        SafeParcelWriting.writeInt(dest, 1, versionCode)
        SafeParcelWriting.writeInt(dest, 2, statusCode)
        // A null resolution, like a null message, leaves its field out of the parcel.
        SafeParcelWriting.writeParcelable(dest, 3, resolution, flags)
        SafeParcelWriting.writeString(dest, 4, message)
        SafeParcelWriting.finishObject(dest, start)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<AssetSize> = TypedParcelableCreator(23) as Parcelable.Creator<AssetSize>
    }
}
