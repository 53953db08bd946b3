/*
 * Feed entry for a calendar type. Its title comes from the type's string resource, and every type
 * except VIRAL_SENSATIONS is openable.
 */
package shop.home.feed

import android.content.Context
import com.elvalin.magic.home.data.CalendarType

data class CalendarFeed(val calendarType: CalendarType) : FeedItem2() {
    override fun localizedTitle(context: Context): String {
        return context.getString(calendarType.title)
    }

    override val isOpenable: Boolean
        get() = calendarType != CalendarType.VIRAL_SENSATIONS
}
