/*
 * Sets a fixed text as an ImageView's content description whenever e is called, with one subclass
 * for AndroidDrawable results and one for b_2 results. In both subclasses, e sets the description
 * and then returns false, and d does nothing.
 */
package app.glide

import a6.a_2
import android.graphics.drawable.Drawable as AndroidDrawable
import android.widget.ImageView
import n6.b_2
import s6.f_2
import t6.d_2

/**
 * The constructor is private, so only the two nested subclasses can be created. Each one keeps the
 * view and text it was given and writes that same text on every e call.
 */
sealed class ContentDescriptionListener<R> private constructor(
    protected val view: ImageView,
    protected val description: String,
) : f_2<R> {
    class Drawable(
        view: ImageView,
        description: String,
    ) : ContentDescriptionListener<AndroidDrawable>(view, description) {
        override fun e(
            resource: AndroidDrawable,
            model: Any,
            target: d_2<AndroidDrawable>?,
            dataSource: a_2,
            isFirstResource: Boolean,
        ) = false.also {
            view.contentDescription = description
        }

        override fun d(
            target: d_2<AndroidDrawable>,
        ) = Unit
    }

    class Gif(
        view: ImageView,
        description: String,
    ) : ContentDescriptionListener<b_2>(view, description) {
        override fun e(
            resource: b_2,
            model: Any,
            target: d_2<b_2>?,
            dataSource: a_2,
            isFirstResource: Boolean,
        ) = false.also {
            // Set content description
            view.contentDescription = description
        }

        override fun d(
            target: d_2<b_2>,
        ) = Unit
    }
}
