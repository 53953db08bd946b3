/*
 * Bundles the current user key, the search settings and the app identity provider as read-only
 * properties.
 */
package app.search

import app.constraints.DependencyKey
import app.search.SearchSettings
import app.identity.AppIdentityProvider

class ApiConfig (
    val currentUser: DependencyKey,
    val searchSettings: SearchSettings,
    val appIdentityProvider: AppIdentityProvider,
)
