package app.binding

import app.api2.ApiResponse
import app.calendar.cards.ContentItem
import com.elvalin.mothership.model.FeedItem

/*
 * The two mappers as MothershipApi and MediaCodecAdapter call them, until app.mapper2.ActivitiesMapper
 * and app.feed.mapper.FeedItemMapper compile (both wait on app.mothership.switchmaps.SingleProductMapper);
 * those files import these under the mappers' names meanwhile.
 */

/** Maps the product-details response to the activities content. */
interface PendingActivitiesMapper {
    fun toActivities(value: ApiResponse): Any
}

/** The feed item mapper: not in the build yet, so mapping a feed item fails loudly. */
class PendingFeedItemMapper {
    var baseUrl = ""

    fun mapFeedItem(feedItem: FeedItem): ContentItem? =
        throw UnsupportedOperationException("FeedItemMapper is not in the build yet: " + feedItem.javaClass.simpleName + " at " + baseUrl)
}
