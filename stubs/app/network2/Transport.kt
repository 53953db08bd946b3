// Stands in for Algolia's Kotlin client transport types (com.algolia.client.transport: Requester,
// RequestConfig, RequestMethod and the typed request body) under the names the in-tree
// search.SearchClient calls them by.
package app.network2

import io.ktor.util.reflect.TypeInfo

enum class RequestMethod { GET, POST, PUT, DELETE }

/** A body and the type it is written as. */
class RequestBody(val content: Any?, val type: TypeInfo)

/** One API call: its method, path segments, whether it reads (read hosts and timeout), headers, query and body. */
class RequestConfig(
    val method: RequestMethod,
    val path: List<String>,
    val isRead: Boolean = false,
    val headers: Map<String, Any> = emptyMap(),
    val query: Map<String, Any> = emptyMap(),
    val body: RequestBody? = null,
)

/** Sends a request to the search hosts and reads the answer as [returnType]. */
interface SearchTransport {
    suspend fun <T> execute(requestConfig: RequestConfig, returnType: TypeInfo): T
}
