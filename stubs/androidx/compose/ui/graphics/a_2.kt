// Stands in for Jetpack Compose's graphics layer modifiers (androidx.compose.ui.graphics) under the
// obfuscated name a_2: a is Modifier.graphicsLayer(block), b graphicsLayer with its parameters and
// default mask. Layers draw nothing here, so the modifier is handed back as it is.
@file:Suppress("ClassName")

package androidx.compose.ui.graphics

object a_2 {
    @JvmStatic
    fun a(modifier: o0.p_2, block: Function1<*, *>): o0.p_2 = modifier

    @JvmStatic
    fun b(
        modifier: o0.p_2,
        scaleX: Float,
        scaleY: Float,
        alpha: Float,
        translationX: Float,
        shape: Any?,
        clip: Boolean,
        mask: Int,
    ): o0.p_2 = modifier
}
