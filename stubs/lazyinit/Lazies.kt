// Stands in for Kotlin's lazy(mode, initializer) under the readable names the tree's copied
// kotlin-reflect code uses (lazyinit.Lazies.create, lazyinit.ThreadMode as LazyThreadSafetyMode).
package lazyinit

enum class ThreadMode { SYNCHRONIZED, PUBLICATION, NONE }

object Lazies {
    @JvmStatic
    fun <T> create(mode: ThreadMode, initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.valueOf(mode.name), initializer)
}
