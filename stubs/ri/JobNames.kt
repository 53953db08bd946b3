// Stands in for kotlinx.coroutines (served) under more obfuscated names the Kotlin code calls it by:
// B0_2(parent) is JobImpl (the Job(parent) factory), y_2.a a dispatcher (Default).
@file:Suppress("ClassName", "FunctionName")

package ri

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/** JobImpl(parent): a job that completes when completed, a child of parent. */
fun B0_2(parent: Job?): CompletableJob = Job(parent)

object y_2 {
    @JvmField
    val a: kotlinx.coroutines.CoroutineDispatcher = Dispatchers.Default
}
