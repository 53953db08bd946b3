// Stand-in for Glide's Target and CustomTarget under their obfuscated names t6.d_2 and t6.b_2:
// j() load started (with the placeholder), f() load failed, k() resource ready, i() load cleared.
package t6

import android.graphics.drawable.Drawable

interface d_2<R> {
    fun j(placeholder: Drawable?)
    fun f(errorDrawable: Drawable?)
    fun k(resource: R, transition: u6.c_2<in R>?)
    fun i(placeholder: Drawable?)
}

abstract class b_2<Z> : d_2<Z> {
    override fun j(placeholder: Drawable?) {}
    override fun f(errorDrawable: Drawable?) {}
    override fun i(placeholder: Drawable?) {}
}
