// Stands in for Jetpack Compose under an obfuscated holder that R8 merged: the Compose members of
// b_2 (Y painterResource, d and e texts). Its other members belong elsewhere.
package android.support.v4.media.session

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.DecompiledUi

object b_2 {
    /** painterResource(id) */
    @JvmStatic
    fun Y(composer: Composer, id: Int): androidx.compose.ui.graphics.painter.Painter = DecompiledUi.painter(id)

    /** Text(text, modifier, ...) */
    @JvmStatic
    fun d(text: Any?, modifier: o0.p_2?, vararg rest: Any?) = DecompiledUi.text(text, modifier)

    /** Text(text, modifier, ...) */
    @JvmStatic
    fun e(text: Any?, modifier: o0.p_2?, vararg rest: Any?) = DecompiledUi.text(text, modifier)
}
