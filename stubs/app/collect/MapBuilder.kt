// Stand-in for Guava's ImmutableMap.Builder under the name the component code builds its key maps
// with (app.collect.MapBuilder(expectedSize, kind)): entries kept in insertion order, build() hands
// out the read-only map.
package app.collect

import app.immutable.ImmutableMap

class MapBuilder(expectedSize: Int, @Suppress("UNUSED_PARAMETER") kind: Int) {
    private val entries = LinkedHashMap<Any?, Any?>(expectedSize)

    fun put(key: Any?, value: Any?): MapBuilder {
        entries[key] = value
        return this
    }

    fun build(): ImmutableMap = ImmutableMap(LinkedHashMap(entries))
}
