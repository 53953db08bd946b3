package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode

/** An image loaded from [url]; [contentDescription] is what it says to accessibility. */
@Composable
fun NetworkImage(url: String?, contentDescription: String?, modifier: Modifier = Modifier) {
    emitNode("Image", modifier, {
        if (contentDescription != null) this.contentDescription = contentDescription
        properties["Url"] = url.toString()
    })
}
