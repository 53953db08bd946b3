// Stands in for two pieces of the Algolia Kotlin client's Ktor set-up (not served) under the names
// app.question.LazyLayoutBlock kind 6 uses: UserAgentSetup sets the UserAgent plugin's agent to the
// client's agent text; GzipCompressionPlugin.plugin is the request-gzip plugin, here one that changes
// nothing (requests go uncompressed).
package app.http.config

import io.ktor.client.plugins.UserAgentConfig
import io.ktor.client.plugins.api.ClientPlugin
import io.ktor.client.plugins.api.createClientPlugin

/** The UserAgent plugin's configuration: [agent]'s text ([kind] is the merged lambda's number). */
class UserAgentSetup(private val agent: Any?, private val kind: Int) : (UserAgentConfig) -> Unit {
    override fun invoke(config: UserAgentConfig) {
        config.agent = agent.toString()
    }
}

object GzipCompressionPlugin {
    @JvmField
    val plugin: ClientPlugin<Unit> = createClientPlugin("GzipCompressionPlugin") {}
}
