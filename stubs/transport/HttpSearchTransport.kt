// Stands in for Algolia's Kotlin client requester (com.algolia.client.transport.internal.RequesterImpl
// with its retry strategy), not served here, under the name the in-tree search.SearchClient builds it by:
// sends each call over the Ktor client to the hosts of its kind (read or write) in order, moving to
// the next host on a network failure, a timeout or a 5xx answer; a 4xx answer is the API's refusal.
package transport

import app.network2.RequestConfig
import app.network2.SearchTransport
import com.algolia.client.configuration.CallType
import com.algolia.client.configuration.Host
import com.algolia.client.exception.AlgoliaApiException
import com.algolia.client.exception.AlgoliaRetryException
import io.ktor.client.HttpClient
import io.ktor.client.plugins.timeout
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.http.content.TextContent
import io.ktor.util.reflect.TypeInfo
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Duration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.serializer

class HttpSearchTransport(
    private val httpClient: HttpClient,
    private val connectTimeout: Duration,
    private val readTimeout: Duration,
    private val writeTimeout: Duration,
    hosts: List<*>,
) : SearchTransport {

    private val hosts: List<Host> = hosts.map { it as Host }

    private val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
        isLenient = true
    }

    @Suppress("UNCHECKED_CAST")
    private fun serializerOf(type: TypeInfo, value: Any?): KSerializer<Any?> = try {
        serializer(type.kotlinType ?: throw IllegalArgumentException("no type")) as KSerializer<Any?>
    } catch (e: Exception) {
        // An interface type with a custom serializer is looked up by the value's own class.
        @OptIn(kotlinx.serialization.InternalSerializationApi::class)
        (value ?: throw e)::class.let { kotlinx.serialization.serializer(it, emptyList(), false) } as KSerializer<Any?>
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun <T> execute(requestConfig: RequestConfig, returnType: TypeInfo): T {
        val callType = if (requestConfig.isRead) CallType.Read else CallType.Write
        val candidates = hosts.filter { it.callType == null || it.callType == callType }
        val timeout = if (requestConfig.isRead) readTimeout else writeTimeout
        val body = requestConfig.body?.let { b -> json.encodeToString(serializerOf(b.type, b.content), b.content) }
        val errors = ArrayList<Throwable>()
        // Each call tries the matching hosts from the first one, in list order, and keeps no host
        // state between calls. Algolia's retry strategy is different: it sets aside hosts that
        // recently failed and lengthens the timeout on each retry.
        for (host in candidates) {
            try {
                val response = httpClient.request {
                    method = HttpMethod.parse(requestConfig.method.name)
                    url {
                        protocol = URLProtocol.createOrDefault(host.protocol)
                        this.host = host.url
                        host.port?.let { port = it }
                        appendPathSegments(requestConfig.path)
                        requestConfig.query.forEach { (k, v) -> parameters.append(k, v.toString()) }
                    }
                    requestConfig.headers.forEach { (k, v) -> header(k, v) }
                    timeout {
                        connectTimeoutMillis = connectTimeout.inWholeMilliseconds
                        requestTimeoutMillis = timeout.inWholeMilliseconds
                        socketTimeoutMillis = timeout.inWholeMilliseconds
                    }
                    if (body != null) setBody(TextContent(body, ContentType.Application.Json))
                }
                val text = response.bodyAsText()
                val status = response.status.value
                if (status in 200..299) {
                    return json.decodeFromString(serializerOf(returnType, null), text) as T
                }
                val message = try {
                    ((json.parseToJsonElement(text) as? JsonObject)?.get("message") as? JsonPrimitive)?.contentOrNull
                } catch (e: Exception) {
                    null
                } ?: text
                val failure = AlgoliaApiException(message, status)
                if (status / 100 == 4) throw failure
                errors += failure
            } catch (e: CancellationException) {
                throw e
            } catch (e: AlgoliaApiException) {
                if (e.httpErrorCode != null && e.httpErrorCode / 100 == 4) throw e
                errors += e
            } catch (e: Exception) {
                errors += e
            }
        }
        throw AlgoliaRetryException(errors)
    }
}
