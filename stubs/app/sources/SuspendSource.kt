// Stands in for a library's suspending single-value source under the name the code uses.
package app.sources

interface SuspendSource {
    suspend fun collect(): Any?
}
