/*
 * Holds one content card for the calendar and flattens it into a Parcel. The badge label falls
 * back to a localized string when the stored badge is empty, and writeToParcel writes each field
 * in a fixed order that reading must follow.
 */
package com.elvalin.magic.home.data.calendar

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.c_2
import app.calendar2.CalendarCardBase
import com.elvalin.common.domain.ImageData
import com.elvalin.common.domain.VideoData
import com.elvalin.magic.R
import com.elvalin.utils.magic.HrefTarget

data class ContentCalendarCardDataModel(
    override val id: String,
    override val type: String,
    override val badge: String,
    override val title: String,
    override val image: ImageData?,
    val video: VideoData?,
    val date: Long?,
    val href: HrefTarget?
) : CalendarCardBase() {

    /**
     * An empty badge yields the content card string, and any non-empty badge is returned as it is.
     */
    override fun getBadgeText(context: Context): String =
        badge.takeIf { it.isNotEmpty() } ?: context.getString(R.string.content_card)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(badge)
        parcel.writeString(title)
        parcel.writeParcelable(image, flags)
        parcel.writeParcelable(video, flags)
        // A 1 or 0 marker goes before the date so that null stays distinct from any long value; a
        // null date writes only the 0.
        if (date != null) {
            parcel.writeInt(1)
            parcel.writeLong(date)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeValue(href)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentCalendarCardDataModel> =
            c_2(8) as Parcelable.Creator<ContentCalendarCardDataModel>
    }
}
