// Stand-in for Play services' Preconditions.checkNotEmpty and checkNotNull.
package checks

object Checks {
    @JvmStatic
    fun notEmpty(value: String?): String {
        if (value.isNullOrEmpty()) throw IllegalArgumentException("Given String is empty or null")
        return value
    }

    @JvmStatic
    fun <T> notNull(value: T?): T {
        if (value == null) throw NullPointerException("null reference")
        return value
    }
}
