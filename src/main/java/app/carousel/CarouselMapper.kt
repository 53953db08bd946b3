package app.carousel

import com.elvalin.magic.shop.data.ProductCardDataModel

/**
 * A product carousel section of an immersive listing as its list shows it: the section's title and
 * its product cards.
 */
class CarouselMapper(val title: String?, val products: List<ProductCardDataModel>?)
