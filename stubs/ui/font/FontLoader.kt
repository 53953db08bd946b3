package ui.font

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** Compose's font resource loading (ResourcesCompat.getFont) under the obfuscated name ui.font.FontLoader. */
object FontLoader {
    @JvmStatic
    fun loadFont(context: Context, id: Int): Typeface? = ResourcesCompat.getFont(context, id)
}
