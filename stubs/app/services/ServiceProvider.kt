// Stands in for the analytics/identity SDK's service provider (the SDK is not served): the holder of
// the SDK's lazily made clients, of which the account dashboard uses the identity client.
package app.services

import app.identity.IdentityClient

class ServiceProvider {
    /** The identity client, made once by its first user and kept here for later ones. */
    var identityClient: IdentityClient? = null
}
