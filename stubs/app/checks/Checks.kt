// Stands in for Media3's Assertions.checkState.
package app.checks

object Checks {
    @JvmStatic
    fun checkState(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }
}
