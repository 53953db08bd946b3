// Stands in for the hosting side of the app's backend ("Mothership") and its Algolia search service:
// a small path router over the JDK's com.sun.net.httpserver, shared by BackendServer and SearchServer.
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/** A failed request: the server turns it into its error body with this status. */
class HttpFailure(
    val status: Int,
    override val message: String,
    val causes: List<String>? = null,
    val validationErrors: List<Pair<String, String>>? = null,
) : RuntimeException(message)

class Reply(val status: Int, val body: String? = null) {
    companion object {
        fun json(element: JsonElement, status: Int = 200) = Reply(status, element.toString())
        fun empty() = Reply(204)
    }
}

/** One request as a handler sees it: method, decoded path parameters, query, headers and body. */
class Call(private val exchange: HttpExchange, val params: Map<String, String>) {
    val method: String = exchange.requestMethod.uppercase()
    val path: String = exchange.requestURI.rawPath

    val query: Map<String, String> = (exchange.requestURI.rawQuery ?: "").split('&')
        .filter { it.isNotEmpty() }
        .associate { part ->
            val eq = part.indexOf('=')
            if (eq < 0) decodeQuery(part) to "" else decodeQuery(part.substring(0, eq)) to decodeQuery(part.substring(eq + 1))
        }

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    val bodyText: String by lazy { exchange.requestBody.readBytes().toString(Charsets.UTF_8) }

    /** The body parsed as JSON; a blank body is null, a malformed one a 400. */
    fun json(): JsonElement? {
        if (bodyText.isBlank()) return null
        return try {
            Json.parseToJsonElement(bodyText)
        } catch (e: Exception) {
            throw HttpFailure(400, "Malformed JSON body", listOf("request.malformed"))
        }
    }

    fun param(name: String): String = params.getValue(name)

    private fun decodeQuery(s: String) = URLDecoder.decode(s, Charsets.UTF_8)
}

/**
 * Routes by method and path pattern. Pattern segments in braces bind a decoded path segment;
 * "{name+}" binds the rest of the path (slashes kept). A trailing slash is a segment of its own.
 */
class Router {
    private class Route(val method: String, val segments: List<String>, val handler: (Call) -> Reply)

    private val routes = mutableListOf<Route>()

    fun route(method: String, pattern: String, handler: (Call) -> Reply) {
        routes += Route(method, pattern.trimStart('/').split('/'), handler)
    }

    fun find(method: String, rawPath: String): Pair<(Call) -> Reply, Map<String, String>>? {
        val parts = rawPath.trimStart('/').split('/')
        var pathKnown = false
        for (route in routes) {
            val params = match(route.segments, parts) ?: continue
            pathKnown = true
            if (route.method == method) return route.handler to params
        }
        if (pathKnown) throw HttpFailure(405, "Method $method not allowed on $rawPath")
        return null
    }

    private fun match(pattern: List<String>, parts: List<String>): Map<String, String>? {
        val params = HashMap<String, String>()
        for ((i, seg) in pattern.withIndex()) {
            if (seg.startsWith("{") && seg.endsWith("+}")) {
                if (i >= parts.size) return null
                params[seg.substring(1, seg.length - 2)] = parts.subList(i, parts.size).joinToString("/") { decodePath(it) }
                return params
            }
            if (i >= parts.size) return null
            if (seg.startsWith("{") && seg.endsWith("}")) {
                if (parts[i].isEmpty()) return null
                params[seg.substring(1, seg.length - 1)] = decodePath(parts[i])
            } else if (seg != parts[i]) {
                return null
            }
        }
        return if (pattern.size == parts.size) params else null
    }

    /** Percent-decoding of a path segment; unlike query text, '+' stays a plus. */
    private fun decodePath(s: String) = URLDecoder.decode(s.replace("+", "%2B"), Charsets.UTF_8)
}

/**
 * Serves [router] on a free loopback port. Handlers run one at a time ([lock]), so the state they
 * change needs no further locking. [errorBody] writes a failure in the service's own error shape.
 */
class LoopbackServer(
    private val router: Router,
    private val lock: Any,
    private val errorBody: (HttpFailure) -> String,
) {
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    fun start(): LoopbackServer {
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "replacement-server").apply { isDaemon = true } }
        server.createContext("/") { exchange -> handle(exchange) }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val found = router.find(exchange.requestMethod.uppercase(), exchange.requestURI.rawPath)
                ?: throw HttpFailure(404, "No resource at ${exchange.requestURI.rawPath}")
            synchronized(lock) { found.first(Call(exchange, found.second)) }
        } catch (failure: HttpFailure) {
            Reply(failure.status, errorBody(failure))
        } catch (e: Exception) {
            Reply(500, errorBody(HttpFailure(500, e.toString())))
        }
        exchange.use {
            val bytes = reply.body?.toByteArray(Charsets.UTF_8)
            if (bytes != null) exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            // A 204 must go out without a body; -1 tells the JDK server so.
            exchange.sendResponseHeaders(reply.status, if (bytes == null || reply.status == 204) -1 else bytes.size.toLong())
            if (bytes != null && reply.status != 204) exchange.responseBody.write(bytes)
        }
    }
}
