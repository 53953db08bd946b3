// Stands in for the app component's map of assisted view-model factories (Hilt's
// @HiltViewModelAssistedMap) under the name the compiled view-model factory reads
// (app.collect.AssistedFactoryMap.instance): the app declares no assisted view model, so the map is
// Guava's empty ImmutableMap.
package app.collect

object AssistedFactoryMap {
    @JvmField
    val instance: Map<Class<*>, Any?> = emptyMap()
}
