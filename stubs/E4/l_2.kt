// Stands in for a Dagger provider the obfuscated E4.l_2 names, over two providers (a, b). The object it
// provides is not part of this build: b() says so.
@file:Suppress("ClassName")

package E4

class l_2(@JvmField val a: Any?, @JvmField val b: Any?) : oc.c_2<Any?> {
    override fun b(): Any? = throw UnsupportedOperationException("E4.l_2 provides nothing in this build")
}
