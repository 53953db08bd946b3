// Stands in for Jetpack Compose (androidx.compose.ui.draw), obfuscated: a_2.a is drawBehind. Nothing
// is drawn here, so the modifier stays as it is.
@file:Suppress("ClassName")

package androidx.compose.ui.draw

object a_2 {
    /** drawBehind(onDraw) */
    @JvmStatic
    fun a(modifier: o0.p_2, onDraw: Function1<*, *>): o0.p_2 = modifier
}
