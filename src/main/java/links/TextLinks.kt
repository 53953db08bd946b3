package links

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emitNode

/** The app's text link as the compiled sheet body calls it: its text, and a click that runs [onClick]. */
object TextLinks {
    @JvmStatic
    fun TextLink(text: String, onClick: Function0<*>, modifier: o0.p_2, underlined: Boolean, composer: Composer, changed: Int) {
        emitNode("TextLink", modifier, {
            this.text = text
            this.onClick = { onClick.invoke() }
        })
    }
}
