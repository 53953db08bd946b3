// Stands in for Jetpack Compose (androidx.compose.ui.layout), obfuscated: L0.j is ContentScale and
// L0.i_2 holds its constants.
package L0

import androidx.compose.ui.layout.ContentScale

typealias j = ContentScale

object i_2 {
    @JvmField val a: ContentScale = ContentScale.Fit
    @JvmField val b: ContentScale = ContentScale.Crop
    @JvmField val c: ContentScale = ContentScale.FillWidth
    @JvmField val d: ContentScale = ContentScale.FillHeight
    @JvmField val e: ContentScale = ContentScale.Inside
    @JvmField val f: ContentScale = ContentScale.None
    @JvmField val g: ContentScale = ContentScale.FillBounds
}
