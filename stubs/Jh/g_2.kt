// Stands in for kotlin-reflect's descriptor internals (not served as such: the code names them under
// obfuscated packages) that the merged class app.deeplink3.AppHelpers names in its JVM-signature and
// member-scope helpers. Nothing in the app builds descriptors, so these are the types and the few
// calls those helpers make. Jh.g_2 is Name (b: whether it is special, b(): its text).
@file:Suppress("ClassName")

package Jh

class g_2(private val text: String, @JvmField val b: Boolean) {
    fun b(): String = text
    override fun toString(): String = text
}
