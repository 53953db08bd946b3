// Stands in for Ktor's ResponseObserver plugin config (ktor-client-core internals) under the
// obfuscated name Uf.f_2: a is the response handler the logging plugin installs.
@file:Suppress("ClassName")

package Uf

class f_2 {
    @JvmField
    var a: Any? = null
}
