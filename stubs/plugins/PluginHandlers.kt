// Stands in for the suspend lambdas of Ktor's client plugins (ktor-client-core, served; the lambdas
// themselves are Ktor's synthetic classes) under the names the copied plugin bodies
// (app.dispatch5.LambdaDispatcher) construct them by, each of its hook's handler type. Nothing in the
// program installs these plugins; each does the small step its name says, or nothing.
package plugins

import io.ktor.client.HttpClient
import io.ktor.client.plugins.api.OnRequestContext
import io.ktor.client.plugins.api.OnResponseContext
import io.ktor.client.plugins.api.TransformResponseBodyContext
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.content.OutgoingContent
import io.ktor.util.pipeline.PipelineContext
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import java.nio.charset.Charset

/** SendingRequest handler (the request as it is sent); does nothing. */
class CallHandler(@JvmField val kind: Int, @JvmField val completion: Any?) :
    suspend (HttpRequestBuilder, OutgoingContent) -> Unit {
    override suspend fun invoke(request: HttpRequestBuilder, content: OutgoingContent) {}
}

/** HttpCallValidator's error handler (variant 0 a failed call, 1 a failed receive): hands the cause on. */
class ErrorCheckHandler(@JvmField val handlers: List<Any?>, @JvmField val completion: Any?, @JvmField val variant: Int) :
    suspend (HttpRequest, Throwable) -> Throwable? {
    override suspend fun invoke(request: HttpRequest, cause: Throwable): Throwable? = cause
}

/** HttpCallValidator's response hook (expectSuccess read at install); does nothing. */
class ResponseCheckHandler(@JvmField val expectSuccess: Boolean, @JvmField val completion: Any?) :
    suspend (OnResponseContext, HttpResponse) -> Unit {
    override suspend fun invoke(context: OnResponseContext, response: HttpResponse) {}
}

/** HttpPlainText's render hook: sets the Accept-Charset header when the request has none. */
class AcceptCharsetHandler(@JvmField val header: String, @JvmField val requestCharset: Charset, @JvmField val completion: Any?) :
    suspend (HttpRequestBuilder, Any) -> OutgoingContent? {
    override suspend fun invoke(request: HttpRequestBuilder, content: Any): OutgoingContent? {
        if (request.headers[HttpHeaders.AcceptCharset] == null) request.headers[HttpHeaders.AcceptCharset] = header
        return null
    }
}

/** HttpPlainText's response-body transform (fallback charset read at install); transforms nothing. */
class ResponseCharsetHandler(@JvmField val fallbackCharset: Charset, @JvmField val completion: Any?) :
    suspend (TransformResponseBodyContext, HttpResponse, ByteReadChannel, TypeInfo) -> Any? {
    override suspend fun invoke(context: TransformResponseBodyContext, response: HttpResponse, body: ByteReadChannel, type: TypeInfo): Any? = null
}

/** UserAgent's request hook: sets the User-Agent header to the agent read at install. */
class UserAgentHandler(@JvmField val agent: String, @JvmField val completion: Any?) :
    suspend (OnRequestContext, HttpRequestBuilder, Any) -> Unit {
    override suspend fun invoke(context: OnRequestContext, request: HttpRequestBuilder, content: Any) {
        request.headers[HttpHeaders.UserAgent] = agent
    }
}

/**
 * A pipeline interceptor of a copied plugin: made with the client (a receive-pipeline step) or with
 * HttpTimeout's socket, request and connect timeouts; it lets the pipeline go on.
 */
class PluginInterceptor private constructor(@JvmField val captured: List<Any?>, @JvmField val completion: Any?) :
    suspend (PipelineContext<*, *>, Any?) -> Unit {
    constructor(client: HttpClient, completion: Any?) : this(listOf(client), completion)
    constructor(socketTimeout: Long?, requestTimeout: Long?, connectTimeout: Long?, completion: Any?) :
        this(listOf(socketTimeout, requestTimeout, connectTimeout), completion)

    override suspend fun invoke(context: PipelineContext<*, *>, subject: Any?) {}
}
