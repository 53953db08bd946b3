package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.FlowCollector

/** A flow of untyped values as the wishlist loader passes them around. */
typealias DataFlow = Flow<Any?>

/** A state flow whose value is written with setValue. */
class MutableDataFlow(initial: Any?) : Flow<Any?> {
    private val state = MutableStateFlow(initial)

    fun setValue(value: Any?) { state.value = value }
    fun getValue(): Any? = state.value

    override suspend fun collect(collector: FlowCollector<Any?>) = state.collect(collector)
}

/** The two flows combined by [combiner] each time either emits. */
class CombinedFlow(
    first: Flow<Any?>,
    second: Flow<Any?>,
    combiner: suspend (Any?, Any?) -> Any?,
) : Flow<Any?> {
    private val combined = combine(first, second) { a, b -> combiner(a, b) }

    override suspend fun collect(collector: FlowCollector<Any?>) = combined.collect(collector)
}

object DataFlows {
    @JvmStatic
    suspend fun firstValue(flow: Flow<Any?>): Any? = flow.first()

    @JvmStatic
    fun deduplicated(flow: DataFlow): DataFlow = flow.distinctUntilChanged()
}
