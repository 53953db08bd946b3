package app.navigation

import android.os.Bundle

/** The generated navigation arguments' bundle check. */
object BundleArguments {
    /**
     * Whether [bundle] (checked non-null under [name]) holds [key]; the bundle first gets the class
     * loader of [argsClass], so parcelable arguments can be read back.
     */
    @JvmStatic
    fun hasArgument(bundle: Bundle?, name: String, argsClass: Class<*>, key: String): Boolean {
        requireNotNull(bundle) { "$name must not be null" }
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }
}
