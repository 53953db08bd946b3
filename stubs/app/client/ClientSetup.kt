// Stands in for configuration blocks of the Algolia Kotlin client's Ktor set-up (not served) under the
// names app.question.LazyLayoutBlock kind 6 uses: EmptyConfig a block that configures nothing (the
// plugin's defaults stand), RequestDefaults the default request carrying the application id and API key.
package app.client

import io.ktor.client.plugins.DefaultRequest

/** A plugin configuration that leaves the defaults ([kind] is the merged lambda's number). */
class EmptyConfig(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(config: Any?) = Unit
}

/** Every request's Algolia credentials headers ([options] and [kind] are not read). */
class RequestDefaults(
    private val appId: String,
    private val apiKey: String,
    private val options: Any?,
    private val kind: Int,
) : (DefaultRequest.DefaultRequestBuilder) -> Unit {
    override fun invoke(builder: DefaultRequest.DefaultRequestBuilder) {
        builder.headers.append("x-algolia-application-id", appId)
        builder.headers.append("x-algolia-api-key", apiKey)
    }
}
