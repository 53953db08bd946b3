// Stands in for Ktor's client content negotiation (ktor-client-content-negotiation, served) under the
// obfuscated package Rf that the copied plugin set-up app.http.config.JsonNegotiationConfig uses: b_2 is
// ContentNegotiationConfig, b its converter registrations (adding one registers it through the config's
// public register), a_2 one registration (converter, content type to send, matcher), k_2.a Ktor's JSON
// content-type matcher (application/json and any application/...+json).
@file:Suppress("ClassName")

package Rf

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher
import io.ktor.serialization.ContentConverter

typealias b_2 = ContentNegotiationConfig

class a_2(@JvmField val converter: ContentConverter, @JvmField val contentType: ContentType, @JvmField val matcher: ContentTypeMatcher)

/** A config's registrations as the set-up adds to them. */
class Registrations(private val config: ContentNegotiationConfig) {
    fun add(registration: a_2): Boolean {
        config.register(registration.contentType, registration.converter, registration.matcher) {}
        return true
    }
}

val ContentNegotiationConfig.b: Registrations
    get() = Registrations(this)

object k_2 {
    @JvmField
    val a: bg.g_2 = object : bg.g_2 {
        override fun a(contentType: ContentType): Boolean {
            if (contentType.match(ContentType.Application.Json)) return true
            val value = contentType.withoutParameters().toString()
            return value.startsWith("application/") && value.endsWith("+json")
        }
    }
}
