package app.marketing.ui

import com.elvalin.magic.view.me.marketing.MarketingPreferencesFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import app.profile.UserDetailsViewModel

/**
 * updateUserDetails runs upstream on Dispatchers.IO, and collection stays in the caller's context.
 * Emissions after done is set are dropped.
 */
suspend fun softLoginCollector(fragment: MarketingPreferencesFragment, done: Ref.BooleanRef) {
    fragment.viewModel
        .updateUserDetails().flowOn(Dispatchers.IO)
        .filter { done.element.not() }
        .collect(LoginStateCollector(fragment, done, 1))
}
