// Stands in for a library's one-time start-up hook (Ea.AppInitializer) under the name the Hilt-style
// fragment bases call it by (app.init.AppInitializer.init).
package app.init

object AppInitializer {
    @JvmStatic
    fun init() = Ea.AppInitializer.initialize()
}
