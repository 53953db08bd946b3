// Stands in for Glide's Compose integration internals (com.bumptech.glide.integration.compose) under
// the names the copied files in app/image use: DrawableState is the state a GlideImage node shows
// (its drawable or painter, attached to the node's drawable callback), AsyncImage.toPainter is
// Drawable.toPainter (a bitmap or colour drawable as its painter, any other as a DrawablePainter),
// AsyncImage.render the compiled GlideImage composable: it records an image node (the content
// description) of the modifier's size, as the AsyncImage composable does; nothing loads.
package app.image

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

abstract class DrawableState {
    abstract fun currentDrawable(): Drawable?
    abstract fun currentPainter(): Painter?
    abstract fun attach(callback: Drawable.Callback)
    abstract fun detach()
}

object AsyncImage {
    fun toPainter(drawable: Drawable): Painter = when (drawable) {
        is BitmapDrawable -> BitmapPainter(drawable.bitmap)
        is ColorDrawable -> ColorPainter(Color(drawable.color))
        else -> Y5.DrawablePainter(drawable.mutate())
    }

    /** GlideImage(model, contentDescription, modifier, ...) in its compiled form. */
    @JvmStatic
    fun render(
        model: Any?,
        contentDescription: String?,
        modifier: o0.p_2,
        alignment: o0.d_2,
        contentScale: L0.j,
        alpha: Float,
        colorFilter: v0.l_2?,
        placeholder: AsyncImage?,
        errorPlaceholder: AsyncImage?,
        fallback: ImageFallback?,
        onState: Function1<Any?, Any?>?,
        composer: b0.l_2,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        androidx.compose.foundation.layout.Box(modifier.semantics { if (contentDescription != null) this.contentDescription = contentDescription })
    }
}
