package shop.home.feed

import android.content.Context

/**
 * One tab of the home screen: a calendar feed ([CalendarFeed]) or a tab of the "app-home" content
 * collection ([Content]).
 */
abstract class FeedItem2 {
    /** The tab's title as shown. */
    abstract fun localizedTitle(context: Context): String

    /** Whether the tab opens a screen of its own. */
    open val isOpenable: Boolean
        get() = true

    /** Whether the tab is offered at all; every feed is. */
    fun isEnabled(): Boolean = true
}
