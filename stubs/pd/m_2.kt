// Stands in for Crashlytics' handle-uncaught-exception callable under the obfuscated name pd.m_2
// (controller, time, throwable, thread, settings). No report leaves the process: the fatal event is
// recorded under "crashlytics" and the task completes at once.
@file:Suppress("ClassName")

package pd

import com.google.android.gms.tasks.Task
import java.util.concurrent.Callable
import standin.VendorCalls

class m_2(
    @JvmField val a: p_2,
    @JvmField val b: Long,
    @JvmField val c: Throwable?,
    @JvmField val d: Thread,
    @JvmField val e: M7.a0_2?,
) : Callable<Task<Any?>> {
    override fun call(): Task<Any?> {
        VendorCalls.record("crashlytics", "fatal", b, c?.toString(), d.name)
        return ob.e_2.c0(null)
    }
}
