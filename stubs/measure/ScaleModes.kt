// Stands in for Compose UI's ContentScale under the tree's readable name (measure.ScaleModes):
// DEFAULT is an image's default scale, ContentScale.Fit.
package measure

import androidx.compose.ui.layout.ContentScale

object ScaleModes {
    @JvmField
    val DEFAULT: ContentScale = ContentScale.Fit
}
