/*
 * Lazily supplies one part of the host activity's view-model plumbing to a
 * LoginOnBoardingFragment, chosen by selector.
 */
package app.onboarding.video

import com.elvalin.magic.view.onboarding.LoginOnBoardingFragment

class LoginFragmentViewModelSource(
    private val fragment: LoginOnBoardingFragment,
    private val selector: Int,
) : () -> Any? {
    /**
     * Selectors repeat in threes: 0, 3 and 6 give the store; 1, 4 and 7 the creation extras; 2, 5
     * or any other value the factory. For example, 7 yields the extras.
     */
    override fun invoke(): Any? = when (selector) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        3 -> fragment.requireActivity().viewModelStore
        4 -> fragment.requireActivity().defaultViewModelCreationExtras
        5 -> fragment.requireActivity().defaultViewModelProviderFactory
        6 -> fragment.requireActivity().viewModelStore
        7 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
