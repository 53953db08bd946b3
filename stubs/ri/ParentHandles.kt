// Stands in for kotlinx.coroutines' JobSupport internals under the obfuscated names: r0_2.b the updater
// of a job's parent handle (get reads it), n_2 the ChildHandle whose parent is the parent job. Reads
// the parent through the public Job.parent.
@file:Suppress("ClassName")

package ri

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job

class n_2(@JvmField val parent: Job)

class ParentHandleField {
    @OptIn(ExperimentalCoroutinesApi::class)
    fun get(job: Any?): n_2? = (job as? Job)?.parent?.let { n_2(it) }
}

object r0_2 {
    @JvmField
    val b: ParentHandleField = ParentHandleField()
}
