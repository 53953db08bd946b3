/*
 * Restarts the view-state collection each time the fragment reaches STARTED. repeatOnLifecycle
 * cancels the collection when the lifecycle drops below STARTED; the given scope is not used.
 */
package app.dispatch3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import biometrichost.BiometricHost
import kotlinx.coroutines.CoroutineScope

class StartedStateCollector(
  private val fragment: OnBoardingFragmentBase,
  private val biometricHost: BiometricHost,
  private val onSkip: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
      fragment.repeatOnLifecycle(
          Lifecycle.State.STARTED,
          ViewStateCollector(fragment, biometricHost, onSkip)
      )
  }
}
