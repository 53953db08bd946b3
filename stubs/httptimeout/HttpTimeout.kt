// Stand-in for Ktor's HttpTimeout capability config and its logger (io.ktor.client.plugins) under
// the names the tree uses: connect and socket timeouts in milliseconds, null when not set.
package httptimeout

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class TimeoutSettings(
    var requestTimeoutMillis: Long? = null,
    var connectTimeoutMillis: Long? = null,
    var socketTimeoutMillis: Long? = null,
)

object TimeoutSupport {
    @JvmField
    val logger: Logger = LoggerFactory.getLogger("io.ktor.client.plugins.HttpTimeout")
}
