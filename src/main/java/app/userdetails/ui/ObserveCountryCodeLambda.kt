/*
 * Collects the view model's country-code flow, with upstream work on the IO dispatcher, and hands
 * values to a mode-1 collector until the shared handled flag turns true.
 */
package app.userdetails.ui

import com.elvalin.magic.view.me.userdetails.UserDetailsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlin.jvm.internal.Ref

suspend fun CoroutineScope.observeCountryCode(fragment: UserDetailsFragment, handled: Ref.BooleanRef) {
    val countryCodeFlow = fragment.viewModel.countryCodeFlow().flowOn(Dispatchers.IO)
    // The collector sets the flag, so later values are dropped here.
    countryCodeFlow.filter { !handled.element }
        .collect(UserDetailsCollector(fragment, handled, 1))
}
