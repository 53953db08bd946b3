// Stands in for Ktor's logging plugin (ktor-client-logging, served) under the obfuscated package Tf
// the copied plugin body (app.plugins.PluginBlocks kind 4) uses: h_2 is Logger, i_2.a its companion,
// j LoggingConfig (its members under obfuscated names beside the callers), e_2 LogLevel, g_2 the
// plugin's send (e), response (d) and receive (c) hooks, l_2 the request-logging handler the send hook
// runs (and, built from a plugin builder, the response observer's after-receive handler).
@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Tf

import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.ReceiveHook
import io.ktor.client.plugins.logging.ResponseHook
import io.ktor.client.plugins.logging.SendHook
import io.ktor.client.request.HttpRequestBuilder

typealias h_2 = Logger

typealias j = io.ktor.client.plugins.logging.LoggingConfig

typealias e_2 = LogLevel

object i_2 {
    @JvmField
    val a: Logger.Companion = Logger.Companion
}

object g_2 {
    @JvmField
    val e: ClientHook<*> = SendHook

    @JvmField
    val d: ClientHook<*> = ResponseHook

    @JvmField
    val c: ClientHook<*> = ReceiveHook
}

class l_2 private constructor(
    private val filters: List<(HttpRequestBuilder) -> Boolean>?,
    private val logger: Logger?,
    private val level: LogLevel?,
    private val handler: Any?,
) : suspend (Any?, Any?) -> Unit {
    /** The send hook's handler: logs each request the filters let through, at the plugin's level. */
    constructor(filters: List<(HttpRequestBuilder) -> Boolean>, logger: Logger?, level: LogLevel, headers: List<*>, continuation: Any?) :
        this(filters, logger, level, null)

    /** The after-receive hook's handler: hands each response to the observer's handler. */
    constructor(builder: Any?, handler: (Any?, Any?) -> Any?, continuation: Any?) : this(null, null, null, handler)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(context: Any?, subject: Any?) {
        if (handler != null) {
            (handler as suspend (Any?) -> Any?).invoke(subject)
            return
        }
        val request = subject as HttpRequestBuilder
        if (filters!!.isNotEmpty() && filters.none { it(request) }) return
        if (level!!.info) {
            logger?.log("REQUEST: ${request.url.buildString()}\nMETHOD: ${request.method}")
        }
    }
}
