package app.auth

import app.constraints.DependencyKey

/**
 * The current user as the api clients read it ([ApiConfig.currentUser][app.search.ApiConfig]):
 * a cold flow over the settings' user data. [kind] names which selection the component made; 3,
 * the user data as stored, is the one it builds, and it hands the values on unchanged.
 */
class AuthSelector(@JvmField val kind: Int, upstream: Any?) : DependencyKey(upstream)
