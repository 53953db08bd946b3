/*
 * Holds a video calendar card, writes it to a Parcel and formats video lengths for display.
 * writeToParcel emits the base strings, the image and the video, then three nullable longs. Each
 * long is written as an int presence flag, 0 or 1, followed by the value only when it is present.
 * formatDuration reads no instance state and turns a count of seconds into a localized string.
 * CREATOR provides the reverse path, which must read the fields in the same order.
 */
package com.elvalin.magic.home.data.calendar

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.c_2
import com.elvalin.common.domain.ImageData
import com.elvalin.common.domain.VideoData
import java.util.concurrent.TimeUnit
import logging.Logger

data class VideoCalendarCardDataModel(
    override val id: String,
    override val type: String,
    override val badge: String,
    override val title: String,
    override val image: ImageData?,
    val video: VideoData?,
    val publishedDate: Long?,
    val createdDate: Long?,
    val durationMillis: Long?
) : CalendarCardDataModel(), Parcelable {
    /** The video's length in milliseconds, as the card bindings read it. */
    val duration: Long? get() = durationMillis

    override fun getBadgeText(context: Context): String {
        // An empty badge falls back to the localized watch_and_learn text.
        return badge.ifEmpty { null }
            ?: context.getString(R.string.watch_and_learn)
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
        // Nullable longs: presence flag followed by the value
        if (publishedDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(publishedDate)
        }
        // With this scheme a null createdDate writes only 0, and a present one writes 1 followed
        // by the long. A reader must therefore read the flag before it decides whether a long
        // follows.
        if (createdDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(createdDate)
        }
        if (durationMillis == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(durationMillis)
        }
    }

    companion object {
        /**
         * Returns null for zero or negative input, because takeIf yields null and the let block is
         * skipped.
         */
        @JvmStatic
        fun formatDuration(context: Context, durationSeconds: Int): String? {
            return try {
                durationSeconds.takeIf { it > 0 }?.let { duration ->
                    val seconds = duration.toLong()
                    val hours = TimeUnit.SECONDS.toHours(seconds)
                    // minutes is what remains after the whole hours are taken out. For example,
                    // 3725 seconds gives hours 1 and toMinutes 62, and 62 minus 60 leaves 2
                    // minutes.
                    val minutes = TimeUnit.SECONDS.toMinutes(seconds) - TimeUnit.HOURS.toMinutes(hours)

                    // With 3725 seconds both parts are positive, so the hours-and-minutes format
                    // receives 1 and 2. A duration under a minute, such as 59 seconds, reaches the
                    // else branch and is shown as one minute.
                    when {
                        hours > 0 && minutes > 0 ->
                            context.getString(R.string.formatted_duration_hours_minutes, hours.toInt(), minutes.toInt())
                        minutes > 0 ->
                            context.getString(R.string.formatted_duration_minutes, minutes.toInt())
                        else ->
                            context.getString(R.string.formatted_duration_minutes, 1)
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown while formatting is logged together with the input seconds,
                // and the method then returns null instead of throwing.
                Logger.instance.error("getDateTimeDetails failed $durationSeconds", arrayOf<Any?>(), e)
                null
            }
        }

        /**
         * The cast is unchecked, so a creator of the wrong type would only fail once the framework
         * uses it.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<VideoCalendarCardDataModel> =
            c_2(14) as Parcelable.Creator<VideoCalendarCardDataModel>
    }
}
