// Stands in for Ktor's client calls (ktor-client-core, served) under the obfuscated names the code
// uses: c_2 is io.ktor.client.call.HttpClientCall; f_2 SavedHttpCall, a call whose response body was
// read into memory (so it can be received again). Members called by obfuscated names live beside
// their callers (stubs/app/util6/KtorCallNames.kt).
@file:Suppress("ClassName")

package Jf

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.InternalAPI
import kotlin.coroutines.CoroutineContext

typealias c_2 = HttpClientCall

/** SavedHttpCall(client, request, response, responseBody): the request and response of the origin call, the body from memory. */
@OptIn(InternalAPI::class)
class f_2(client: HttpClient, request: HttpRequest, response: HttpResponse, responseBody: ByteArray) : HttpClientCall(client) {
    init {
        val saved = this
        this.request = object : HttpRequest by request {
            override val call: HttpClientCall get() = saved
        }
        this.response = object : HttpResponse() {
            override val call: HttpClientCall get() = saved
            override val status: HttpStatusCode = response.status
            override val version: HttpProtocolVersion = response.version
            override val requestTime: GMTDate = response.requestTime
            override val responseTime: GMTDate = response.responseTime
            override val headers: Headers = response.headers
            override val coroutineContext: CoroutineContext = response.coroutineContext

            /** A fresh channel over the saved body each time, so the body can be read again. */
            override val rawContent: ByteReadChannel get() = ByteReadChannel(responseBody)
        }
    }

    override val allowDoubleReceive: Boolean = true
}
