// Stands in for Ktor's ResponseObserver plugin (ktor-client-core) under the obfuscated names the copied
// logging plugin body uses: b_2.a is its after-receive hook (the real one), i_2.a_3 the plugin, whose b
// prepares a config (Uf.f_2) from a configuration block and whose g installs a prepared config for a
// client (kept per client: the observers a client was given).
@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Uf

import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.plugins.observer.AfterReceiveHook
import java.util.WeakHashMap

object b_2 {
    @JvmField
    val a: ClientHook<*> = AfterReceiveHook
}

class i_2 {
    private val installed = WeakHashMap<Any, MutableList<f_2>>()

    /** prepare: a new config with [block] applied. */
    fun b(block: (f_2) -> Unit): f_2 = f_2().also(block)

    /** install: [config]'s observer is kept for [client]. */
    fun g(config: f_2, client: Any?) {
        if (client != null) synchronized(installed) { installed.getOrPut(client) { ArrayList() }.add(config) }
    }

    /** The observer configs installed for [client]. */
    fun installedFor(client: Any): List<f_2> = synchronized(installed) { installed[client].orEmpty().toList() }

    companion object {
        @JvmField
        val a_3 = i_2()
    }
}
