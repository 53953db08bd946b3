// Stands in for Coil's AsyncImage composable (coil.compose.AsyncImage; the code calls it under
// app.image). Nothing loads images under the host, so the image is an empty box of the modifier's
// size that carries the content description for the semantics tree. imageOptions (a Landscapist-style
// options argument, with DefaultImageOptions its default set) is taken and not read: nothing loads.
package app.image

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import image.ImageOptions

@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    imageOptions: ImageOptions? = null,
) {
    Box(modifier.semantics { if (contentDescription != null) this.contentDescription = contentDescription })
}

/** The image options the hero pages pass: the defaults. */
val DefaultImageOptions = ImageOptions()
