// Stands in for the obfuscated merged lambda class k5.b_2 (R8 merged library lambdas and visitors; the
// int is the kind): 25 the Logging plugin's default logger (Ktor's Logger.DEFAULT), 21 ContentNegotiation's
// content type matcher for one content type (a type matches when it matches [arg]), 8 kotlin-reflect's
// OldDeprecatedAnnotationArgumentVisitor: the arguments of the pre-1.0 Kotlin class annotations fill the
// header reader [arg]'s version (a), data (d) and strings (e).
@file:Suppress("ClassName")

package k5

import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.Logger
import io.ktor.http.ContentType

class b_2(@JvmField val kind: Int, @JvmField val arg: Any? = null) : Logger, bg.g_2, Ch.n_2 {
    override fun log(message: String) {
        Logger.DEFAULT.log(message)
    }

    override fun a(contentType: ContentType): Boolean = contentType.match(arg as ContentType)

    override fun visit(name: String?, value: Any?) {
        val reader = arg as? Dh.f_2 ?: return
        when (name) {
            "version" -> if (value is IntArray) reader.a = value
            "data", "filePartClassNames" -> if (value is Array<*>) reader.d = value.map { it as String }.toTypedArray()
            "strings" -> if (value is Array<*>) reader.e = value.map { it as String }.toTypedArray()
        }
    }
}
