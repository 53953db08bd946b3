package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.bridge.MutableBoolState
import kotlin.coroutines.CoroutineContext
import ui.AuthCurrentUserFlow

/**
 * Collects [flow] into the receiving state while the lifecycle is at least at [minActiveState].
 */
class RepeatOnLifecycleContinuation(
  val lifecycle: Lifecycle,
  val minActiveState: Lifecycle.State,
  val context: CoroutineContext,
  val flow: AuthCurrentUserFlow
) : suspend (MutableBoolState) -> Unit {

  override suspend fun invoke(stateScope: MutableBoolState) {
    // repeatOnLifecycle cancels this block when the lifecycle drops below minActiveState and
    // reruns it on return. Each rerun builds a new collector.
    lifecycle.repeatOnLifecycle(minActiveState, CollectWhenStartedContinuation(context, flow,
      stateScope))
  }
}
