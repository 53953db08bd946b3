// Compose's MutableState under the name state.ValueHolder.
package state

typealias ValueHolder<T> = androidx.compose.runtime.MutableState<T>
