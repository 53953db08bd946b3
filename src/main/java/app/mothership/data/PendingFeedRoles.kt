package app.mothership.data

import app.calendar.cards.ContentItem
import app.feed.mapper.FeedItemMapper
import app.mapper.Mapper
import com.elvalin.mothership.model.FeedItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/*
 * FeedRepository's roles of two far-off classes, until they compile: the calendar feed's item
 * mapping of app.support.MultiRoleHelper (kind 14: its locale and ListMapper(FeedItemMapper), used
 * through mapFeedItems) and the product-flow collector app.shop2.ProductsFlowCollector (it waits on
 * app.constraints.SwitchFlowCollector). FeedRepository imports them under those names meanwhile.
 */

/** The closeable database FeedRepository.closeDatabase closes. */
typealias LocalDatabase = java.io.Closeable

/** Maps feed items with a FeedItemMapper (kind 14's ListMapper(FeedItemMapper())) for the feed [feedKey]. */
class PendingFeedItemsMapper(@Suppress("UNUSED_PARAMETER") kind: Int) {
    var feedKey: String = ""
    val itemMapper: Mapper<FeedItem, ContentItem?> = FeedItemMapper()

    /** Null results are dropped, and a null list maps to an empty list, as mapFeedItems does. */
    fun mapItems(items: List<FeedItem>?): List<ContentItem?> =
        items?.mapNotNull { itemMapper.map(it) } ?: emptyList()
}

/** Hands each upstream value on to the collector, as SwitchFlowCollector's kind 8 forwards results. */
class PendingProductsCollector(
    private val source: Flow<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("unused") private val transform: FeedRepository,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = source.collect(collector)
}
