// Stands in for Compose's font helpers (androidx.compose.ui.text.font.AndroidFontUtils) under the
// names app.font.FontPaintCache (the thread's reusable Paint) and PaintCompat26 (Paint's
// font-variation settings, API 26).
package app.font

import android.graphics.Paint

object FontPaintCache {
    @JvmField
    val paint: ThreadLocal<Paint> = ThreadLocal()
}

object PaintCompat26 {
    @JvmStatic
    fun setFontVariationSettings(paint: Paint, settings: String?) {
        paint.fontVariationSettings = settings
    }

    @JvmStatic
    fun clearFontVariationSettings(paint: Paint) {
        paint.fontVariationSettings = null
    }
}
