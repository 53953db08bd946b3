// Stands in for Jetpack Compose's font resolution (androidx.compose.ui.text.font) under the obfuscated
// names of package c1: o_2 FontFamily, v_2 FontStyle and w_2 FontSynthesis (boxed values, a),
// p_2 FontFamily.Resolver (b resolve: a State whose value is the typeface), M_2 TypefaceResult.Immutable
// (a resolved typeface that never changes, a).
@file:Suppress("ClassName")

package c1

import androidx.compose.runtime.State

typealias o_2 = androidx.compose.ui.text.font.FontFamily

class v_2(@JvmField val a: Int)

class w_2(@JvmField val a: Int)

interface p_2 {
    /** resolve(fontFamily, fontWeight, fontStyle, fontSynthesis) */
    fun b(fontFamily: o_2?, fontWeight: Any?, fontStyle: Int, fontSynthesis: Int): State<Any>
}

class M_2(@JvmField val a: Any) : State<Any> {
    override val value: Any get() = a
}
