/*
 * Wraps an optional Drawable as a DrawableState and converts it to a painter once, at
 * construction. attach and detach switch the drawable's callback, its visibility and, for
 * Animatable drawables, its animation.
 */
package app.image

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

/**
 * [DrawableState] backed by a legacy Android [Drawable].
 */
class DrawableBackedState(
    val drawable: Drawable?,
) : DrawableState() {
    /**
     * Null whenever drawable is null.
     */
    val painter: A0.c_2? = drawable?.let {
        AsyncImage.toPainter(it)
    }

    override fun currentDrawable(): Drawable? = drawable

    override fun currentPainter(): A0.c_2? = painter

    override fun attach(callback: Drawable.Callback) {
        drawable?.callback = callback
        // Passing true as the restart argument makes the drawable behave as if newly shown, so
        // animations restart.
        drawable?.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    override fun detach() {
        drawable?.callback = null
        drawable?.setVisible(false, false)
        (drawable as? Animatable)?.stop()
    }
}
