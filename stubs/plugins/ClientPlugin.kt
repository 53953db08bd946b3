// Stand-in for Ktor's HttpClientPlugin (io.ktor.client.plugins) under the alias package plugins, as
// the untyped interface the merged classes implement: its key, how its instance is prepared from a
// configuration block, and how it is installed into a client.
package plugins

import attributes.AttributeKey
import client.Client

interface ClientPlugin {
    fun getKey(): AttributeKey

    fun prepare(block: (Any?) -> Unit): Any

    fun install(plugin: Any, scope: Client)
}
