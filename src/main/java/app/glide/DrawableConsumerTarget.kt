/*
 * Passes every Drawable it receives to the consumer. The loaded drawable from k is passed on, and
 * so are the placeholder from j and the error drawable from f. Placeholder and error drawables are
 * skipped when they are null.
 */
package app.glide

import android.graphics.drawable.Drawable
import app.shop.listing.PLPImmersiveHandler
import t6.b_2
import u6.c_2

class DrawableConsumerTarget(
    val consumer: PLPImmersiveHandler,
) : b_2<Drawable>() {
    override fun k(
        drawable: Drawable,
        transition: c_2<in Drawable>?,
    ) {
        consumer(drawable)
    }

    override fun j(placeholder: Drawable?) {
        if (placeholder != null) consumer(placeholder)
    }

    override fun f(errorDrawable: Drawable?) {
        if (errorDrawable != null) consumer(errorDrawable)
    }
}
