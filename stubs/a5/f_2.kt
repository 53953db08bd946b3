// Stands in for the Remote Config cache client's storage write under its obfuscated name a5.f_2 (kind 5):
// a Callable that writes the configs to the cache client's storage.
@file:Suppress("ClassName")

package a5

import java.util.concurrent.Callable

class f_2(private val kind: Int, private val owner: Any?, private val value: Any?) : Callable<Any?> {
    override fun call(): Any? = when (kind) {
        5 -> {
            @Suppress("UNCHECKED_CAST")
            (owner as ie.d_2).stored = value as Map<String, String>?
            null
        }
        else -> throw UnsupportedOperationException("a5.f_2 kind $kind")
    }
}
