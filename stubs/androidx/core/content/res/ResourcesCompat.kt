// Stand-in for androidx.core.content.res.ResourcesCompat.
package androidx.core.content.res

import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable

object ResourcesCompat {
    const val ID_NULL = 0

    @JvmStatic fun getDrawable(res: Resources, id: Int, theme: Resources.Theme?): Drawable? = res.getDrawable(id, theme)
    @JvmStatic fun getColor(res: Resources, id: Int, theme: Resources.Theme?): Int = res.getColor(id, theme)
    @JvmStatic fun getColorStateList(res: Resources, id: Int, theme: Resources.Theme?) = res.getColorStateList(id, theme)
    @JvmStatic fun getFloat(res: Resources, id: Int): Float = res.getFloat(id)
    /**
     * Any failure gives null here, while androidx throws NotFoundException for a missing font.
     */
    @JvmStatic fun getFont(context: android.content.Context, id: Int): Typeface? =
        runCatching { context.resources.getFont(id) }.getOrNull()
}
