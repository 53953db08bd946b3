/*
 * Passes the view model's language code and the literal "KEY_REGION_CODE" to the country-code view
 * model's storage save call.
 */
package app.userdetails.ui

import com.elvalin.magic.view.me.userdetails.UserDetailsFragment
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.saveRegionCode(fragment: UserDetailsFragment) {
    val viewModel = fragment.countryCodeViewModel
    val key = fragment.viewModel.getLanguageCode()
    viewModel.storage.save(key, "KEY_REGION_CODE")
}
