package app.account2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/*
 * The favourites collector as DecisionCoordinator's product source (kind 8) calls it, until
 * app.shop2.FavoritesFlowCollector compiles (it waits on FavoritesMapper); DecisionCoordinator
 * imports it under that name meanwhile.
 */

/** Hands each upstream value on to the collector. */
class PendingFavoritesCollector(
    private val source: Flow<Any?>,
    @Suppress("unused") private val transform: Any?,
    @Suppress("unused") private val owner: Any?,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = source.collect(collector)
}
