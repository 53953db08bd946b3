// Stands in for kotlinx-coroutines' emitAbort (Limit.kt), private in the library: the take
// operator's last emission, which emits the value and then aborts the upstream flow with the
// ownership marker that take's catch checks.
@file:JvmName("EmitAbortStandIn")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlinx.coroutines.flow

import kotlinx.coroutines.flow.internal.AbortFlowException

suspend fun <T> FlowCollector<T>.emitAbort(value: T, ownershipMarker: Any) {
    emit(value)
    throw AbortFlowException(ownershipMarker)
}
