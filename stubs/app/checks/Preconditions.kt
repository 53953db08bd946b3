// Stand-in for Media3's Assertions (androidx.media3.common.util) under the name the code uses:
// checkState throws IllegalStateException when the expression is false.
package app.checks

object Preconditions {
    @JvmStatic
    fun checkState(expression: Boolean) {
        if (!expression) {
            throw IllegalStateException()
        }
    }

    @JvmStatic
    fun checkState(message: String, expression: Boolean) {
        if (!expression) {
            throw IllegalStateException(message)
        }
    }
}
