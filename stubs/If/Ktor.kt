// Stands in for Ktor's client (served) under the obfuscated names the code calls it by: d_2 is
// io.ktor.client.HttpClient, e_2 its HttpClientConfig, g_2.a the engine factory a client made
// without an engine uses (OkHttp). Members called by obfuscated names live beside their callers
// (stubs/search/KtorNames.kt).
@file:Suppress("ClassName")

package If

import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.engine.HttpClientEngineFactory

typealias d_2 = io.ktor.client.HttpClient
typealias e_2 = io.ktor.client.HttpClientConfig<HttpClientEngineConfig>

object g_2 {
    @JvmField
    val a: HttpClientEngineFactory<*> = io.ktor.client.engine.okhttp.OkHttp
}
