/*
 * Enumerates the home calendar categories, each with a numeric status, a link value and a title
 * string resource. Lookups by status, or by value ignoring case, return null when nothing matches.
 */
package com.elvalin.magic.home.data

import androidx.annotation.Keep
import com.elvalin.magic.R

@Keep
enum class CalendarType(val status: Int, val value: String) {
    NEWS(0, "news"),
    UPCOMING(1, "upcoming"),
    VIRAL_SENSATIONS(2, "sensations");

    /**
     * Example: UPCOMING has status 1, which resolves back to UPCOMING, so it shows
     * R.string.upcoming.
     */
    val title: Int get() = when (fromStatus(status) ?: NEWS) {
        NEWS -> R.string.news_feed
        UPCOMING -> R.string.upcoming
        VIRAL_SENSATIONS -> R.string.viral_sensations
    }

    companion object {
        fun fromStatus(status: Int): CalendarType? = entries.find { it.status == status }

        /** The type a link's category names (its value), or null. */
        fun fromValue(value: String): CalendarType? = entries.find { it.value.equals(value, ignoreCase = true) }
    }
}
