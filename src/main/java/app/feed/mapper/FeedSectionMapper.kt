package app.feed.mapper

import app.calendar.cards.CalendarSection
import app.calendar.cards.DateCalendarSection
import app.calendar.cards.TitleCalendarSection
import app.core.Mapper
import com.elvalin.mothership.model.DateFeedSection
import com.elvalin.mothership.model.FeedSection
import com.elvalin.mothership.model.TitleFeedSection

/**
 * Maps a feed section to the section its cards carry: a dated section to its day (epoch millis), a
 * titled one to its title; any other section to null.
 */
class FeedSectionMapper : Mapper<FeedSection, CalendarSection?> {
    override fun map(input: FeedSection): CalendarSection? = when (input) {
        is DateFeedSection -> DateCalendarSection(input.date?.toInstant()?.toEpochMilli())
        is TitleFeedSection -> TitleCalendarSection(input.title ?: "")
        else -> null
    }
}
