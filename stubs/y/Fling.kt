// Stands in for Compose foundation's fling constants under the obfuscated package y: D_2.a is the
// platform scroll friction (ViewConfiguration.getScrollFriction), B_2.a the inflexion point of the
// spline the fling decays along.
@file:Suppress("ClassName")

package y

object D_2 {
    @JvmField
    val a: Float = android.view.ViewConfiguration.getScrollFriction()
}

object B_2 {
    @JvmField
    val a: Float = 0.35f
}
