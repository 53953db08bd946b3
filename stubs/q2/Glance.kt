// Stands in for Jetpack Glance (androidx.glance) under the obfuscated package q2: l_2 is
// GlanceModifier (c foldIn, b any, d then), j its companion (a the empty modifier), g_2 Emittable, i_2
// EmittableWithChildren, a_2 the Glance applier, e_2 the node
// factory of an emittable (kind 0: text). Glance widgets are not rendered here.
@file:Suppress("ClassName")

package q2

interface l_2 {
    /** foldIn(initial, operation): an element folds itself in. */
    fun c(initial: Any?, operation: Function2<Any?, Any?, Any?>): Any? = operation.invoke(initial, this)

    /** any(predicate) */
    fun b(predicate: Function1<Any?, Boolean>): Boolean = predicate.invoke(this)

    /** then(other): this modifier, then other's elements. */
    fun d(other: l_2): l_2 = if (other === j.a) this else CombinedModifier(this, other)
}

/** CombinedGlanceModifier: the outer elements fold in before the inner ones. */
class CombinedModifier(@JvmField val outer: l_2, @JvmField val inner: l_2) : l_2 {
    override fun c(initial: Any?, operation: Function2<Any?, Any?, Any?>): Any? = inner.c(outer.c(initial, operation), operation)

    override fun b(predicate: Function1<Any?, Boolean>): Boolean = outer.b(predicate) || inner.b(predicate)
}

object j {
    /** The empty modifier: it holds no element. */
    @JvmField
    val a: l_2 = object : l_2 {
        override fun c(initial: Any?, operation: Function2<Any?, Any?, Any?>): Any? = initial

        override fun b(predicate: Function1<Any?, Boolean>): Boolean = false

        override fun d(other: l_2): l_2 = other
    }
}

/** Emittable: a node with its modifier (a() reads it, b(modifier) sets it). */
abstract class g_2 {
    private var modifier: l_2 = j.a

    open fun a(): l_2 = modifier

    open fun b(modifier: l_2) {
        this.modifier = modifier
    }
}

/** EmittableWithChildren: c its children, in order. */
abstract class i_2 : g_2() {
    @JvmField
    val c: ArrayList<g_2> = ArrayList()
}

open class a_2

/** An emittable node the composer inserts (kind 0 is EmittableText). */
class EmittableNode(val kind: Int) {
    val properties: MutableMap<String, Any?> = linkedMapOf()
}

class e_2(private val kind: Int, private val mask: Int) : Function0<EmittableNode> {
    override fun invoke(): EmittableNode = EmittableNode(kind)
}
