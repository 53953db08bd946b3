/*
 * Resumes a suspended continuation with a future's outcome when run. A normal result resumes with
 * success, and an ExecutionException resumes with failure carrying its cause. The kind value picks
 * which helper reads the result.
 */
package concurrent

import futures.ObservableFuture
import futureutils.FutureValues
import ri.k_2
import java.util.concurrent.ExecutionException

internal class FutureContinuationRunner(
	val future: ObservableFuture,
	val continuation: k_2<Any?>,
	val kind: Int
) : Runnable {

	override fun run() {
		if (kind == 0) {
			// A cancelled future never reaches resumeWith; the continuation's b is called with
			// null instead.
			if (future.isCancelled) continuation.b(null)
			else try {
				continuation.resumeWith(
					Result.success(
						FutureResults.resultOf(future)
					)
				)
			} catch (e: ExecutionException) {
				// The ExecutionException wrapper is dropped, so the continuation sees the
				// exception the future itself failed with.
				continuation.resumeWith(
					Result.failure(
						e.cause!!
					)
				)
			}
		} else {
			if (future.isCancelled) continuation.b(null)
			else try {
				continuation.resumeWith(
					Result.success(
						FutureValues.valueOf(future)
					)
				)
			} catch (e: ExecutionException) {
				continuation.resumeWith(
					Result.failure(
						e.cause!!
					)
				)
			}
		}
	}

}
