package app.style

import com.elvalin.common.domain.ImageData

/**
 * Heading and text colours are required, but background colour and image may be null.
 */
data class Colors(
    val headingColor: Int,
    val textColor: Int,
    val backgroundColour: Int?,
    val backgroundImage: ImageData?
)
