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

/**
 * The soft-login check as the marketing screen launches it (a coroutine body over [handled], the flag
 * that stops the check once it has an answer): softLoginCollector with that flag.
 */
class SoftLoginCollector(
    private val fragment: MarketingPreferencesFragment,
    private val handled: kotlin.jvm.internal.H_2,
    private val continuation: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val done = Ref.BooleanRef()
        done.element = handled.a
        softLoginCollector(fragment, done)
        handled.a = done.element
    }
}
