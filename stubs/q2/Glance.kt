// Stands in for Jetpack Glance (androidx.glance) under the obfuscated package q2: l_2 is
// GlanceModifier, j its companion (a the empty modifier), a_2 the Glance applier, e_2 the node
// factory of an emittable (kind 0: text). Glance widgets are not rendered here.
@file:Suppress("ClassName")

package q2

interface l_2

object j {
    @JvmField
    val a: l_2 = object : l_2 {}
}

open class a_2

/** An emittable node the composer inserts (kind 0 is EmittableText). */
class EmittableNode(val kind: Int) {
    val properties: MutableMap<String, Any?> = linkedMapOf()
}

class e_2(private val kind: Int, private val mask: Int) : Function0<EmittableNode> {
    override fun invoke(): EmittableNode = EmittableNode(kind)
}
