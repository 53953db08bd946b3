/*
 * Shared base for listing fragments that supplies a view model, sets the activity title from page
 * data and opens tapped products through the listing router. On creation it looks two fragment
 * levels up for an enclosing listing page. When it finds one, navigation uses that page's
 * NavController instead of its own.
 */
package app.shop.listing

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.shop.data.ProductCardDataModel
import com.elvalin.magic.shop.presentation.view.ShopProductListingPageFragment
import app.navigation.href.HrefRouter
import app.shop.search.ProductCardActions
import app.shop.search.ShopBaseFragment
import shop.page.result.PageData as ShopPageData
import app.shop3.MasterClassViewModel

/**
 * Base class for listing page fragments
 *
 */
abstract class ProductListingBaseFragment(
    factoryProducer: (() -> ViewModelProvider.Factory)? = null,
) : ShopBaseFragment(factoryProducer) {

    /**
     * Created lazily from the same factory producer passed to the base class. A null producer uses
     * the default factory.
     */
    val viewModel: MasterClassViewModel by viewModels(factoryProducer = factoryProducer)

    /**
     * Must be assigned before the listing UI reads it, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var productCardClickListener: ProductCardActions

    var productListingPage: ShopProductListingPageFragment? = null

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (parentFragment?.parentFragment as? ShopProductListingPageFragment)?.let {
            productListingPage = it
        }
    }

    fun updateTitle(listing: ShopPageData) {
        // A null or blank title leaves the activity title unchanged. Otherwise the title is shown
        // upper-cased, so "Sale" becomes "SALE".
        listing.title?.takeIf { it.isNotBlank() }?.let {
            // update Android activity title
            (activity as? MagicBaseActivity)?.title = it.uppercase()
        }
    }

    final override fun showProduct(data: ProductCardDataModel) {
        HrefRouter.LISTING_ROUTER.navigateToHref(getNavController(), data.linkValue, data.titleText)
    }

    fun getNavController(): NavController {
        // Prefer the NavController of the enclosing listing page, if any
        val nc = productListingPage?.let { it.findNavController() } ?: findNavController()

        return nc
    }
}
