package makeup

import com.elvalin.magic.vto.presentation.VRMakeUpStudioFragment

/**
 * Supplies one of the activity-scoped view model components of [fragment]:
 *
 * [key] 0 -> viewModelStore;
 *       1 -> defaultViewModelCreationExtras;
 *       else -> defaultViewModelProviderFactory.
 */
class ActivityViewModelLookup(private val fragment: VRMakeUpStudioFragment, private val key: Int) : () -> Any {
    /**
     * Every key goes through requireActivity(), which throws if the fragment is not attached to an
     * activity.
     */
    override fun invoke(): Any {
        return when (key) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
