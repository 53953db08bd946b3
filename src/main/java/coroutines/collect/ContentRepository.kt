package coroutines.collect

import kotlinx.coroutines.flow.Flow

/**
 * The content source the collect continuations (ListCollectContinuation, PairCollectContinuation) read:
 * its content as a flow.
 */
class ContentRepository(val dataSource: Flow<Any?>)
