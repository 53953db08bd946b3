package app.api2

import app.auth3.AccessTokenRepository
import app.usermode.ContextHolder

/**
 * What the backend client takes from the app's component (found through the application context):
 * the saved-token repository and the context holder of the app's settings.
 */
interface ApiServiceProvider {
    fun accessTokenRepository(): AccessTokenRepository

    fun contextHolder(): ContextHolder
}
