// Stand-in for dagger.hilt.internal.Preconditions.checkState under the name app.work.StateChecks.
package app.work

object StateChecks {
    @JvmStatic
    fun checkState(expression: Boolean, message: String) {
        if (!expression) throw IllegalStateException(message)
    }
}
