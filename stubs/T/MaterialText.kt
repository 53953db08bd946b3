// Stands in for Compose Material's Text (androidx.compose.material.TextKt) under the obfuscated name
// T.P_2: a is Text(text, modifier, ...) with its composer, changed flags and defaults mask.
@file:Suppress("ClassName")

package T

import androidx.compose.ui.node.DecompiledUi

object P_2 {
    /** Text(text, modifier, ...) */
    @JvmStatic
    fun a(text: Any?, modifier: o0.p_2?, vararg rest: Any?) = DecompiledUi.text(text, modifier)
}
