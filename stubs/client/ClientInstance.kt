// Ktor's HttpClient (served) under the name client.ClientInstance, and the Send-hook lambda of the
// copied plugin bodies (app.dispatch5.LambdaDispatcher kinds 2-4) as client.ClientHandler: it sends
// the request on (Sender.proceed); nothing in the program installs those plugins.
package client

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.api.Send
import io.ktor.client.request.HttpRequestBuilder

typealias ClientInstance = io.ktor.client.HttpClient

class ClientHandler(@JvmField val captured: Any?, @JvmField val completion: Any?, @JvmField val kind: Int) :
    suspend (Send.Sender, HttpRequestBuilder) -> HttpClientCall {
    override suspend fun invoke(sender: Send.Sender, request: HttpRequestBuilder): HttpClientCall = sender.proceed(request)
}
