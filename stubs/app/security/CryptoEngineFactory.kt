// Stands in for Tink's EngineWrapper (a JCE engine getter by algorithm and provider) under the name
// app.util2.AppUtils implements.
package app.security

import java.security.Provider

interface CryptoEngineFactory {
    fun getInstance(algorithm: String, provider: Provider?): Any
}
