/*
 * Holds a store-event calendar card and writes it to a Parcel field by field. The four base
 * strings come first, then the image and the video as parcelables, the location, a flagged
 * nullable date, the duration, and finally the two link targets. CREATOR provides the reading
 * side, and whatever reads the parcel must consume the fields in exactly this order.
 */
package com.elvalin.magic.home.data.calendar

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.c_2
import com.elvalin.common.domain.ImageData
import com.elvalin.common.domain.VideoData
import com.elvalin.utils.magic.HrefTarget

data class StoreEventCalendarCardDataModel(
    override val id: String,
    override val type: String,
    override val badge: String,
    override val title: String,
    override val image: ImageData?,
    val video: VideoData?,
    val location: String?,
    val date: Long?,
    val durationMinutes: Int,
    val href: HrefTarget?,
    val bookingHref: HrefTarget?,
) : CalendarCardDataModel(), Parcelable {
    /**
     * The no-argument constructor sets every non-null String to "" and durationMinutes to 0, and
     * leaves every nullable field null.
     */
    constructor() : this("", "", "", "", null, null, null, null, 0, null, null)

    override fun getBadgeText(context: Context): String {
        // ifEmpty turns an empty badge into null, so the Elvis operator falls back to the
        // localized shop_event text. A non-empty badge is returned unchanged.
        return badge.ifEmpty { null }
            ?: context.getString(R.string.shop_event)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        dest.writeString(badge)
        dest.writeString(title)
        dest.writeParcelable(image, flags)
        dest.writeParcelable(video, flags)
        dest.writeString(location)
        // Nullable long: presence flag followed by the value
        if (date == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(date)
        }
        dest.writeInt(durationMinutes)
        // writeValue stores a type tag ahead of each link target, so the reader has to use
        // readValue with a class loader that can resolve HrefTarget.
        dest.writeValue(href)
        dest.writeValue(bookingHref)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<StoreEventCalendarCardDataModel> =
            c_2(13) as Parcelable.Creator<StoreEventCalendarCardDataModel>
    }
}
