// Stands in for Jetpack Compose (androidx.compose.ui.viewinterop.AndroidView): the view the factory
// makes is built against the host's context and kept on the node it records (its text, when it is
// a TextView, is the node's text).
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.platform.LocalContext

@Composable
fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, update: (T) -> Unit = {}) {
    val context = currentComposer.consume(LocalContext)
    val view = factory(context)
    update(view)
    emitNode("AndroidView", modifier, {
        properties["View"] = view
        if (view is TextView) text = view.text?.toString()
    })
}
