// Stands in for the analytics/identity SDK's registry of its running core (the SDK is not served):
// [provider] is set when the SDK starts and hands out the core's component (its service provider).
// Nothing starts the SDK under this build, so it stays null and the dashboard shows no identifier.
package app.registry

object SdkRegistry {
    /** The running SDK's component provider; null while the SDK is not started. */
    @JvmStatic
    var provider: ComponentProvider? = null

    /** Hands out the SDK core's component (a lazily made service provider), or null before it is made. */
    fun interface ComponentProvider {
        fun component(): Lazy<Any>?
    }
}
