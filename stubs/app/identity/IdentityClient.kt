// Stands in for the analytics/identity SDK's identity client (the SDK is not served): it gives the
// identifier the SDK knows this installation by, made once per client.
package app.identity

import app.services.ServiceProvider
import java.util.UUID

class IdentityClient(val serviceProvider: ServiceProvider) {
    private val id: String by lazy { UUID.randomUUID().toString() }

    /** This installation's identifier as the SDK reports it. */
    fun identifier(): String? = id
}
