package app.image

import android.graphics.drawable.Drawable

/**
 * [DrawableState] backed only by a painter; it has no drawable.
 */
class PainterBackedState(
    val painter: A0.c_2?,
) : DrawableState() {
    override fun currentDrawable(): Drawable? = null

    override fun currentPainter(): A0.c_2? = painter

    /**
     * A painter needs no Drawable callback or visibility, so attach and detach do nothing, and
     * currentDrawable is always null.
     */
    override fun attach(callback: Drawable.Callback) {
    }

    override fun detach() {
    }
}
