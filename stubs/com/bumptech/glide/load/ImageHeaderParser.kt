// Stand-in for Glide's ImageHeaderParser: the image types and the reading of an image's type and orientation.
package com.bumptech.glide.load

import java.io.InputStream
import java.nio.ByteBuffer

interface ImageHeaderParser {
    enum class ImageType(val hasAlpha: Boolean) {
        GIF(true), JPEG(false), RAW(false), PNG_A(true), PNG(false), WEBP_A(true), WEBP(false),
        ANIMATED_WEBP(true), AVIF(true), ANIMATED_AVIF(true), UNKNOWN(false);

        fun hasAlpha(): Boolean = hasAlpha
    }

    fun getType(input: InputStream): ImageType
    fun getType(input: ByteBuffer): ImageType

    companion object {
        const val UNKNOWN_ORIENTATION = -1
    }
}
