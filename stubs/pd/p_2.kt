// Stand-in for Crashlytics' CrashlyticsController under its obfuscated name pd.p_2: m its report
// sender (b0 sends the stored reports), q the "unsent reports handled" task source, b the step run
// before sending. No report leaves the process: sending is recorded under "crashlytics".
@file:Suppress("ClassName")

package pd

import standin.VendorCalls
import java.util.concurrent.Executor

class p_2 {
    @JvmField
    val m: Reports = Reports()

    @JvmField
    val q: Fb.g_2<Any?> = Fb.g_2()

    class Reports {
        fun b0(executor: Executor, sessionId: String?) {
            executor.execute { VendorCalls.record("crashlytics", "sendReports", sessionId) }
        }
    }

    companion object {
        @JvmStatic
        fun b(controller: p_2) {
            // Nothing to prepare before sending in the stand-in.
        }
    }

    /** The background worker: j(callable) is submitTask; the stand-in runs the callable at once. */
    @JvmField
    val e: Worker = Worker()

    class Worker {
        fun <T> j(callable: java.util.concurrent.Callable<com.google.android.gms.tasks.Task<T>>): com.google.android.gms.tasks.Task<T> = callable.call()
    }
}
