// Stands in for the configurations of Ktor's client plugins (ktor-client-core, served) under the
// names and members the copied plugin bodies (app.dispatch5.LambdaDispatcher) read: HttpPlainText's
// (CharsetConfig), HttpCallValidator's (ValidationConfig), HttpTimeout's (TimeoutBuilder),
// HttpRequestRetry's (RetrySettings), a plugin config with no members read (CallConfig), UserAgent's
// (served as it is), and the order HttpPlainText sorts charsets in (CharsetOrder). Ktor keeps these
// members internal or under other names, so the copies keep their own.
package plugins

import io.ktor.client.statement.HttpResponse
import java.nio.charset.Charset

class CharsetConfig {
    val registeredCharsets: MutableSet<Charset> = LinkedHashSet()
    val charsetWeights: MutableMap<Charset, Float> = LinkedHashMap()
    var fallbackCharset: Charset = Charsets.UTF_8
}

class ValidationConfig {
    val responseValidators: MutableList<suspend (HttpResponse) -> Unit> = ArrayList()
    val exceptionHandlers: MutableList<Any> = ArrayList()
    var expectSuccess: Boolean = true
}

class TimeoutBuilder {
    var requestTimeout: Long? = null
    var connectTimeout: Long? = null
    var socketTimeout: Long? = null
}

class RetrySettings

class CallConfig

typealias UserAgentConfig = io.ktor.client.plugins.UserAgentConfig

/** kind 0: charsets by name; kind 1: (charset, weight) pairs by weight, highest first. */
class CharsetOrder(private val kind: Int) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        0 -> (a as Charset).name().compareTo((b as Charset).name())
        else -> ((b as Pair<*, Float>).second).compareTo((a as Pair<*, Float>).second)
    }
}

/** The logger the copied plugins write to. */
object PluginLogging {
    @JvmField val logger: org.slf4j.Logger = org.slf4j.LoggerFactory.getLogger("io.ktor.client.plugins")
}
