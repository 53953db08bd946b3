// Stand-in for kotlinx-coroutines flow helpers under app.flows: the untyped flow and state flow,
// the state flow's update(value), combine (MergedFlow) and the flow adapter (FlowUtils.adapt).
package app.flows

import app.sharing.SharingPolicy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

typealias DataFlow = Flow<Any?>

typealias MutableStateFlow = kotlinx.coroutines.flow.MutableStateFlow<Any?>

/** Sets the state flow's value. */
fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.update(value: T) {
    this.value = value
}

/** The two flows combined: each emission is the first's latest value (the page its readers take), again on each change of the second. */
class MergedFlow(first: Flow<Any?>, second: Flow<Any?>, @JvmField val policy: SharingPolicy) : Flow<Any?> {
    private val combined = combine(first, second) { a, _ -> a }

    override suspend fun collect(collector: FlowCollector<Any?>) = combined.collect(collector)
}

object FlowUtils {
    @JvmStatic
    fun adapt(flow: Flow<Any?>): Flow<Any?> = flow

    /** A state flow holding [value]. */
    @JvmStatic
    fun newState(value: Any?): kotlinx.coroutines.flow.MutableStateFlow<Any?> = kotlinx.coroutines.flow.MutableStateFlow(value)
}
