package app.bridge

import ri.B_2

/**
 * The returned lambda captures value and passes it to block on every run.
 */
object DataSyncCoroutine {
    // Builds a coroutine body that runs [block] in the launching scope with [value].
    fun <U> run(block: suspend (B_2, U) -> Unit, value: U): suspend (B_2) -> Unit = { scope -> block(scope, value) }
}
