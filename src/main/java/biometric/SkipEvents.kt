package biometric

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.dispatch3.OnBoardingFragmentBase
import app.dispatch3.ViewStateCollector

/**
 * The biometric step's watch on the login summary while the screen is started: on a device that
 * cannot authenticate with biometrics the skip button is shown disabled, [onSkip] being its action
 * (LoginStateObserver kind 0 through ViewStateCollector).
 */
suspend fun collectSkipEvents(fragment: OnBoardingFragmentBase, host: Context, onSkip: () -> Unit) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED, ViewStateCollector(fragment, host, onSkip))
}
