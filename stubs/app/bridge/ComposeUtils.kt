// Stands in for Jetpack Compose: the tree's readable app.bridge.ComposeUtils (updateChangedFlags and
// mutableStateOf as the decompiled Java calls them).
package app.bridge

import androidx.compose.runtime.structuralEqualityPolicy

object ComposeUtils {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = flags

    /** updateChangedFlags under its inline-class constructor name */
    @JvmStatic
    fun constructor_impl(flags: Int): Int = flags

    @JvmStatic
    fun mutableStateOf(value: Any?): h0_2 = h0_2(value, structuralEqualityPolicy<Any?>())
}
