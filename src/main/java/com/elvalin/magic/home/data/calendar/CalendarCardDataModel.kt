/*
 * Serves as the base of home calendar cards. Subclasses supply the id, type, badge, title, image
 * and badge text, while the base formats a start date and a duration into localized strings.
 * getDateTimeDetails takes the day from CalendarDateFormatter and the time from DateFormats, then
 * picks a resource with or without getDuration's text. Both formatters log any exception and
 * return null instead of throwing. The companion uses a throwaway SimpleCalendarCardDataModel to
 * format a date with no duration.
 */
package com.elvalin.magic.home.data.calendar

import android.content.Context
import android.os.Parcelable
import androidx.annotation.Keep
import app.calendar2.CalendarDateFormatter
import com.elvalin.common.domain.ImageData
import com.elvalin.magic.R
import formatting.DateFormats
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.parcelize.Parcelize
import logging.AppLogger

@Keep
abstract class CalendarCardDataModel(): Parcelable {
    /** The form CalendarCardBase passes its constructor marker through. */
    constructor(marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this()

    abstract fun getBadgeText(context: Context): String?

    abstract val id: String
    abstract val type: String
    abstract val badge: String?
    abstract val title: String
    abstract val image: ImageData?

    fun getDateTimeDetails(context: Context, date: Long?, durationMinutes: Int): String? {
        // A missing date produces no text rather than a failure.
        if (date == null) return null
        try {
            val dateValue = Date(date)
            val day = CalendarDateFormatter.formatRelativeDate(context, date)
            val hour = DateFormats.dateFormat(context).format(dateValue)
            // takeIf turns zero or negative minutes into null, so the video_dates string without a
            // duration is chosen.
            val duration = durationMinutes.takeIf { it > 0 }

            return duration?.let {
                context.getString(R.string.video_date_times, day, hour, getDuration(context, it))
            } ?: context.getString(R.string.video_dates, day, hour)
        } catch (e: Exception) {
            AppLogger.error("getDateTimeDetails failed $date $durationMinutes", throwable = e)
        }
        return null
    }

    fun getDuration(context: Context, durationMinutes: Int): String? {
        try {
            return if (durationMinutes > 0) {
                // Example: 90 minutes gives hours 1 and minutes 30, so the hours-and-minutes
                // string is used; 120 (minutes 0) and 45 (hours 0) both fall to the minutes-only
                // string with the full count.
                val hours = TimeUnit.MINUTES.toHours(durationMinutes.toLong())
                val minutes = durationMinutes - TimeUnit.HOURS.toMinutes(hours)
                if (hours > 0 && minutes > 0) {
                    context.getString(R.string.video_duration_minutes_hours, hours.toInt(), minutes.toInt())
                } else {
                    context.getString(R.string.video_duration_minutes, durationMinutes)
                }
            } else {
                null
            }
        } catch (e: Exception) {
            AppLogger.error("getDateTimeDetails failed $durationMinutes", throwable = e)
        }
        return null
    }

    /**
     * A card with only the shared fields; its badge text is the badge unchanged.
     */
    @Parcelize
    data class SimpleCalendarCardDataModel(
        override val id: String,
        override val type: String,
        override val badge: String,
        override val title: String,
        override val image: ImageData?
    ) : CalendarCardDataModel(), Parcelable {

        override fun getBadgeText(context: Context) =
            badge

        constructor() : this(
            "",
            "",
            "",
            "",
            null
        )
    }

    companion object {
        /** The day and time of [date] with no duration (a video card's creation date). */
        @JvmStatic
        fun getDateTimeDetails(context: Context, date: Long): String? =
            SimpleCalendarCardDataModel().getDateTimeDetails(context, date, 0)
    }
}
