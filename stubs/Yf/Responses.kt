// Stands in for Ktor's client response (ktor-client-core, served) under the obfuscated package Yf the
// copied ResponseObserver plugin (http.client.call) uses: a_2.h is HttpReceivePipeline.After; b_2 is
// HttpResponse by its one-letter members (a headers, b call, c raw content, d request time, e
// response time, f status, g protocol version). b_2 is its own class (the copied DelegatedResponse
// keeps private fields named like HttpResponse's members); asHttpResponse / of turn it into the
// served HttpResponse and back.
@file:Suppress("ClassName")

package Yf

import io.ktor.client.call.HttpClientCall
import io.ktor.client.statement.HttpReceivePipeline
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.util.date.GMTDate
import io.ktor.util.pipeline.PipelinePhase
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.InternalAPI
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

object a_2 {
    @JvmField
    val h: PipelinePhase = HttpReceivePipeline.After
}

abstract class b_2 : CoroutineScope {
    abstract fun a(): Headers

    abstract fun b(): HttpClientCall

    abstract fun c(): io.ktor.utils.io.n_2

    abstract fun d(): GMTDate

    abstract fun e(): GMTDate

    abstract fun f(): HttpStatusCode

    abstract fun g(): bg.v_2

    /** This response as the served HttpResponse. */
    @OptIn(InternalAPI::class)
    fun asHttpResponse(): HttpResponse {
        val source = this
        return object : HttpResponse() {
            override val call: HttpClientCall get() = source.b()
            override val status: HttpStatusCode get() = source.f()
            override val version: HttpProtocolVersion get() = source.g().let { HttpProtocolVersion(it.name, it.major, it.minor) }
            override val requestTime: GMTDate get() = source.d()
            override val responseTime: GMTDate get() = source.e()
            override val rawContent: ByteReadChannel get() = source.c()
            override val headers: Headers get() = source.a()
            override val coroutineContext: CoroutineContext get() = source.coroutineContext
        }
    }

    companion object {
        /** A served HttpResponse under this name. */
        @OptIn(InternalAPI::class)
        @JvmStatic
        fun of(response: HttpResponse): b_2 = object : b_2() {
            override val coroutineContext: CoroutineContext get() = response.coroutineContext
            override fun a(): Headers = response.headers
            override fun b(): HttpClientCall = response.call
            override fun c(): io.ktor.utils.io.n_2 = object : io.ktor.utils.io.n_2, ByteReadChannel by response.rawContent {}
            override fun d(): GMTDate = response.requestTime
            override fun e(): GMTDate = response.responseTime
            override fun f(): HttpStatusCode = response.status
            override fun g(): bg.v_2 = response.version.let { bg.v_2(it.name, it.major, it.minor) }
        }
    }
}
