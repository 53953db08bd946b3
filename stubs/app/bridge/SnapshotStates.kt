// Stands in for Compose runtime's mutableStateOf (SnapshotStateKt, served) under the obfuscated name
// app.bridge.b_2 (r(value)) the register form's fields are made with; it hands on.
package app.bridge

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object b_2 {
    @JvmStatic
    fun <T> r(value: T): MutableState<T> = mutableStateOf(value)

    /** updateChangedFlags (as b0.b_2.z): the restart lambdas' change mask, handed on as it is. */
    @JvmStatic
    fun z(flags: Int): Int = b0.b_2.z(flags)
}

/** Compose runtime's mutableStateOf under the top-level name app.bridge.mutableStateOf; it hands on. */
fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)
