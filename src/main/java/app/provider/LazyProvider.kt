package app.provider

/** A value made on first read by the given function and kept (Kotlin's lazy, as the screens call it). */
object LazyProvider {
    @JvmStatic
    fun <T> of(initializer: () -> T): Lazy<T> = lazy(initializer)
}
