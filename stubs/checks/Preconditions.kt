// Stand-in for Glide's util.Preconditions (checks.Preconditions): the null check with its message.
package checks

object Preconditions {
    @JvmStatic
    fun <T> checkNotNull(reference: T?, message: String): T {
        if (reference == null) throw NullPointerException(message)
        return reference
    }
}
