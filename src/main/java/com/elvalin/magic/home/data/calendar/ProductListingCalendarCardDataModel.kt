/*
 * Holds a product listing card for the calendar: a title, an optional badge, image and slug, and a
 * list of product entries. It shows no badge label, and writeToParcel stores the list as a count
 * followed by each entry.
 */
package com.elvalin.magic.home.data.calendar

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.c_2
import com.elvalin.common.domain.ImageData

data class ProductListingCalendarCardDataModel(
    override val id: String,
    override val type: String,
    override val title: String,
    override val badge: String?,
    override val image: ImageData?,
    val slug: String?,
    val productListing: List<*>,

    ) : CalendarCardDataModel() {
    override fun getBadgeText(context: Context): String? = null


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(badge)
        parcel.writeParcelable(image, flags)
        parcel.writeString(slug)
        // The count goes first so reading knows how many entries follow, and an empty list writes
        // just 0.
        parcel.writeInt(productListing.size)
        for (i in productListing) {
            // Each entry is cast to Parcelable, so the list may hold only Parcelable items or
            // nulls.
            parcel.writeParcelable(i as Parcelable?, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductListingCalendarCardDataModel> =
            c_2(12) as Parcelable.Creator<ProductListingCalendarCardDataModel>
    }
}
