/*
 * Converts an Image model into ImageData: the source is cleaned through UrlHelper.safeUri, the
 * title falls back to the alt text, and width and height pass through unchanged.
 */
package app.mapper

import app.common.Mapper
import app.common.UrlHelper

import android.net.Uri

import com.elvalin.common.domain.ImageData
import com.elvalin.mothership.model.Image

class ImageMapper : Mapper<Image, ImageData> {
    val urlHelper = UrlHelper

    override fun map(value: Image): ImageData = mapImage(value)

    fun mapImage(value: Image): ImageData {
        // An empty Uri counts as no image source.
        val src = value.imageSrc?.let { urlHelper.safeUri(it) }?.takeIf { it != Uri.EMPTY }?.toString()
        val alt = value.alt
        // If title is null and alt is "Logo", the title is "Logo"; if both are null, the title is
        // null.
        val title = value.title ?: value.alt
        return ImageData(
            imageSource = src,
            alt = alt,
            title = title,
            width = value.width,
            height = value.height
        )
    }
}
