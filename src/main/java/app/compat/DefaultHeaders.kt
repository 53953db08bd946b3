package app.compat

import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import kotlinx.serialization.json.Json

/**
 * The search client's options as its HTTP set-up (app.http.config.JsonNegotiationConfig) reads them:
 * the Json its content negotiation uses, and the level and logger its logging plugin is given; the
 * client set-up (app.question.LazyLayoutBlock kind 6) also reads the caller's own client configuration
 * (none by default), the log level as logLevel and the request compression (none by default).
 */
class DefaultHeaders(
    @JvmField val json: Json,
    @JvmField val pendingEvent: LogLevel,
    @JvmField val taskFuture: Logger,
    @JvmField val httpClientConfig: ((io.ktor.client.HttpClientConfig<*>) -> Unit)? = null,
    @JvmField val compressionType: app.compression.Compression = app.compression.Compression.NONE,
) {
    val logLevel: LogLevel get() = pendingEvent
}
