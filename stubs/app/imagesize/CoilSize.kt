package app.imagesize

import android.view.ViewTreeObserver
import dimension.Dimension
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/*
 * Stand-ins for the parts of Coil's size API (coil.size) that the tree's copy of its size classes
 * (Size, FixedSizeResolver, ScreenSizeResolver, ViewSizeResolver) names but does not hold.
 */

/** Dimension.Undefined: the side has no bound (WRAP_CONTENT). */
object Undefined : Dimension {
    override fun toString() = "Undefined"
}

/** Dimension.Pixels: the side in pixels. */
data class PixelDimension(val px: Int) : Dimension

/** SizeResolver: gives the size an image is to be loaded at. */
interface SizeResolver {
    suspend fun size(): Size
}

/**
 * ViewSizeResolver's pre-draw listener: once the view has a size, stops listening and resumes the
 * waiting [continuation] with it (once).
 */
class PreDrawListener(
    private val resolver: ViewSizeResolver,
    private val observer: ViewTreeObserver,
    private val continuation: CancellableContinuation<Size>,
) : ViewTreeObserver.OnPreDrawListener {
    private var resumed = false

    override fun onPreDraw(): Boolean {
        val size = resolver.computeSize()
        if (size != null) {
            if (observer.isAlive) observer.removeOnPreDrawListener(this)
            else resolver.view.viewTreeObserver.removeOnPreDrawListener(this)
            if (!resumed) {
                resumed = true
                continuation.resume(size)
            }
        }
        return true
    }
}
