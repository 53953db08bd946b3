// Stands in for Hilt's Preconditions under the obfuscated name app.work.K_2: r is checkState.
@file:Suppress("ClassName")

package app.work

object K_2 {
    @JvmStatic
    fun r(expression: Boolean, message: String) {
        if (!expression) throw IllegalStateException(message)
    }
}
