// Stands in for Tink's EngineFactory policy (com.google.crypto.tink.subtle.EngineFactory's
// per-algorithm lookup) under the obfuscated name Sc.i_2: s(algorithm) gives the engine.
@file:Suppress("ClassName")

package Sc

interface i_2 {
    fun s(algorithm: String): Any
}
