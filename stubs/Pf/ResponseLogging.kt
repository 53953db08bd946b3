// Stands in for the Ktor logging plugin's response-hook handler (ktor-client-logging internals) under the
// obfuscated name Pf.o_2, built with the plugin's level and sanitized headers. Ktor writes the response
// lines through the call's logger, which this stand-in does not hold: it passes the response on.
@file:Suppress("ClassName")

package Pf

class o_2(@JvmField val level: Any?, @JvmField val headers: List<*>, continuation: Any?) : suspend (Any?, Any?) -> Unit {
    override suspend fun invoke(context: Any?, response: Any?) {}
}
