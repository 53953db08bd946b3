package app.shop.search

import com.elvalin.magic.shop.presentation.view.ShopLandingFragment

/**
 * Supplies the activity's view model store (0), default creation extras (1) or
 * default view model factory (any other kind) for [ShopLandingFragment].
 */
class ShopLandingViewModelAccessor(
    private val fragment: ShopLandingFragment,
    private val kind: Int
) : () -> Any {

    /**
     * requireActivity throws when the fragment is detached. Callers cast the result to the type
     * matching kind.
     */
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
