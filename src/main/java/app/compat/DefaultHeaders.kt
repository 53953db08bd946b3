package app.compat

import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import kotlinx.serialization.json.Json

/**
 * The search client's options as its HTTP set-up (app.http.config.JsonNegotiationConfig) reads them:
 * the Json its content negotiation uses, and the level and logger its logging plugin is given.
 */
class DefaultHeaders(
    @JvmField val json: Json,
    @JvmField val pendingEvent: LogLevel,
    @JvmField val taskFuture: Logger,
)
