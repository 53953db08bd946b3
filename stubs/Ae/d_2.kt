// Stands in for androidx.webkit's WebMessageCompat under the obfuscated name Ae.d_2: a() its data (the
// string the page posted), b its ports.
@file:Suppress("ClassName")

package Ae

class d_2(private val data: String?, @JvmField val b: Array<Any?>? = null) {
    fun a(): String? = data
}
