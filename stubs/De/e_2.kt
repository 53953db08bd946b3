// Stands in for a Dagger provider the obfuscated De.e_2 names, over three providers (a, b, c). The
// object it provides is not part of this build: b() says so.
@file:Suppress("ClassName")

package De

class e_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?) : oc.c_2<Any?> {
    override fun b(): Any? = throw UnsupportedOperationException("De.e_2 provides nothing in this build")
}
