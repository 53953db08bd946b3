// Stands in for Ktor and kotlinx.coroutines members (served) under the obfuscated names the in-tree
// search.SearchClient calls them by: a client's coroutine context (d), its config's engine block
// (d), an engine factory's create (a) and a job's invokeOnCompletion (s).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package search

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.engine.HttpClientEngineFactory
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

internal val HttpClient.d: CoroutineContext get() = coroutineContext

internal val HttpClientConfig<HttpClientEngineConfig>.d: HttpClientEngineConfig.() -> Unit get() = engineConfig

@Suppress("UNCHECKED_CAST")
internal fun HttpClientEngineFactory<*>.a(block: HttpClientEngineConfig.() -> Unit): HttpClientEngine =
    (this as HttpClientEngineFactory<HttpClientEngineConfig>).create(block)

internal fun Job.s(handler: (Throwable?) -> Unit): DisposableHandle = invokeOnCompletion(handler)
