package shop.landing

import app.shop.product.BaseModel
import com.elvalin.magic.shop.presentation.view.productCarousel.ItemShopProductCarousel

/** Shows [products] in the carousel (its adapter's list), keeping the title and source it has. */
fun ItemShopProductCarousel.setProducts(products: List<BaseModel>?) {
    adapter.submitList(products)
}
