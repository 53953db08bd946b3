// Stands in for Jetpack Glance's text (androidx.glance.text) under the obfuscated package A2: f_2
// TextStyle, c_2 its defaults, d_2 the node setters of EmittableText (b text, c modifier, d style,
// e maxLines).
@file:Suppress("ClassName")

package A2

class f_2

object c_2 {
    @JvmField
    val a: f_2 = f_2()
}

object d_2 {
    private fun setter(name: String): Function2<Any?, Any?, Unit> =
        { node, value -> (node as q2.EmittableNode).properties[name] = value }

    @JvmField val b: Function2<Any?, Any?, Unit> = setter("text")
    @JvmField val c: Function2<Any?, Any?, Unit> = setter("modifier")
    @JvmField val d: Function2<Any?, Any?, Unit> = setter("style")
    @JvmField val e: Function2<Any?, Any?, Unit> = setter("maxLines")
}
