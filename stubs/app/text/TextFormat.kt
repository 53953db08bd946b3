package app.text

/** Kotlin's string-building helper under the name the tree's copy of Coil's Uri mappers (app.mapping2) calls: [prefixed] is prefix + value. */
object TextFormat {
    @JvmStatic
    fun prefixed(value: Any?, prefix: String): StringBuilder = StringBuilder(prefix).append(value)
}
