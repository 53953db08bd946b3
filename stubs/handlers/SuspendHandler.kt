// Stands in for a Ktor client plugin's SetupRequest lambda (ktor-client-core, served; the lambda is
// Ktor's synthetic class) under the name handlers.SuspendHandler (arity, continuation, kind) the copied
// plugin body in app.dispatch5.LambdaDispatcher makes; nothing installs that plugin, so it does nothing.
package handlers

import io.ktor.client.request.HttpRequestBuilder

class SuspendHandler(@JvmField val arity: Int, @JvmField val completion: Any?, @JvmField val kind: Int) :
    suspend (HttpRequestBuilder) -> Unit {
    override suspend fun invoke(request: HttpRequestBuilder) {}
}
