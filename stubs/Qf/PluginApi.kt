// Stands in for Ktor's client plugin API (ktor-client-core, served) under the obfuscated package Qf the
// copied plugin bodies in app.plugins use: b_2 is ClientPluginBuilder, i_2 TransformRequestBodyContext,
// g_2.e and g_2.f the request- and response-body transform hooks, g_2.c the request hook (onRequest; read
// off the declaration order RequestHook, ResponseHook, TransformRequestBodyHook, TransformResponseBodyHook,
// whose last two are e and f). The builder's obfuscated members live beside their callers
// (stubs/app/plugins/PluginNames.kt).
@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Qf

import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.plugins.api.OnRequestContext
import io.ktor.client.plugins.api.RequestHook
import io.ktor.client.plugins.api.TransformRequestBodyHook
import io.ktor.client.plugins.api.TransformResponseBodyHook
import io.ktor.client.request.HttpRequestBuilder

typealias b_2 = io.ktor.client.plugins.api.ClientPluginBuilder<*>

typealias i_2 = io.ktor.client.plugins.api.TransformRequestBodyContext

object g_2 {
    @JvmField
    val c: ClientHook<suspend OnRequestContext.(HttpRequestBuilder, Any) -> Unit> = RequestHook

    @JvmField
    val e: ClientHook<*> = TransformRequestBodyHook

    @JvmField
    val f: ClientHook<*> = TransformResponseBodyHook
}
