package shoplisting

import android.view.View
import com.elvalin.magic.shop.presentation.view.ShopProductListingPageFragment

/** The listing page's refresh button: loads the page's products again (the page's [kind] 0). */
class RefreshListeners(private val fragment: ShopProductListingPageFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.loadProductList()
    }
}
