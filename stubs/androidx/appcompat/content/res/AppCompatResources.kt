// Stand-in for androidx.appcompat.content.res.AppCompatResources.
package androidx.appcompat.content.res

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

object AppCompatResources {
    /**
     * A plain Context lookup, without AppCompat's resource manager.
     */
    @JvmStatic fun getDrawable(context: Context, resId: Int): Drawable? = context.getDrawable(resId)
    @JvmStatic fun getColorStateList(context: Context, resId: Int): ColorStateList? = context.getColorStateList(resId)
}
