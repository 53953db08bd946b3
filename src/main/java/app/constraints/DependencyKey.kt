package app.constraints

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A cold flow over one upstream flow: each collection collects the upstream afresh and hands its
 * values on unchanged. The app wraps its mapping flows (the current user, the favourites of a
 * product fetch) in it.
 */
open class DependencyKey(@JvmField val upstream: Any?) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        (upstream as Flow<Any?>).collect(collector)
    }
}
