// Stands in for Compose runtime's MutableState<T> (androidx.compose.runtime) under the obfuscated
// name b0.n0_2, as the merged flow collectors write a state's value.
@file:Suppress("ClassName")

package b0

typealias n0_2<T> = androidx.compose.runtime.MutableState<T>
