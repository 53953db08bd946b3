// Stands in for a cached value source (app.source.ValueSource / CachedValueSource) whose implementation
// is not in the tree: load() computes the value once and keeps it.
package app.source

interface ValueSource

open class CachedValueSource(private val compute: () -> Any?) : ValueSource {
    private var loaded = false
    private var value: Any? = null

    fun load(): Any? {
        if (!loaded) {
            value = compute()
            loaded = true
        }
        return value
    }
}
