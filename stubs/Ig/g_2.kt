// Stands in for Kotlin's Function marker interface (kotlin.Function) under the obfuscated name Ig.g_2:
// the erased hook handler a copied Ktor client hook (http.client.call.PluginInstaller) is installed with.
@file:Suppress("ClassName")

package Ig

typealias g_2 = Function<*>
