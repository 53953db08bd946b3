// Stands in for Glide's LazyBitmapDrawableResource (j6.d_2): the resources and the bitmap resource it
// wraps; get() gives the wrapped resource's value.
@file:Suppress("ClassName")

package j6

class d_2(@JvmField val resources: android.content.res.Resources, @JvmField val resource: app.state.A_2) : app.state.A_2 {
    override fun get(): Any = resource.get()
}
