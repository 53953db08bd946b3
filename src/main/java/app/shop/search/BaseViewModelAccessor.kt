package app.shop.search

/**
 * Supplies the activity's view model store (0), default creation extras (1) or
 * default view model factory (any other kind) for [ShopBaseFragment].
 */
class BaseViewModelAccessor(
    private val fragment: ShopBaseFragment,
    private val kind: Int
) : () -> Any {

    /**
     * kind must match the cast applied by ShopBaseFragment. requireActivity throws when the
     * fragment is detached.
     */
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
