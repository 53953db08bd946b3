// Stands in for Play services' Preconditions (checkNotNull, checkNotEmpty) under the name
// checks.Require.
package checks

object Require {
    @JvmStatic
    fun <T> notNull(value: T?): T = value ?: throw NullPointerException("null reference")

    @JvmStatic
    fun notEmpty(value: String?): String {
        if (value.isNullOrEmpty()) throw IllegalArgumentException("Given String is empty or null")
        return value
    }
}
