// Stands in for an R8-merged class of library lambdas and visitors under the obfuscated name k5.b_2
// (the int is the merged class's kind). Kind 8 is kotlin-reflect's OldDeprecatedAnnotationArgumentVisitor:
// the arguments of the pre-1.0 Kotlin class annotations fill the header reader's version (a), data (d)
// and strings (e).
@file:Suppress("ClassName")

package k5

open class b_2(@JvmField val kind: Int, @JvmField val captured: Any? = null) : Ch.n_2 {
    override fun visit(name: String?, value: Any?) {
        val reader = captured as? Dh.f_2 ?: return
        when (name) {
            "version" -> if (value is IntArray) reader.a = value
            "data", "filePartClassNames" -> if (value is Array<*>) reader.d = value.map { it as String }.toTypedArray()
            "strings" -> if (value is Array<*>) reader.e = value.map { it as String }.toTypedArray()
        }
    }
}
