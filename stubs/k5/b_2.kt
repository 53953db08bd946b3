// Stands in for an R8-merged class of library lambdas and visitors under the obfuscated name k5.b_2
// (the int is the merged class's kind). Kind 8 is kotlin-reflect's OldDeprecatedAnnotationArgumentVisitor:
// the arguments of the pre-1.0 Kotlin class annotations fill the header reader's version (a), data (d)
// and strings (e). Kind 25 is the Ktor logging plugin's default logger, kind 21 ContentNegotiation's content
// type matcher for one content type.
@file:Suppress("ClassName")

package k5

import io.ktor.client.plugins.logging.DEFAULT

open class b_2(@JvmField val kind: Int, @JvmField val captured: Any? = null) : Ch.n_2, io.ktor.client.plugins.logging.Logger, bg.g_2 {
    override fun visit(name: String?, value: Any?) {
        val reader = captured as? Dh.f_2 ?: return
        when (name) {
            "version" -> if (value is IntArray) reader.a = value
            "data", "filePartClassNames" -> if (value is Array<*>) reader.d = value.map { it as String }.toTypedArray()
            "strings" -> if (value is Array<*>) reader.e = value.map { it as String }.toTypedArray()
        }
    }

    /** Kind 25: the Ktor logging plugin's default logger (Ktor's Logger.DEFAULT). */
    override fun log(message: String) {
        io.ktor.client.plugins.logging.Logger.DEFAULT.log(message)
    }

    /** Kind 21: ContentNegotiation's matcher for one content type (captured): a type matches when it matches that one. */
    override fun a(contentType: io.ktor.http.ContentType): Boolean = contentType.match(captured as io.ktor.http.ContentType)
}
