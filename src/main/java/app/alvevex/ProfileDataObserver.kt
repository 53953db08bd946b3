package app.alvevex

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import com.elvalin.magic.profile.yourtmatch.presentation.AlveVexDetailsFragment
import kotlin.jvm.internal.Ref

class ProfileDataObserver(
	private val fragment: AlveVexDetailsFragment,
	private val profileRef: Ref.BooleanRef
) {
	/**
	 * Loads profile data off the main thread and handles only the first non-loading result.
	 */
	suspend fun observe() {
		fragment.viewModel
			.profileData()
			.flowOn(Dispatchers.IO)
			.filter(SoftLoginFilter(profileRef))
			.collect(LoginStateCollector(fragment, profileRef, 1))
	}
}
