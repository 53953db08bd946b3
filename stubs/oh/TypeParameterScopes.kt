// Stands in for kotlin-reflect's descriptor internals under the obfuscated names the merged lambda
// class app.ui.compose.LazySupplier casts to: oh.g_2 a type parameter's descriptor (its upper bounds),
// oh.o_2 a class's static member scope (e.i the names it holds, d its functions and f its variables of
// a name, each for a lookup location). Nothing in the app builds descriptors.
@file:Suppress("ClassName")

package oh

interface g_2 {
    fun getUpperBounds(): List<ai.x_2>
}

/** The names a scope holds, computed on demand (i). */
class o_2Names(@JvmField val i: Function0<Set<Jh.g_2>>)

abstract class o_2(@JvmField val e: o_2Names) : Th.o_2 {
    abstract fun d(name: Jh.g_2, location: th.d_2): Collection<Any?>

    abstract fun f(name: Jh.g_2, location: th.d_2): Collection<Any?>
}
