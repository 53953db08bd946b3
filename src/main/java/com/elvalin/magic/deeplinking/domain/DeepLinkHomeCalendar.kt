/*
 * Holds a deep link to a calendar inside the home tab, made of a calendar type and a feed id. The
 * secondary constructor is the decode target and throws MissingFieldException when either value is
 * missing. toUri uses the home tab as authority, then the calendar module, the calendar type and,
 * when not blank, the feed id. toString is overridden to print a short name.
 */
package com.elvalin.magic.deeplinking.domain

import android.net.Uri
import android.os.Parcelable
import com.elvalin.magic.home.data.CalendarType
import app.deeplink2.DeepLinkRoute
import app.deeplink2.ModuleType
import app.deeplink2.NavTab
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import logging.AppLogger

@Parcelize
@Serializable
data class `DeepLinkHome$Calendar`(
    val calendarType: CalendarType,
    val feedId: String,
) : DeepLinkRoute(), Parcelable {
    /** The constructor DeepLinkHomeCalendarSerializer decodes into; both elements are required. */
    constructor(seen: Int, calendarType: CalendarType?, feedId: String?) : this(
        calendarType ?: throw kotlinx.serialization.MissingFieldException("calendarType", "com.elvalin.magic.deeplinking.domain.DeepLinkHome.Calendar"),
        feedId ?: throw kotlinx.serialization.MissingFieldException("feedId", "com.elvalin.magic.deeplinking.domain.DeepLinkHome.Calendar"),
    )

    override fun toUri(): Uri {
        val builder =
            Uri.parse("magic://").buildUpon()
                .authority(NavTab.HOME.value) // Note: It's HOME for home module
                .appendPath(ModuleType.CALENDAR.value)
                .appendPath(calendarType.value)
                .apply {
                    // A blank feedId, such as "" or "  ", adds no segment, so the URI ends at the
                    // calendar type. appendPath encodes the text, so a slash inside feedId stays
                    // within one segment.
                    if (feedId.isNotBlank()) appendPath(feedId)
                }
        builder.appendQueryAndFragment()
        val uri = builder.build()
        AppLogger.d("toUri: $uri")
        return uri
    }

    /**
     * The short name "Calendar" replaces the escaped class name a data class would print.
     */
    override fun toString(): String = "Calendar(calendarType=$calendarType, feedId=$feedId)"

    /**
     * Index 0 decodes calendarType and index 1 decodes feedId, matching the constructor order.
     */
    companion object {
        /** The element serializers DeepLinkHomeCalendarSerializer reads by index (0: the calendar type). */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val childSerializers: Array<kotlinx.serialization.KSerializer<Any>> = arrayOf(
            kotlinx.serialization.serializer<CalendarType>(),
            kotlinx.serialization.serializer<String>(),
        ) as Array<kotlinx.serialization.KSerializer<Any>>
    }
}
