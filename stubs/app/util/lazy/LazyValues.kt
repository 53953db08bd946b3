// Stands in for Kotlin's lazy(initializer) (kotlin.LazyKt) under the name the app's component uses:
// the initializer runs once, on first read, under a lock.
package app.util.lazy

object LazyValues {
    @JvmStatic
    fun <T> of(initializer: () -> T): Lazy<T> = lazy(initializer)
}
