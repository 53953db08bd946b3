// Stands in for Snowplow's Executor (its background task runner) under the obfuscated name af.d_2:
// a(tag, reportsOnDiagnostic, task) runs the task; here at once on the calling thread.
@file:Suppress("ClassName")

package af

object d_2 {
    @JvmStatic
    fun a(tag: Any?, reportsOnDiagnostic: Boolean, task: Runnable) {
        task.run()
    }
}
