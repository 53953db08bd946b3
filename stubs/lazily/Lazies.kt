// Stand-in for Dagger's DoubleCheck.lazy under the name the tree uses (lazily.Lazies.of): a
// dagger.Lazy that asks the provider once, under a lock, and keeps the value.
package lazily

import javax.inject.Provider

object Lazies {
    @JvmStatic
    fun <T> of(provider: Provider<T>): dagger.Lazy<T> = object : dagger.Lazy<T> {
        private val value by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { provider.get() }

        override fun get(): T = value
    }
}
