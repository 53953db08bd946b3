/*
 * Collects the current-user flow into the boolean state. With EmptyCoroutineContext it collects in
 * place, using a collector built with 0. Any other context switches through withContext to
 * CollectFlowContinuation, whose collector is built with 1. RepeatOnLifecycleContinuation creates
 * one of these for each repeatOnLifecycle run.
 */
package app.lifecycle

import app.bridge.MutableBoolState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import ui.AuthCurrentUserFlow

class CollectWhenStartedContinuation(
  val context: CoroutineContext,
  val flow: AuthCurrentUserFlow,
  val scope: MutableBoolState
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(coroutineScope: CoroutineScope) {
    if (context == EmptyCoroutineContext) {
      flow.collect(CollectWhenStartedCollector(scope, 0))
    } else {
      withContext(context, CollectFlowContinuation(flow, scope))
    }
  }
}
