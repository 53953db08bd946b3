/*
 * Collects the current-user flow into the boolean state with a CollectWhenStartedCollector built
 * with 1; CollectWhenStartedContinuation runs this body inside withContext.
 */
package app.lifecycle

import app.bridge.MutableBoolState
import kotlinx.coroutines.CoroutineScope
import ui.AuthCurrentUserFlow

class CollectFlowContinuation(
  val flow: AuthCurrentUserFlow,
  val scope: MutableBoolState
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(coroutineScope: CoroutineScope) {
    flow.collect(CollectWhenStartedCollector(scope, 1))
  }
}
