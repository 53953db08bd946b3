// Stands in for Glide's Compose integration internals (com.bumptech.glide.integration.compose) under
// the names the copied files in app/image use: DrawableState is the state a GlideImage node shows
// (its drawable or painter, attached to the node's drawable callback), AsyncImage.toPainter is
// Drawable.toPainter (a bitmap or colour drawable as its painter, any other as a DrawablePainter).
package app.image

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter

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
}
