package wishlist

import flows.DataFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The wishlist flow a loader hands out, with the holder that built it; [continuation] is unused. */
class WishlistFlowBlock(
    @JvmField val flow: DataFlow,
    @JvmField val continuation: Any?,
    @JvmField val owner: Any?,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(collector)
}
