/*
 * Names where an analytics event came from, with "-" and "0" defaults for unknown values, and
 * parcels its three strings in order.
 */
package com.elvalin.magic.shop.data

import parceling.DataModelCreator
import android.os.Parcel
import android.os.Parcelable

data class Source(
    val name: String = "-",
    val type: String = "-",
    val position: String = "0",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Name, then type, then position. ProductCardDataModel also writes a Source inline through
     * this method, so any reader of either parcel depends on this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(name)
            writeString(type)
            writeString(position)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Source> = DataModelCreator(12)
    }

    /** The compiled form with the defaults mask (4: [position] left at its default). */
    constructor(name: String, type: String, @Suppress("UNUSED_PARAMETER") mask: Int) : this(name, type)
}
