// Stands in for an obfuscated crypto engine factory (F2.b_2, like Tink's EngineWrapper): c(algorithm, provider)
// gives the engine instance (a Cipher or a Mac).
package F2

import java.security.Provider

interface b_2 {
    fun c(s: String, provider: Provider?): Any
}
