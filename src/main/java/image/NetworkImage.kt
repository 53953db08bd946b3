package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.emitNode

/** An image loaded from [url], scaled by [contentScale]; [contentDescription] is what it says to accessibility. */
@Composable
fun NetworkImage(url: String?, contentDescription: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) {
    emitNode("Image", modifier, {
        if (contentDescription != null) this.contentDescription = contentDescription
        properties["Url"] = url.toString()
        properties["ContentScale"] = contentScale.toString()
    })
}
