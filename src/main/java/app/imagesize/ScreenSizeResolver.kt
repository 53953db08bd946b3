/*
 * Resolves one square size from the display's pixel metrics.
 */
package app.imagesize

import android.content.Context

class ScreenSizeResolver(val context: Context) : SizeResolver {
    override suspend fun size(): Size {
        val displayMetrics = context.resources.displayMetrics
        // Uses the longer side for both edges, so 1080x2340 gives 2340x2340 in either orientation.
        val size = displayMetrics.widthPixels.coerceAtLeast(displayMetrics.heightPixels)
        val dimension = PixelDimension(size)
        return Size(dimension, dimension)
    }

    override fun equals(other: Any?) = context == (other as? ScreenSizeResolver)?.context

    override fun hashCode() = context.hashCode()
}
