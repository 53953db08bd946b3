/*
 * Supplies the three inputs a ViewModelLazy needs, picked by index: the host activity's view model
 * store (0, 3, 6, 9), default creation extras (1, 4, 7, 10) or default factory (2, 5, 8 and any
 * other). LandingFragment passes store, factory and extras in that order, for example 3, 5, 4, so
 * each view model is scoped to the activity.
 */
package app.account

class ViewModelProviderLambda<T>(
    private val fragment: LandingFragment,
    private val index: Int,
) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        // requireActivity throws when the fragment is not attached, so the view models must only
        // be read while attached.
        return when (index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment.requireActivity().viewModelStore
            4 -> fragment.requireActivity().defaultViewModelCreationExtras
            5 -> fragment.requireActivity().defaultViewModelProviderFactory
            6 -> fragment.requireActivity().viewModelStore
            7 -> fragment.requireActivity().defaultViewModelCreationExtras
            8 -> fragment.requireActivity().defaultViewModelProviderFactory
            9 -> fragment.requireActivity().viewModelStore
            10 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        } as T
    }
}
