// Stands in for kotlinx.coroutines' launch (served; BuildersKt.launch$default with its defaults mask)
// under the name app.coroutines.Launcher, and for a coroutine job's completion step
// (app.coroutines.CoroutineJob.runCompletion) whose body is not in the tree.
package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object Launcher {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend (CoroutineScope) -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) { block(this) }
}

interface CoroutineJob {
    fun runCompletion()
}
