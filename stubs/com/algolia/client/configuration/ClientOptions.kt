// Stands in for Algolia's Kotlin client configuration (com.algolia.client.configuration.ClientOptions,
// Host, CallType), not served here: the options the app passes to its in-tree search.SearchClient.
package com.algolia.client.configuration

import app.network2.SearchTransport
import io.ktor.client.engine.HttpClientEngine
import kotlin.time.Duration

/** A null timeout or host list leaves the client's default in place. */
class ClientOptions(
    val connectTimeout: Duration? = null,
    val readTimeout: Duration? = null,
    val writeTimeout: Duration? = null,
    val hosts: List<Host>? = null,
    val defaultHeaders: Map<String, String>? = null,
    val engine: HttpClientEngine? = null,
    val requester: SearchTransport? = null,
)

/** Which calls a host takes; null: both. */
enum class CallType { Read, Write }

/** One search host. */
data class Host(val url: String, val callType: CallType? = null, val protocol: String = "https", val port: Int? = null)
