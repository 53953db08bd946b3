/*
 * Holds hero image display settings: an aspect ratio resource id and a content scale.
 */
package app.bridge2

import androidx.compose.ui.layout.ContentScale
import L0.i_2

data class HeroImageStyle(
    val aspectRatioResId: Int = 2131166129,
    val contentScale: ContentScale = i_2.g
) {
}
