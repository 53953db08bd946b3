/*
 * Describes a named feature's version and parcels it as a three-field object through
 * SafeParcelWriting.
 */
package db

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.TypedParcelableCreator

/** A named feature and its version (fields 1-3; a version of -1 means the old int version counts). */
class FeatureInfo(@JvmField val name: String?, @JvmField val oldVersion: Int, @JvmField val version: Long) : Parcelable {
    /**
     * A version of -1 falls back to the int field: oldVersion 3 with version -1 gives 3, while
     * version 7 gives 7 whatever oldVersion holds.
     */
    fun getVersionValue(): Long = if (version == -1L) oldVersion.toLong() else version

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriting.beginObject(dest)
        SafeParcelWriting.writeString(dest, 1, name)
        SafeParcelWriting.writeInt(dest, 2, oldVersion)
        // Field 3 carries the resolved value, so a version of -1 is written as oldVersion instead.
        SafeParcelWriting.writeLong(dest, 3, getVersionValue())
        SafeParcelWriting.finishObject(dest, start)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<FeatureInfo> = TypedParcelableCreator(24) as Parcelable.Creator<FeatureInfo>
    }
}
