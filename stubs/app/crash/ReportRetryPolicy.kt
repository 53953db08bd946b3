// Stands in for Crashlytics' ReportQueue (app.crash.ReportRetryPolicy): it sends reports with a
// back-off (60000 / ratePerMinute ms times backoffBase to the attempt count) and counts failures.
package app.crash

import app.report.CrashReport
import com.google.android.gms.tasks.TaskImplementation
import java.util.concurrent.atomic.AtomicInteger

class FailureTracker {
    val count = AtomicInteger(0)
}

class ReportRetryPolicy(val ratePerMinute: Double, val backoffBase: Double) {
    val failureTracker = FailureTracker()
    val sent = ArrayList<CrashReport>()
    private var attempts = 0

    fun attemptCount(): Int = attempts

    /** Sends [report]; the registration (if any) gets the report once it is out. */
    fun sendReport(report: CrashReport, registration: TaskImplementation<Any?>?) {
        attempts++
        sent.add(report)
        registration?.trySetResult(report)
    }
}
