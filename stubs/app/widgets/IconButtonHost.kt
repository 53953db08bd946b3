// Stands in for Jetpack Compose material3's IconButton in the decompiled form (onClick, modifier,
// enabled, colors, interactionSource, content, composer, changed, defaults mask) under the readable
// name app.widgets.IconButtonHost.
package app.widgets

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer

object IconButtonHost {
    @JvmStatic
    fun iconButton(
        onClick: Function0<*>,
        modifier: o0.p_2?,
        enabled: Boolean,
        colors: Any?,
        interactionSource: MutableInteractionSource?,
        content: Function2<*, *, *>,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // Bits 1 to 4 of the defaults mask: modifier, enabled, colors and interaction source take their defaults.
        val m = if (defaults and 2 != 0 || modifier == null) o0.p_2.Companion else modifier
        val e = if (defaults and 4 != 0) true else enabled
        val c = if (defaults and 8 != 0) null else colors
        val s = if (defaults and 16 != 0) null else interactionSource
        @Suppress("UNCHECKED_CAST")
        val body = content as Function2<Composer, Int, Any?>
        IconButton({ onClick.invoke() }, m, e, c, s) { body.invoke(composer, 0) }
    }
}
