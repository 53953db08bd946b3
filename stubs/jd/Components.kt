// Stands in for Firebase's component runtime (com.google.firebase.components) under the obfuscated
// names the code uses: c_2 ComponentContainer (a get, b getProvider, c getProvider by class,
// d getDeferred, e setOfProvider, f setOf, g get by Qualified), p_2 Qualified (a type with an
// optional qualifier annotation; a(type) is Qualified.unqualified), n_2 Deferred, q_2 the restricted
// Publisher a restricted container hands out, d_2 ComponentFactory (d creates the instance).
@file:Suppress("ClassName")

package jd

interface c_2 {
    fun <T> a(anInterface: Class<T>): T
    fun <T> b(qualified: p_2<T>): Ld.b_2<T>
    fun <T> c(anInterface: Class<T>): Ld.b_2<T>
    fun <T> d(qualified: p_2<T>): n_2<T>
    fun <T> e(qualified: p_2<T>): Ld.b_2<Set<T>>
    fun <T> f(qualified: p_2<T>): Set<T>
    fun <T> g(qualified: p_2<T>): T
}

class p_2<T>(@JvmField val qualifier: Class<*>?, @JvmField val type: Class<T>) {
    override fun equals(other: Any?): Boolean =
        other is p_2<*> && other.qualifier == qualifier && other.type == type

    override fun hashCode(): Int = 31 * (qualifier?.hashCode() ?: 0) + type.hashCode()

    override fun toString(): String = if (qualifier == null) type.name else "@" + qualifier.name + " " + type.name

    companion object {
        @JvmStatic
        fun <T> a(type: Class<T>): p_2<T> = p_2(null, type)
    }
}

fun interface n_2<T> {
    /** Runs [handler] with the provider once the dependency is available. */
    fun a(handler: (Ld.b_2<T>) -> Unit)
}

class q_2 : Id.b_2

/** ComponentFactory: d(container) creates the component's instance from the container. */
fun interface d_2 {
    fun d(container: ud.b_2): Any
}
