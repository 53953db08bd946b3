// Stands in for Jetpack Compose Material 3, obfuscated: W2_2.b Text, A1_2.c Button, G_2 the button
// defaults, F_2 ButtonColors, u0_2 Icon, y1_2 CircularProgressIndicator, k_2 BottomSheetDefaults.
package X

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.DecompiledUi

object W2_2 {
    /** Text(text, modifier, ...) */
    @JvmStatic
    fun b(text: Any?, modifier: o0.p_2?, vararg rest: Any?) = DecompiledUi.text(text, modifier)
}

object A1_2 {
    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content) */
    @JvmStatic
    fun c(
        onClick: Function0<*>, modifier: o0.p_2?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        border: Any?, contentPadding: Any?, interactionSource: Any?, content: Function3<*, *, *, *>?,
        composer: Composer, changed: Int = 0
    ) = DecompiledUi.button(onClick, modifier, enabled, content, composer)

    /** Button as the decompiled call with its default mask */
    @JvmStatic
    fun c(
        onClick: Function0<*>, modifier: o0.p_2?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        border: Any?, contentPadding: Any?, interactionSource: Any?, content: Function3<*, *, *, *>?,
        composer: Composer, changed: Int, defaults: Int
    ) = DecompiledUi.button(onClick, modifier, enabled, content, composer)
}

/** ButtonColors */
class F_2(val containerColor: Long, val contentColor: Long, val disabledContainerColor: Long, val disabledContentColor: Long)

object G_2 {
    /** ButtonDefaults.buttonColors(container, content, disabledContainer, disabledContent) */
    @JvmStatic
    fun a(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long, composer: Composer, changed: Int): F_2 =
        F_2(containerColor, contentColor, disabledContainerColor, disabledContentColor)

    /** ButtonDefaults.IconSize */
    @JvmField
    val e: Float = 18f

    /** ButtonDefaults.IconSpacing */
    @JvmField
    val f: Float = 8f
}

object u0_2 {
    /** Icon(painter, contentDescription, modifier, tint) */
    @JvmStatic
    fun a(painter: Any?, contentDescription: String?, modifier: o0.p_2?, tint: Long, composer: Composer, changed: Int) =
        DecompiledUi.image("Icon", painter, contentDescription, modifier)

    /** Icon(painter, contentDescription, modifier, tint) with defaults */
    @JvmStatic
    fun b(painter: Any?, contentDescription: String?, modifier: o0.p_2?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        DecompiledUi.image("Icon", painter, contentDescription, modifier)
}

object y1_2 {
    /** CircularProgressIndicator(modifier, ...) */
    @JvmStatic
    fun a(modifier: o0.p_2?, vararg rest: Any?) = DecompiledUi.progress(modifier)
}

/**
 * BottomSheetDefaults (k_2.a is the instance): a is DragHandle(modifier, width, height, shape, color),
 * the small bar a modal bottom sheet shows at its top unless given another drag handle.
 */
object k_2 {
    @JvmField
    val a: k_2 = this

    /** DragHandle with its composer, changed flags and defaults mask (bit 0 modifier ... bit 4 color). */
    fun a(modifier: o0.p_2?, width: Float, height: Float, shape: Any?, color: Long, composer: Composer, changed: Int, defaults: Int) {
        androidx.compose.ui.node.emitNode("DragHandle", if ((defaults and 1) != 0 || modifier == null) o0.p_2.Companion else modifier)
    }
}
