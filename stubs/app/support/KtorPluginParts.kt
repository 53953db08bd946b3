// Stand-in for Ktor's createClientPlugin internals (ClientPluginInstance, ClientPluginBuilder and
// its HookHandler/ClientHook) under the names the merged plugin class uses in app.support: an
// installed plugin's key, configuration and body; the builder the body fills with hooks and an
// on-close action.
package app.support

import attributes.AttributeKey
import client.Client

/** A hook a plugin registers: installing it hands [handler] to the client. */
fun interface ClientHook {
    fun install(client: Client, handler: Any?)
}

class HookHandler(@JvmField val hook: ClientHook, @JvmField val handler: Any?)

class PluginBuilder(@JvmField val key: AttributeKey, @JvmField val client: Client, @JvmField val pluginConfig: Any?) {
    @JvmField val hooks: MutableList<HookHandler> = ArrayList()

    @JvmField var onClose: () -> Unit = {}

    fun on(hook: ClientHook, handler: Any?) {
        hooks.add(HookHandler(hook, handler))
    }
}

class ClientPluginInstance(
    @JvmField val key: AttributeKey,
    @JvmField val config: Any?,
    @JvmField val body: (Any?) -> Unit,
) : java.io.Closeable {
    @JvmField var onClose: () -> Unit = {}

    override fun close() = onClose()
}
