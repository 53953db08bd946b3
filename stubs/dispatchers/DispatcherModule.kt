// Stand-in name: dispatchers.DispatcherModule.initialize() is the one-time start-up hook Ea.AppInitializer.
package dispatchers

typealias DispatcherModule = Ea.AppInitializer
