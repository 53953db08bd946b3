/*
 * Sends an analytics event each time a different pager page becomes current, using the page index
 * to look up the matching hero item. The flow reads Compose snapshot state, so it runs only inside
 * a coroutine kept alive for the pager's lifetime.
 */
package app.bridge2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.O_2
import app.analytics.AnalyticsProvider
import app.herocarousel.model.HeroCarouselImage

class HeroImageLoader(
    private val dataSource: PagerState,
    private val analytics: AnalyticsProvider,
    private val lifecycleOwner: O_2,
    private val items: List<HeroCarouselImage>,
) {
    // Tracks the hero image of each page the pager shows.
    suspend fun load() {
        // snapshotFlow emits only when currentPage changes, so load suspends until cancelled, and
        // indexes past the list end send nothing.
        snapshotFlow { dataSource.currentPage }.collect { page ->
            items.getOrNull(page)
                ?.let { item -> analytics.trackEvents(item.event, lifecycleOwner) }
        }
    }
}
