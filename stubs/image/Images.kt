// Stands in for Compose foundation's Image under the tree's readable name (image.Images.IconImage, in
// its compiled form: painter, content description, modifier, alignment, scale, alpha, colour filter,
// composer, change and default masks): the Image node of the Compose stand-in.
package image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

object Images {
    @JvmStatic
    fun IconImage(
        painter: Painter, contentDescription: String?, modifier: o0.p_2, alignment: Any?, contentScale: ContentScale,
        alpha: Float, colorFilter: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        Image(painter, contentDescription, modifier, contentScale = contentScale)
    }
}
