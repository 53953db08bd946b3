// Stands in for Jetpack Compose: the node-recording bodies behind the obfuscated UI calls of the
// decompiled code (texts, images, icons, buttons, progress), shared by the obfuscated holders.
package androidx.compose.ui.node

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CurrentComposer
import androidx.compose.ui.platform.LocalContext

object DecompiledUi {
    /** A Text call: records the text on a new node. */
    @JvmStatic
    fun text(text: Any?, modifier: o0.p_2?) {
        emitNode("Text", modifier ?: o0.p_2.Companion, { this.text = text?.toString() })
    }

    /** An Image or Icon call: records the content description. */
    @JvmStatic
    fun image(kind: String, painter: Any?, contentDescription: String?, modifier: o0.p_2?) {
        emitNode(kind, modifier ?: o0.p_2.Companion, {
            if (contentDescription != null) this.contentDescription = contentDescription
            properties["Painter"] = painter?.toString()
        })
    }

    /** A Button call: the click handler on a new node, then the content (RowScope, Composer, Int). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun button(onClick: Function0<*>, modifier: o0.p_2?, enabled: Boolean, content: Function3<*, *, *, *>?, composer: Composer) {
        emitNode("Button", modifier ?: o0.p_2.Companion, {
            this.onClick = { onClick.invoke() }
            this.enabled = enabled
            role = "Button"
        }) {
            (content as Function3<Any?, Any?, Any?, Any?>?)?.invoke(F.n0_2.Companion, composer, 0)
        }
    }

    @JvmStatic
    fun progress(modifier: o0.p_2?) {
        emitNode("CircularProgressIndicator", modifier ?: o0.p_2.Companion)
    }

    @JvmStatic
    fun modifierIn(args: Array<out Any?>): o0.p_2? {
        for (a in args) if (a is o0.p_2) return a
        return null
    }

    @JvmStatic
    fun resources(): android.content.res.Resources = LocalContext.current.resources

    @JvmStatic
    fun painter(id: Int): androidx.compose.ui.graphics.painter.Painter {
        CurrentComposer.require()
        return androidx.compose.ui.res.painterResource(id)
    }

    @JvmStatic
    fun dimension(id: Int): Float = androidx.compose.ui.res.dimensionResource(id).value
}
