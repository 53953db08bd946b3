// Stands in for the merged suspend-lambda class of the obfuscated code under the name
// app.network.ClientHookLambda (arity, continuation, kind): only kind 9 is named in the tree, the
// request handler a Ktor client plugin body in app.solrorex.SwitchLambda registers on Qf.g_2.c
// (Ktor's onRequest hook). Its body is not in the tree and nothing installs that plugin, so the
// handler does nothing.
package app.network

import io.ktor.client.plugins.api.OnRequestContext
import io.ktor.client.request.HttpRequestBuilder

class ClientHookLambda(
    @JvmField val arity: Int,
    @JvmField val completion: Any?,
    @JvmField val kind: Int,
) : suspend (OnRequestContext, HttpRequestBuilder, Any) -> Unit {
    override suspend fun invoke(context: OnRequestContext, request: HttpRequestBuilder, content: Any) {}
}
