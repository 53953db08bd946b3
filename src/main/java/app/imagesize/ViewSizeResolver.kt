/*
 * Works out an ImageView's target size from its layout params or measured size, optionally minus
 * padding. size() returns at once when computeSize can resolve both axes. Otherwise it suspends
 * and hands the continuation to a PreDrawListener registered on the view tree observer. If the
 * coroutine is cancelled, that listener is removed again. Two resolvers are equal only if both the
 * view and the padding flag match.
 */
package app.imagesize

import android.view.ViewGroup
import android.widget.ImageView
import dimension.Dimension
import kotlinx.coroutines.suspendCancellableCoroutine

class ViewSizeResolver(val view: ImageView, val subtractPadding: Boolean) : SizeResolver {

    /**
     * Fast path: when both axes resolve now, because the params are positive or the view is
     * already measured, no listener is registered.
     */
    override suspend fun size(): Size = computeSize() ?: suspendCancellableCoroutine { continuation ->
        val viewTreeObserver = view.viewTreeObserver

        val preDrawListener = PreDrawListener(this, viewTreeObserver, continuation)
        viewTreeObserver.addOnPreDrawListener(preDrawListener)
        continuation.invokeOnCancellation {
            // The observer captured above may be dead by now; fall back to the view's current one.
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnPreDrawListener(preDrawListener)
            } else {
                view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
            }
        }
    }

    /**
     * Returns null if either axis has neither a positive layout param nor a positive measured size
     * after padding. A WRAP_CONTENT axis never causes null.
     */
    fun computeSize(): Size? {
        // Missing layout params count as MATCH_PARENT, which is negative, so the measured width is
        // used instead.
        val tWidth = view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
        val vWidth = view.width
        val pWidth = if (subtractPadding) view.paddingLeft + view.paddingRight else 0
        // If the width cannot be resolved, null is returned before the height is read.
        val widthDimension = dimensionFor(tWidth, vWidth, pWidth) ?: return null

        val tHeight = view.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
        val vHeight = view.height
        val pHeight = if (subtractPadding) view.paddingTop + view.paddingBottom else 0
        val heightDimension = dimensionFor(tHeight, vHeight, pHeight) ?: return null

        return Size(widthDimension, heightDimension)
    }

    /**
     * Two resolvers on the same view but with different padding flags stay distinct, in line with
     * hashCode.
     */
    override fun equals(other: Any?) = (other is ViewSizeResolver)
            && view == other.view
            && subtractPadding == other.subtractPadding

    override fun hashCode(): Int {
        var result = view.hashCode()
        result = 31 * result + subtractPadding.hashCode()
        return result
    }

    companion object {
        // WRAP_CONTENT stays undefined; otherwise the layout param, then the measured size, each minus padding.
        @JvmStatic
        fun dimensionFor(
            param: Int,
            size: Int,
            padding: Int
        ): Dimension? = when (param) {
            // For example, param 300 with padding 20 gives 280. MATCH_PARENT with a measured 500
            // gives 480. Unmeasured 0, or padding at least as large as the size, gives null.
            ViewGroup.LayoutParams.WRAP_CONTENT -> Undefined
            else -> ((param - padding).takeIf { it > 0 }
                ?: (size - padding).takeIf { it > 0 }
                    )?.let(::PixelDimension)
        }
    }
}
