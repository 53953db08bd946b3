// Stands in for the parts of Ktor's ResponseObserver plugin (ktor-client-core) that the copied files of
// http.client.call name but the tree lacks: ObserverConfig is ResponseObserverConfig (handler the
// response handler, filter the call filter), DefaultResponseHandler its default handler (does nothing).
// Below, the members of the served HttpClient, HttpReceivePipeline and HttpClientCall those files call
// by one-letter names: h the receive pipeline, f intercept, c() / d() the call's request and response,
// b / c set them (through the served call's module-internal setters).
@file:Suppress("ClassName")

package http.client.call

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.HttpReceivePipeline
import io.ktor.client.statement.HttpResponse
import io.ktor.util.pipeline.PipelineContext
import io.ktor.util.pipeline.PipelinePhase

class ObserverConfig {
    var handler: suspend (Yf.b_2) -> Unit = DefaultResponseHandler(2, null)
    var filter: ((HttpClientCall) -> Boolean)? = null
}

class DefaultResponseHandler(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (Yf.b_2) -> Unit {
    override suspend fun invoke(response: Yf.b_2) {}
}

internal val HttpClient.h: HttpReceivePipeline get() = receivePipeline

internal fun HttpReceivePipeline.f(
    phase: PipelinePhase,
    block: suspend (PipelineContext<HttpResponse, Unit>, HttpResponse) -> Unit,
) = intercept(phase) { block(this, it) }

internal fun HttpClientCall.c(): HttpRequest = request

internal fun HttpClientCall.d(): Yf.b_2 = Yf.b_2.of(response)

internal var HttpClientCall.b: HttpRequest
    get() = request
    set(value) {
        HttpClientCall::class.java.getMethod("setRequest\$ktor_client_core", HttpRequest::class.java).invoke(this, value)
    }

internal var HttpClientCall.c: Yf.b_2
    get() = Yf.b_2.of(response)
    set(value) {
        HttpClientCall::class.java.getMethod("setResponse\$ktor_client_core", HttpResponse::class.java).invoke(this, value.asHttpResponse())
    }
