/*
 * Writes field-headed parcel data: each header int holds the field id in its low half and the
 * payload size in its high half. Variable-size fields and whole objects get a length that is
 * patched in after their payload is written.
 */
package db

import android.os.Parcel

/** Writes the field-headed layout app.compat.ParcelReader reads, for the parcelables of this package. */
internal object SafeParcelWriting {
    private const val OBJECT_HEADER = 20293

    private fun beginVariable(parcel: Parcel, id: Int): Int {
        // An all-ones high half marks a size kept in the next int, which stays 0 until
        // finishVariable replaces it.
        parcel.writeInt(-0x10000 or id)
        parcel.writeInt(0)
        return parcel.dataPosition()
    }

    private fun finishVariable(parcel: Parcel, start: Int) {
        val end = parcel.dataPosition()
        // start lies just past the placeholder: a payload spanning positions 8 to 20 stores 12 at
        // position 4, and writing then resumes at 20.
        parcel.setDataPosition(start - 4)
        parcel.writeInt(end - start)
        parcel.setDataPosition(end)
    }

    fun beginObject(parcel: Parcel): Int = beginVariable(parcel, OBJECT_HEADER)

    fun finishObject(parcel: Parcel, start: Int) = finishVariable(parcel, start)

    fun writeInt(parcel: Parcel, id: Int, value: Int) {
        parcel.writeInt((4 shl 16) or id)
        parcel.writeInt(value)
    }

    fun writeLong(parcel: Parcel, id: Int, value: Long) {
        parcel.writeInt((8 shl 16) or id)
        parcel.writeLong(value)
    }

    fun writeString(parcel: Parcel, id: Int, value: String?) {
        if (value == null) return
        val start = beginVariable(parcel, id)
        parcel.writeString(value)
        finishVariable(parcel, start)
    }

    fun writeParcelable(parcel: Parcel, id: Int, value: android.os.Parcelable?, flags: Int) {
        if (value == null) return
        val start = beginVariable(parcel, id)
        value.writeToParcel(parcel, flags)
        finishVariable(parcel, start)
    }
}
