/*
 * Builds a search API client for one application and exposes suspend calls that each send a POST
 * or GET request through one shared transport. The constructor checks the credentials. It then
 * uses the transport given in the settings, or builds an HTTP one from a user agent, a configured
 * client, timeouts and hosts. Each call checks its required path parameters and builds a
 * RequestConfig with path segments, query, body and serializer type information. It then hands
 * that to the transport's execute along with the expected response type.
 */
package search

import If.d_2
import If.e_2
import If.g_2
import agent.AgentSegment
import app.compat.ClientSettings
import app.network2.RequestBody
import app.network2.RequestConfig
import app.network2.RequestMethod
import app.network2.SearchTransport
import app.search.serializers.MultipleQueriesRequest
import app.search.serializers.MultipleQueriesResponse
import app.search.serializers.SearchParamsInfo
import app.search.serializers.SearchParamsObject
import app.search.serializers.SearchResponseInfo
import callbacks.EngineCloser
import clientconfig.ClientConfigBlock
import com.braze.ui.inappmessage.c_2
import kotlin.reflect.typeOf
import kotlin.time.Duration.Companion.milliseconds
import ri.i0_2
import transport.HttpSearchTransport
import useragent.UserAgent
import wg.a_2
import com.algolia.client.model.search.SearchForFacetValuesRequest
import com.algolia.client.model.search.SearchForFacetValuesResponse
import kotlinx.serialization.json.JsonObject

/**
 * apiKey is used only while constructing and is not kept as a property.
 */
class SearchClient(val appId: String, apiKey: String, clientOptions: ClientSettings) {
    /**
     * Assigned once in init; every request method sends through it.
     */
    val client: SearchTransport

    init {
        // An empty or whitespace-only credential throws IllegalArgumentException before any
        // transport is built.
        require(!appId.isBlank()) { "`appId` is missing." }
        require(!apiKey.isBlank()) { "`apiKey` is missing." }
        // These defaults apply only where the settings leave the matching timeout null.
        val connectTimeout = 2000.milliseconds
        val readTimeout = 5000.milliseconds
        val writeTimeout = 30000.milliseconds
        // Invoked for a host list only when the settings supply no hosts.
        val defaultHosts = c_2(13, this)
        var requester = clientOptions.requester
        // A requester given in the settings is used as is, and all of the HTTP setup below is
        // skipped.
        if (requester == null) {
            // The user agent records the running Java version and the client version segment.
            val userAgent = UserAgent(22)
            userAgent.segments.add(AgentSegment("JVM", System.getProperty("java.version")))
            userAgent.segments.add(AgentSegment("Search", "3.12.1"))
            // Applied to each new configuration object before the HTTP client is created from it.
            val configure = ClientConfigBlock(appId, apiKey, clientOptions, userAgent, 6)
            val engine = clientOptions.engine
            val httpClient: d_2
            // A supplied engine is used with the flag false; otherwise an engine is made from the
            // configuration, the flag is true and a completion handler is registered for it.
            if (engine != null) {
                val config = e_2()
                configure.invoke(config)
                httpClient = d_2(engine, config, false)
            } else {
                val engineFactory = g_2.a
                val config = e_2()
                configure.invoke(config)
                val createdEngine = engineFactory.a(config.d)
                httpClient = d_2(createdEngine, config, true)
                // Registers a completion handler for the created engine on the client's job.
                httpClient.d[i0_2.a]!!.s(EngineCloser(14, createdEngine))
            }
            // Each setting overrides its default on its own; for example, a set connect timeout
            // with a null read timeout gives that connect value and 5000 ms for reading.
            requester = HttpSearchTransport(
                httpClient,
                clientOptions.connectTimeout ?: connectTimeout,
                clientOptions.readTimeout ?: readTimeout,
                clientOptions.writeTimeout ?: writeTimeout,
                clientOptions.hosts ?: defaultHosts.invoke() as List<*>
            )
        }
        // Either the supplied requester or the one just built.
        client = requester
    }

