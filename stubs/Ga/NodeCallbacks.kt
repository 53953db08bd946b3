// Stands in for Glide Compose's node drawable callback under the obfuscated name Ga.b_2 (kind 1:
// the Drawable.Callback of an image node, app.image.AsyncImageNode): an invalidated drawable asks the
// node to draw again (nothing draws here); scheduled frames go to the main handler.
@file:Suppress("ClassName")

package Ga

import android.graphics.drawable.Drawable
import app.image.DisplayedDrawableProperties

class b_2(@JvmField val kind: Int, @JvmField val target: Any) : Drawable.Callback {
    override fun invalidateDrawable(who: Drawable) {
        N0.f_2.n(target)
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        DisplayedDrawableProperties.mainHandler?.postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        DisplayedDrawableProperties.mainHandler?.removeCallbacks(what)
    }
}
