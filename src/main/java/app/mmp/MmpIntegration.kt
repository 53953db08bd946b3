package app.mmp

import app.auth.MmpAuthEvent

/**
 * The mobile measurement partner (attribution) integration the app injects: tracking is started and
 * stopped as the user's consent changes, and sign-in events are reported through it.
 */
interface MmpIntegration {
    suspend fun startTracking()

    suspend fun stopTracking()

    fun trackAuthEvent(event: MmpAuthEvent)
}
