package app.vallatix

import app.auth2.CardListState

/**
 * Suspending job that moves [dataSource] to index 0.
 */
internal class FlowLoaderJob(
    private val dataSource: CardListState,
) {

    suspend fun loadFlow() {
        // Index 0 is the first item. This suspends until the scroll call returns.
        dataSource.scrollToItem(0)
    }
}
