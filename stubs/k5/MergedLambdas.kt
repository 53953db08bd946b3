// Stands in for the obfuscated merged lambda class k5.b_2 of the copied Ktor plugin bodies, by kind:
// 25 the Logging plugin's default logger (Ktor's Logger.DEFAULT), 21 ContentNegotiation's content
// type matcher for one content type (a type matches when it matches [arg]).
@file:Suppress("ClassName")

package k5

import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.Logger
import io.ktor.http.ContentType

class b_2(@JvmField val kind: Int, @JvmField val arg: Any? = null) : Logger, bg.g_2 {
    override fun log(message: String) {
        Logger.DEFAULT.log(message)
    }

    override fun a(contentType: ContentType): Boolean = contentType.match(arg as ContentType)
}
