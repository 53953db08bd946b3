// Stands in for Jetpack Glance's layout (androidx.glance.layout) under the obfuscated package x2: i_2
// EmittableBox, k_2 HeightModifier (a its dimension), n_2 the fill-max-width modifier, c_2 Alignment,
// d_2.a the Box node factory, e_2 the Box node setters (b modifier, c content alignment). Glance
// widgets are not rendered here.
@file:Suppress("ClassName")

package x2

/** EmittableBox */
open class i_2 : q2.i_2() {
    @JvmField
    var contentAlignment: c_2 = c_2.TopStart
}

/** HeightModifier(height) */
class k_2(@JvmField val a: B2.g_2) : q2.l_2

/** The width modifier fillMaxWidth() adds. */
class n_2 : q2.l_2

/** Alignment (horizontal, vertical: -1 start, 0 center, 1 end). */
data class c_2(@JvmField val horizontal: Int, @JvmField val vertical: Int) {
    companion object {
        @JvmField
        val TopStart: c_2 = c_2(-1, -1)
    }
}

object d_2 {
    /** The factory of the Box node. */
    @JvmField
    val a: Function0<i_2> = { i_2() }
}

object e_2 {
    /** set(modifier) */
    @JvmField
    val b: Function2<Any?, Any?, Unit> = { node, value -> (node as i_2).b(value as q2.l_2) }

    /** set(contentAlignment) */
    @JvmField
    val c: Function2<Any?, Any?, Unit> = { node, value -> (node as i_2).contentAlignment = value as c_2 }
}
