package http

import com.elvalin.magic.view.onboarding.OnBoardingStoreSelectorFragment

/**
 * The onboarding store selector's answer to a store picked in the picker sheet. The step itself
 * moves on only with its continue button, so a picked store needs nothing more from the screen (the
 * store is kept by the store view model the sheet shares).
 */
class HttpCallback(private val fragment: OnBoardingStoreSelectorFragment) : (Any?) -> Unit {
    override fun invoke(store: Any?) {}
}
