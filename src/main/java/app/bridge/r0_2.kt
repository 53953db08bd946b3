package app.bridge

/**
 * A provider R8 merged under one name, the kind choosing what it provides; b is what it was made
 * over. Kind 21 is the application-context provider of a module (Ff.a_2): it provides the module's
 * context.
 */
class r0_2(@JvmField val a: Int, @JvmField val b: Any?) : oc.c_2<Any?> {
    override fun b(): Any? = when (a) {
        21 -> (b as Ff.a_2).a
        else -> throw IllegalStateException("no provider for kind $a")
    }
}
