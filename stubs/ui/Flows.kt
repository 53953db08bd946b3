// Stands in for kotlinx.coroutines' flow types and the flow/state-flow builders (served) under the
// obfuscated names the Kotlin code uses: typealiases for the types (h_2 Flow, i_2 FlowCollector,
// X_2 StateFlow, o0_2 MutableStateFlow, and the readable second names), e0_2 the merged FlowKt /
// StateFlowKt statics, FlowUtils.stateFlowOf. Each hands on to the served one. Java can't see the
// typealiases: Java lines name the real types.
@file:Suppress("ClassName")

package ui

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

typealias h_2<T> = kotlinx.coroutines.flow.Flow<T>
typealias Flow<T> = kotlinx.coroutines.flow.Flow<T>
typealias i_2<T> = kotlinx.coroutines.flow.FlowCollector<T>
typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
typealias X_2<T> = kotlinx.coroutines.flow.StateFlow<T>
typealias o0_2<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
typealias MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow<T>

/**
 * The merged flow statics: b is MutableStateFlow(value), j distinctUntilChanged, l first(), m
 * first(predicate).
 */
object e0_2 {
    @JvmStatic
    fun <T> b(value: T): kotlinx.coroutines.flow.MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow(value)

    @JvmStatic
    fun <T> j(flow: kotlinx.coroutines.flow.Flow<T>): kotlinx.coroutines.flow.Flow<T> = flow.distinctUntilChanged()

    suspend fun <T> l(flow: kotlinx.coroutines.flow.Flow<T>): T = flow.first()

    suspend fun <T> m(flow: kotlinx.coroutines.flow.Flow<T>, predicate: suspend (T) -> Boolean): T = flow.first(predicate)

    /** callbackFlow */
    @JvmStatic
    fun <T> g(block: suspend (kotlinx.coroutines.channels.ProducerScope<T>) -> Unit): kotlinx.coroutines.flow.Flow<T> =
        kotlinx.coroutines.flow.callbackFlow { block(this) }
}

/** A state flow holding a first value. */
object FlowUtils {
    @JvmStatic
    fun <T> stateFlowOf(value: T): kotlinx.coroutines.flow.MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow(value)
}
