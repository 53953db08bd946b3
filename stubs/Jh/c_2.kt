// Stands in for kotlin-reflect's FqName (not served as such) under the obfuscated name Jh.c_2: d() isRoot,
// e() parent, f() shortName, b() asString.
@file:Suppress("ClassName")

package Jh

class c_2(private val text: String) {
    fun d(): Boolean = text.isEmpty()

    /** asString */
    fun b(): String = text

    fun e(): c_2 = c_2(if (text.contains('.')) text.substringBeforeLast('.') else "")

    fun f(): g_2 = g_2(text.substringAfterLast('.'), false)

    override fun toString(): String = text
}
