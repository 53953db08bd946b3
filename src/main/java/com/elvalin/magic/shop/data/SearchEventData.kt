/*
 * Records one search interaction and parcels its fields one by one in declaration order.
 */
package com.elvalin.magic.shop.data

import parceling.DataModelCreator
import android.os.Parcel
import android.os.Parcelable

/**
 * A search event consisting of various properties
 * - term
 * - suggestions
 * - results
 * - isSelected
 * - isSearchEvent
 */
data class SearchEventData(
    val term: String = "",
    val suggestions: List<String>? = emptyList(),
    val results: Int = 0,
    val isSelected: Boolean = false,
    val isSearchEvent: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(term)
            // A null suggestions list is written as a -1 length marker, which Parcel reads back as
            // null.
            writeStringList(suggestions)
            writeInt(results)
            // Booleans go in as 1 or 0 ints, matching how the other models here parcel flags.
            writeInt(if (isSelected) 1 else 0)
            writeInt(if (isSearchEvent) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchEventData> = DataModelCreator(11)
    }
}
