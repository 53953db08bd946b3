// Stands in for kotlin-reflect's descriptor internals (not served as such: the code names them under
// obfuscated packages) that the merged class app.deeplink3.AppHelpers names in its JVM-signature and
// member-scope helpers. Nothing in the app builds descriptors, so these are the types and the few
// calls those helpers make. gg.a_2.u is the scope list without empty scopes (a SmartList: a is its size).
@file:Suppress("ClassName")

package gg

object a_2 {
    /** tryLoadClass(classLoader, name): the class, or null when the loader has none of that name. */
    @JvmStatic
    fun z(classLoader: ClassLoader, name: String): Class<*>? =
        try { Class.forName(name, false, classLoader) } catch (e: ClassNotFoundException) { null }

    @JvmStatic
    fun u(items: List<*>): b_2 = b_2().apply { items.filterNotTo(this) { it === Th.n_2.b } }
}

class b_2 : ArrayList<Any?>() {
    val a: Int get() = size
}
