// Stand-in for kotlinx.coroutines' CoroutineContext.job (served): the context's Job.
package contexts

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.job

object ContextTools {
    @JvmStatic
    fun jobOf(context: CoroutineContext): Job = context.job
}
