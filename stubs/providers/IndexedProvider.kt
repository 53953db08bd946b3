// Stand-in for a Dagger generated provider selected by number under the name the tree uses
// (providers.IndexedProvider): binding [index] as the application's graph registered it.
package providers

import javax.inject.Provider

class IndexedProvider(@JvmField val index: Int) : Provider<Any?> {
    override fun get(): Any? = bindings[index]?.invoke()

    companion object {
        /** The bindings by number, registered by the graph that owns them. */
        @JvmStatic
        val bindings: MutableMap<Int, () -> Any?> = java.util.concurrent.ConcurrentHashMap()
    }
}
