// Stands in for Ktor's client plugin hooks (ktor-client-core, served) under the holder name
// app.support.PluginHooks the copied plugin bodies (app.dispatch5.LambdaDispatcher) read them by:
// onRequest RequestHook, onResponse ResponseHook, onTransformBody TransformResponseBodyHook and
// onRequestPrepared Send (where HttpCallValidator, HttpRequestRetry and HttpTimeout hook in).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.support

import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.plugins.api.RequestHook
import io.ktor.client.plugins.api.ResponseHook
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.api.TransformResponseBodyHook

/** Ktor's ClientPluginBuilder, the scope a createClientPlugin body runs in. */
typealias ClientPluginScope = io.ktor.client.plugins.api.ClientPluginBuilder<*>

object PluginHooks {
    @JvmField val onRequest = RequestHook as ClientHook<Any?>
    @JvmField val onResponse = ResponseHook as ClientHook<Any?>
    @JvmField val onTransformBody = TransformResponseBodyHook as ClientHook<Any?>
    @JvmField val onRequestPrepared = Send as ClientHook<Any?>
}
