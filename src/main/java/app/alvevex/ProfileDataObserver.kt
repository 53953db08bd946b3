/*
 * Collects profile data through SoftLoginFilter into LoginStateCollector kind 1. Because both
 * share one flag, handling stops after the first non-loading state. It can also run as a coroutine
 * block; the scope is ignored.
 */
package app.alvevex

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import com.elvalin.magic.profile.yourtmatch.presentation.AlveVexDetailsFragment
import kotlin.jvm.internal.Ref

class ProfileDataObserver(
	private val fragment: AlveVexDetailsFragment,
	private val profileRef: Ref.BooleanRef,
	@Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
	/** Run as the screen's coroutine: observes the profile data. */
	override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = observe()

	suspend fun observe() {
		fragment.viewModel
			.profileData()
			.flowOn(Dispatchers.IO)
			.filter(SoftLoginFilter(profileRef))
			.collect(LoginStateCollector(fragment, profileRef, 1))
	}
}
