/*
 * Suspends until the fragment's view model emits its first user-flow value, then returns that
 * value untyped.
 */
package app.onboarding.video

import com.elvalin.magic.view.onboarding.OnBoardingAuthenticationFragment
import kotlinx.coroutines.flow.first

class OnBoardingAuthenticationCoroutine(private val fragment: OnBoardingAuthenticationFragment) {
    suspend fun load(): Any? = fragment.viewModel.currentUserFlow.first()
}
