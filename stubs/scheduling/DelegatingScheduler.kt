// Stand-ins for Firebase's DelegatingScheduledExecutorService pieces under the names
// app.home.deeplink.EventRetryTask uses: SchedulerHost (the service: its scheduling executor and the
// executor the work runs on), Schedulable (the scheduling step a DelegatingScheduledFuture runs with
// its completer, here an identity.AppIdentityProvider), and the runnable / callable (DelayedRunnable,
// DelayedCallable) that, when due, hand the work to the delegate executor; the result or error is
// kept on them.
package scheduling

import identity.AppIdentityProvider
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture

class SchedulerHost(
    @JvmField val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor(),
    @JvmField val delegate: ExecutorService = Executors.newCachedThreadPool(),
)

fun interface Schedulable {
    fun schedule(completer: AppIdentityProvider): ScheduledFuture<*>
}

class DelayedRunnable(
    private val host: SchedulerHost,
    private val task: Runnable,
    @JvmField val completer: AppIdentityProvider?,
    private val kind: Int,
) : Runnable {
    @Volatile
    @JvmField
    var error: Throwable? = null

    override fun run() {
        host.delegate.execute {
            try {
                task.run()
            } catch (e: Exception) {
                error = e
            }
        }
    }
}

class DelayedCallable(
    private val host: SchedulerHost,
    private val task: Callable<*>,
    @JvmField val completer: AppIdentityProvider?,
    private val kind: Int,
) : Callable<Any?> {
    override fun call(): Any? = host.delegate.submit(task)
}
