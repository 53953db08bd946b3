// Stands in for Ktor members (served) under the obfuscated names app.util6.SheetDragCallback calls
// them by: a message builder's headers (a) and their append (N1); a call's client (a), request (c)
// and response (d); a response's raw content (c).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util6

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMessageBuilder
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.InternalAPI

internal fun HttpMessageBuilder.a(): HeadersBuilder = headers

internal fun HeadersBuilder.N1(name: String, value: String) = append(name, value)

internal val HttpClientCall.a: HttpClient get() = client

internal fun HttpClientCall.c(): HttpRequest = request

internal fun HttpClientCall.d(): HttpResponse = response

/** rawContent, as the code's ByteReadChannel type. */
@OptIn(InternalAPI::class)
internal fun HttpResponse.c(): io.ktor.utils.io.n_2 {
    val channel = rawContent
    return channel as? io.ktor.utils.io.n_2 ?: object : io.ktor.utils.io.n_2, ByteReadChannel by channel {}
}
