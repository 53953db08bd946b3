// Stands in for Jetpack Compose under an obfuscated holder that R8 merged: the Compose members of
// F0.c_2 (J painterResource, b/d/a texts, e Canvas). Its other members belong to other libraries.
package F0

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.DecompiledUi
import androidx.compose.ui.node.emitNode

object c_2 {
    /** painterResource(id) */
    @JvmStatic
    fun J(id: Int, composer: Composer, changed: Int): androidx.compose.ui.graphics.painter.Painter = DecompiledUi.painter(id)

    /** Text(text, modifier, ...) */
    @JvmStatic
    fun b(text: Any?, modifier: o0.p_2?, vararg rest: Any?) = DecompiledUi.text(text, modifier)

    /** Text(text, modifier, ...) */
    @JvmStatic
    fun d(text: Any?, modifier: o0.p_2?, vararg rest: Any?) = DecompiledUi.text(text, modifier)

    /** Text(text, ...) */
    @JvmStatic
    fun a(text: Any?, vararg rest: Any?) = DecompiledUi.text(text, DecompiledUi.modifierIn(rest))

    /** Canvas(modifier, onDraw) */
    @JvmStatic
    fun e(modifier: o0.p_2, onDraw: Function1<*, *>, composer: Composer, changed: Int) {
        emitNode("Canvas", modifier)
    }
}
