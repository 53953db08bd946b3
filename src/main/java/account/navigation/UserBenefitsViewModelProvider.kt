/*
 * Supplies, as a Function0, one of three parts of the host activity selected by providerType: its
 * ViewModelStore (0), its default creation extras (1) or its default view-model factory (any other
 * value).
 */
package account.navigation

import com.elvalin.magic.view.account.UserBenefitsFragment
import kotlin.jvm.functions.Function0

class UserBenefitsViewModelProvider(
    private val fragment: UserBenefitsFragment,
    private val providerType: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (providerType) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
