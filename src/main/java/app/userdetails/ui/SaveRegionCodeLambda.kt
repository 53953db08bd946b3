package app.userdetails.ui

import com.elvalin.magic.view.me.userdetails.UserDetailsFragment
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.saveRegionCode(fragment: UserDetailsFragment) {
    val viewModel = fragment.countryCodeViewModel.value
    val key = fragment.viewModel.getLanguageCode()
    // The language code is the first argument and the fixed literal the second.
    viewModel.regionStore.store(key, "KEY_REGION_CODE")
}