    suspend fun multipleQueries(multipleQueriesRequest: MultipleQueriesRequest?): MultipleQueriesResponse {
        // The body carries its class plus the full type when typeOf succeeds; any error from
        // typeOf yields null, leaving only the class.
        val requestConfig = RequestConfig(
            method = RequestMethod.POST,
            path = listOf("1", "indexes", "*", "queries"),
            isRead = true,
            headers = emptyMap(),
            query = emptyMap(),
            body = RequestBody(
                content = multipleQueriesRequest,
                type = a_2(
                    MultipleQueriesRequest::class,
                    try { typeOf<MultipleQueriesRequest>() } catch (e: Throwable) { null }
                )
            )
        )
        // The second argument names the type the transport must return for this call.
        return client.execute(
            requestConfig,
            a_2(
                MultipleQueriesResponse::class,
                try { typeOf<MultipleQueriesResponse>() } catch (e: Throwable) { null }
            )
        )
    }

    suspend fun searchSingleIndex(
        indexName: String,
        searchParams: SearchParamsObject?
    ): SearchResponseInfo {
        // indexName becomes a path segment, so a blank one is rejected before any request;
        // "products" gives 1/indexes/products/query.
        require(!indexName.isBlank()) { "Parameter `indexName` is required when calling `searchSingleIndex`." }
        val requestConfig = RequestConfig(
            method = RequestMethod.POST,
            path = listOf("1", "indexes", indexName, "query"),
            isRead = true,
            headers = emptyMap(),
            query = emptyMap(),
            body = RequestBody(
                content = searchParams,
                type = a_2(
                    SearchParamsInfo::class,
                    try { typeOf<SearchParamsInfo>() } catch (e: Throwable) { null }
                )
            )
        )
        return client.execute(
            requestConfig,
            a_2(
                SearchResponseInfo::class,
                try { typeOf<SearchResponseInfo>() } catch (e: Throwable) { null }
            )
        )
    }

    suspend fun searchForFacetValues(
        indexName: String,
        facetName: String,
        searchForFacetValuesRequest: SearchForFacetValuesRequest? = null
    ): SearchForFacetValuesResponse {
        // Both names are path segments; the index name is checked first, so it is the one reported
        // when both are blank.
        require(!indexName.isBlank()) { "Parameter `indexName` is required when calling `searchForFacetValues`." }
        require(!facetName.isBlank()) { "Parameter `facetName` is required when calling `searchForFacetValues`." }
        // A null request is replaced by a default-constructed one, so a body is always sent.
        val requestConfig = RequestConfig(
            method = RequestMethod.POST,
            path = listOf("1", "indexes", indexName, "facets", facetName, "query"),
            isRead = true,
            headers = emptyMap(),
            query = emptyMap(),
            body = RequestBody(
                content = searchForFacetValuesRequest ?: SearchForFacetValuesRequest(),
                type = a_2(
                    SearchForFacetValuesRequest::class,
                    try { typeOf<SearchForFacetValuesRequest>() } catch (e: Throwable) { null }
                )
            )
        )
        return client.execute(
            requestConfig,
            a_2(
                SearchForFacetValuesResponse::class,
                try { typeOf<SearchForFacetValuesResponse>() } catch (e: Throwable) { null }
            )
        )
    }

    suspend fun getObject(
        indexName: String,
        objectID: String,
        attributesToRetrieve: List<String>? = null
    ): JsonObject {
        require(!indexName.isBlank()) { "Parameter `indexName` is required when calling `getObject`." }
        require(!objectID.isBlank()) { "Parameter `objectID` is required when calling `getObject`." }
        // GET with no body; attributesToRetrieve [title, price] becomes the query value
        // "title,price", while null sends no query.
        val requestConfig = RequestConfig(
            method = RequestMethod.GET,
            path = listOf("1", "indexes", indexName, objectID),
            isRead = true,
            headers = emptyMap(),
            query = attributesToRetrieve?.let { mapOf("attributesToRetrieve" to it.joinToString(",")) } ?: emptyMap(),
        )
        // The reply comes back as a raw JsonObject rather than a typed model.
        return client.execute(
            requestConfig,
            a_2(JsonObject::class, try { typeOf<JsonObject>() } catch (e: Throwable) { null })
        )
    }
}
