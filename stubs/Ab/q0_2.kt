// Stands in for kotlin-reflect's KotlinMetadataArgumentVisitor (not served as such) under the
// obfuscated name Ab.q0_2: the arguments of kotlin.Metadata fill the header reader's fields.
@file:Suppress("ClassName")

package Ab

class q0_2(@JvmField val reader: Dh.f_2) : Ch.n_2 {
    override fun visit(name: String?, value: Any?) {
        when (name) {
            "k" -> if (value is Int) reader.g = Dh.b_2.values().firstOrNull { it.id == value } ?: Dh.b_2.UNKNOWN
            "mv" -> if (value is IntArray) reader.a = value
            "xs" -> if (value is String && value.isNotEmpty()) reader.b = value
            "xi" -> if (value is Int) reader.c = value
            "d1" -> if (value is Array<*>) reader.d = value.map { it as String }.toTypedArray()
            "d2" -> if (value is Array<*>) reader.e = value.map { it as String }.toTypedArray()
        }
    }
}
