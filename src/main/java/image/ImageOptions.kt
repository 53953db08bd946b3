package image

import androidx.compose.ui.layout.ContentScale

/** How a network image is fitted into its slot (the options the image composables take). */
class ImageOptions(val contentScale: ContentScale = ContentScale.Fit)
