/*
 * Suspends through CoroutineLauncher.delay(250L), then runs the wrapped action once.
 */
package app.sheet

import app.coroutines.CoroutineLauncher

class DelayedAction(private val action: () -> Unit) {
    suspend operator fun invoke() {
        CoroutineLauncher.delay(250L)
        action()
    }
}
