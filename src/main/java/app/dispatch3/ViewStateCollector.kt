/*
 * Collects the fragment view model's summary state against the view lifecycle through a kind 0
 * LoginStateObserver. That observer redraws the skip button as invalid when the host cannot
 * authenticate.
 */
package app.dispatch3

import biometrichost.BiometricHost
import kotlinx.coroutines.CoroutineScope
import lifecycleext.collectMmpState

class ViewStateCollector(
    private val fragment: OnBoardingFragmentBase,
    private val biometricHost: BiometricHost,
    private val onSkip: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.summaryFlow.collectMmpState(
            fragment.viewLifecycleOwner,
            LoginStateObserver(biometricHost, fragment, onSkip, 0)
        )
    }
}
