// Stands in for Coil's ImageRequest, Options, CachePolicy, ErrorResult and NullRequestDataException
// under the names app.imageloading.ImageRequestHandler uses (only the members it reads).
package app.imagerequest

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.graphics.drawable.Drawable
import app.imagesize.ScaleType
import app.imagesize.Size2

enum class CachePolicy(val readEnabled: Boolean, val writeEnabled: Boolean) {
    ENABLED(true, true), READ_ONLY(true, false), WRITE_ONLY(false, true), DISABLED(false, false)
}

/**
 * Made here straight from its constructor, unlike Coil, whose ImageRequest is built only through
 * ImageRequest.Builder.
 */
class ImageRequest(
    val context: Context,
    val target: Any?,
    val transformations: List<Any>,
    val bitmapConfig: Bitmap.Config,
    val scale: ScaleType,
    val allowReuse: Boolean,
    val allowHardware: Boolean,
    val allowRgb565: Boolean,
    val headers: Any?,
    val tags: Any?,
    val parameters: Any?,
    val memoryCachePolicy: CachePolicy,
    val diskCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy,
    val defaults: Defaults,
    val errorDrawable: Drawable?,
    val errorResId: Int?,
    val fallbackDrawable: Drawable?,
    val fallbackResId: Int?,
) {
    /**
     * Holds only the error and fallback drawables, unlike Coil's DefaultRequestOptions, which also
     * carries dispatchers, placeholders, transitions and cache policies.
     */
    class Defaults(val error: Drawable?, val fallback: Drawable?)
}

class MapperContext(
    val context: Context,
    val targetConfig: Bitmap.Config,
    val colorSpace: ColorSpace?,
    val size: Size2,
    val scale: ScaleType,
    val repeatCount: Boolean,
    val allowReuse: Boolean,
    val allowRgb565: Boolean,
    val enforceStecCompliance: String?,
    val allowHardware: Any?,
    val allowBuffer: Any?,
    val borderWidth: Any?,
    val fallbackBitmap: CachePolicy,
    val errorListener: CachePolicy,
    val probeTransform: CachePolicy,
)

class ErrorResultHolder(val drawable: Drawable?, val request: ImageRequest, val throwable: Throwable)

class InvalidRequestException : RuntimeException("The request's data is null.")
