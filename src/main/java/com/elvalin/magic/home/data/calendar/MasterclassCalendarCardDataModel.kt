/*
 * Models a masterclass or live event card with a start time in epoch milliseconds and a duration
 * in minutes. isLive checks the current local time against that window. getBadgeText picks a label
 * by type when none was given and stores it. writeToParcel then writes the fields in a fixed
 * order, including that stored label.
 */
package com.elvalin.magic.home.data.calendar

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.c_2
import com.elvalin.common.domain.ImageData
import com.elvalin.common.domain.VideoData
import com.elvalin.magic.R
import com.elvalin.utils.magic.HrefTarget
import logging.AppLogger
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

data class MasterclassCalendarCardDataModel(
    override val id: String = "",
    override val type: String = "",
    override var badge: String = "",
    override val title: String = "",
    override val image: ImageData? = null,
    val video: VideoData? = null,
    val startDate: Long? = null,
    val durationMinutes: Int = 0,
    val href: HrefTarget? = null,
    val bookingHref: HrefTarget? = null,
) : CalendarCardDataModel() {
    /** The start date, as the card bindings read it. */
    val date: Long? get() = startDate

    // A computed value that is true if the event is live, false otherwise
    fun isLive(): Boolean {
        // Now and the start are both read in the system default time zone, so the comparison uses
        // one local clock.
        val currentDate = LocalDateTime.now()
        val eventStartDate = startDate?.let {
            LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault())
        }
        val eventEndDate = eventStartDate?.plusMinutes(durationMinutes.toLong())
        AppLogger.log("Current Time Now ==>  " + currentDate + " || Event StartTime ==> " + eventStartDate + " || End time ==> " + eventEndDate + " ")
        // Both bounds are strict. A start of 10:00 with 60 minutes is live at 10:30 but not at
        // exactly 10:00 or 11:00, and a null start gives false.
        return eventStartDate != null && eventEndDate != null &&
            currentDate.isAfter(eventStartDate) && currentDate.isBefore(eventEndDate)
    }

    override fun getBadgeText(context: Context): String = badge.ifEmpty {
        // The chosen label is written back into badge, so later calls and writeToParcel reuse it.
        // Any type other than "masterclass" gets the live event label.
        badge = if (type == "masterclass") {
            context.getString(R.string.masterclass)
        } else {
            context.getString(R.string.live_event)
        }
        badge
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(badge)
        parcel.writeString(title)
        parcel.writeParcelable(image, flags)
        parcel.writeParcelable(video, flags)
        if (startDate != null) {
            parcel.writeInt(1)
            parcel.writeLong(startDate)
        } else {
            parcel.writeInt(0)
        }
        // The duration is always written, even when there is no start date, so the order of what
        // follows never shifts.
        parcel.writeInt(durationMinutes)
        parcel.writeValue(href)
        parcel.writeValue(bookingHref)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MasterclassCalendarCardDataModel> =
            c_2(9) as Parcelable.Creator<MasterclassCalendarCardDataModel>
    }
}
