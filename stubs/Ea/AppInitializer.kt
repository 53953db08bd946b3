// Stands in for a library's one-time start-up hook under the obfuscated name BaseApplication calls
// (Ea.AppInitializer.initialize): the first call initialises, later calls do nothing.
package Ea

import standin.VendorCalls

object AppInitializer {
    @Volatile
    var initialized = false
        private set

    @JvmStatic
    fun initialize() {
        synchronized(this) {
            if (initialized) return
            initialized = true
        }
        VendorCalls.record("startup", "initialize")
    }
}
