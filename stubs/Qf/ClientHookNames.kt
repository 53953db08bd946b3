// Stands in for Ktor's ClientHook (ktor-client-core, served) under the obfuscated name Qf.a_2 the
// copied ResponseObserver hook (http.client.call.PluginInstaller) implements: a is install.
@file:Suppress("ClassName")

package Qf

import io.ktor.client.HttpClient
import io.ktor.client.plugins.api.ClientHook

interface a_2 : ClientHook<Ig.g_2> {
    fun a(client: HttpClient, handler: Ig.g_2)

    override fun install(client: HttpClient, handler: Ig.g_2) = a(client, handler)
}
