/*
 * For the store selector fragment, supplies the host activity's view-model store for selector 0,
 * creation extras for 1, or factory for any other value. It throws if the fragment is detached.
 */
package app.onboarding.video

import com.elvalin.magic.view.onboarding.OnBoardingStoreSelectorFragment

class OnBoardingStoreSelectorViewModelSource(
    private val fragment: OnBoardingStoreSelectorFragment,
    private val selector: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (selector) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
