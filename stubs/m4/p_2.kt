// Stands in for Jetpack Compose (androidx.compose.ui.draw.ClipKt) under its obfuscated name m4.p_2:
// l is Modifier.clip(shape). Nothing is drawn here, so clipping leaves the modifier as it is.
@file:Suppress("ClassName")

package m4

object p_2 {
    @JvmStatic
    fun l(modifier: o0.p_2, shape: Any?): o0.p_2 = modifier
}
