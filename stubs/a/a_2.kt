// Stands in for Jetpack Compose under an obfuscated holder that R8 merged: the Compose members of
// a.a_2 (L the resources of LocalContext, b Text, c Image). Its other members belong elsewhere.
package a

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.DecompiledUi

object a_2 {
    /** LocalContext.current.resources */
    @JvmStatic
    fun L(composer: Composer): android.content.res.Resources = DecompiledUi.resources()

    /** Text(text, modifier, style, ...) */
    @JvmStatic
    fun b(text: Any?, modifier: o0.p_2?, vararg rest: Any?) = DecompiledUi.text(text, modifier)

    /** Image(painter, contentDescription, modifier, ...) */
    @JvmStatic
    fun c(painter: Any?, contentDescription: String?, modifier: o0.p_2?, vararg rest: Any?) =
        DecompiledUi.image("Image", painter, contentDescription, modifier)

    /** Preconditions.checkNotNull(reference, message) */
    @JvmStatic
    fun <T> m(reference: T?, message: Any?): T = reference ?: throw NullPointerException(message.toString())
}
