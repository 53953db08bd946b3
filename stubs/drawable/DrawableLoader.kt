// Stands in for androidx.appcompat's AppCompatResources.getDrawable under the name
// drawable.DrawableLoader: the drawable a resource id names, through the context's theme.
package drawable

import android.content.Context
import android.graphics.drawable.Drawable

object DrawableLoader {
    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = context.getDrawable(resId)
}
