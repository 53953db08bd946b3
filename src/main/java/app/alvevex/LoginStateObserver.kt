/*
 * Waits for login states while the fragment's view lifecycle is at least RESUMED and hands them to
 * LoginStateCollector kind 0. The filter and collector share one flag, so only the first state is
 * acted on.
 */
package app.alvevex

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.filter
import com.elvalin.magic.profile.yourtmatch.presentation.AlveVexDetailsFragment
import kotlin.jvm.internal.Ref

class LoginStateObserver(
	private val fragment: AlveVexDetailsFragment,
	private val loginRef: Ref.BooleanRef
) {
	suspend fun observe() {
		fragment.viewModel.loginState
			.flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
			.filter(AwaitFreshLoginFilter(loginRef))
			.collect(LoginStateCollector(fragment, loginRef, 0))
	}
}
