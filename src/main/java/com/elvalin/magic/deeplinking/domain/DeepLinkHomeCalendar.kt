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
    override fun toUri(): Uri {
        // Calendar links sit under the HOME authority, with the CALENDAR module as the first path
        // segment.
        val builder =
            Uri.parse("magic://").buildUpon()
                .authority(NavTab.HOME.value) // Note: It's HOME for home module
                .appendPath(ModuleType.CALENDAR.value)
                .appendPath(calendarType.value)
                .apply {
                    // A blank feedId, whitespace only included, is left out. appendPath encodes
                    // it, so a "/" stays inside one segment.
                    if (feedId.isNotBlank()) appendPath(feedId)
                }
        builder.appendQueryAndFragment()
        val uri = builder.build()
        AppLogger.d("toUri: $uri")
        return uri
    }

    override fun toString(): String = "Calendar(calendarType=$calendarType, feedId=$feedId)"
}
