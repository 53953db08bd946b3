package shoppable

import androidx.fragment.app.Fragment
import app.analytics.AnalyticsProvider
import com.elvalin.magic.shop.data.ProductCardDataModel

/** The wishlist lookup of a shoppable screen's model. */
fun interface FavouriteProducts {
    fun isFavouriteProduct(productId: String): Boolean
}

/** A screen showing shoppable products: its model and its analytics. */
abstract class ShoppableProductFragment : Fragment() {
    abstract val viewModel: FavouriteProducts

    abstract fun analytics(): AnalyticsProvider
}

/** Where the products are listed, for tracking. */
class TrackingInfo(@JvmField val listName: String)

/** What a shoppable screen's product cards call back. */
interface ShoppableProductHandler {
    val fragment: ShoppableProductFragment
    val trackingInfo: TrackingInfo

    fun onFavouriteClicked(model: ProductCardDataModel)
}
