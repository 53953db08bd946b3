/*
 * Runs the fresh-login check. Login states reach LoginStateCollector in mode 0 only while the
 * fragment's view is at least resumed, and none pass once done is true.
 */
package app.marketing.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.elvalin.magic.view.me.marketing.MarketingPreferencesFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.filter
import app.profile.UserDetailsViewModel

internal suspend fun freshLoginCollector(fragment: MarketingPreferencesFragment, done: Ref.BooleanRef) {
    fragment.viewModel.loginState
        .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
        .filter { done.element.not() }
        .collect(LoginStateCollector(fragment, done, 0))
}
