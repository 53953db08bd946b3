// Stands in for the configuration block of Algolia's Kotlin client (com.algolia.client.transport
// .internal's HttpClientConfig setup), not served here, under the name the in-tree
// search.SearchClient calls it by (kind 6): credentials and agent as default headers, the
// options' headers, and the timeout plugin the requester sets per call.
package clientconfig

import com.algolia.client.configuration.ClientOptions
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import useragent.UserAgent

class ClientConfigBlock(
    private val appId: String,
    private val apiKey: String,
    private val options: ClientOptions,
    private val agent: UserAgent,
    val kind: Int,
) : (HttpClientConfig<*>) -> Unit {
    override fun invoke(config: HttpClientConfig<*>) {
        config.install(HttpTimeout)
        config.expectSuccess = false
        config.defaultRequest {
            header("X-Algolia-Application-Id", appId)
            header("X-Algolia-API-Key", apiKey)
            header("User-Agent", agent.toString())
            options.defaultHeaders?.forEach { (k, v) -> header(k, v) }
        }
    }
}
