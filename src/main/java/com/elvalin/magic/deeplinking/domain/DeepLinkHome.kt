package com.elvalin.magic.deeplinking.domain

import app.deeplink2.DeepLinkRoute
import app.deeplink2.ModuleType
import app.deeplink2.NavTab
import com.elvalin.magic.home.data.CalendarType

/**
 * The home tab's deep links. The compiled code keeps the four kinds as the classes
 * `DeepLinkHome$Calendar`, `$Content`, `$Tab` and `$Video` (subclasses of [DeepLinkRoute], the home
 * links' base); their callers name them DeepLinkHome.Calendar and so on, which these aliases give.
 */
class DeepLinkHome private constructor() {
    typealias Calendar = `DeepLinkHome$Calendar`
    typealias Content = `DeepLinkHome$Content`
    typealias Tab = `DeepLinkHome$Tab`
    typealias Video = `DeepLinkHome$Video`

    companion object {
        /**
         * Parses a home path whose first segment is the home tab: [home, calendar, type, feedId?],
         * [home, tab, href], [home, content, hrefType, href] or [home, video, href]. A path naming
         * no known module, or lacking the module's parts, gives null.
         */
        @JvmStatic
        fun toDeepLink(segments: List<String>): DeepLinkRoute? {
            if (segments.isEmpty() || !segments[0].equals(NavTab.HOME.value, ignoreCase = true)) return null
            val module = segments.getOrNull(1)?.lowercase()?.let { m -> ModuleType.values().find { it.value == m } }
            val first = segments.getOrNull(2)
            val second = segments.getOrNull(3)
            return when (module) {
                ModuleType.CALENDAR -> first
                    ?.let { type -> CalendarType.entries.find { it.value.equals(type, ignoreCase = true) } }
                    ?.let { Calendar(it, second ?: "") }
                ModuleType.TAB -> first?.let { Tab(it) }
                ModuleType.CONTENT -> if (first != null && second != null) Content(first, second) else null
                ModuleType.VIDEO -> first?.let { Video(it) }
                null -> null
            }
        }
    }
}
