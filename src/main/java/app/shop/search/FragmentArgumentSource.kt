package app.shop.search

import com.elvalin.magic.shop.presentation.view.ShopProductListingPageFragment

// Selector 0 supplies the fragment's arguments, any other value the fragment itself.
class FragmentArgumentSource(private val fragment: ShopProductListingPageFragment, private val selector: Int) : Function0<Any> {
    override fun invoke(): Any = when (selector) {
        // Throws rather than returning null, so callers never receive a missing arguments Bundle.
        0 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    }
}
