// Stands in for Kotlin's lazy(initializer) (kotlin.LazyKt) under the second name the app's
// component uses: the initializer runs once, on first read.
package app.functional

object Memoizer {
    @JvmStatic
    fun <T> memoize(initializer: () -> T): Lazy<T> = lazy(initializer)
}
