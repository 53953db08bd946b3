/*
 * Turns the landing model into the ordered list of feed items the landing screen shows, leaving
 * out empty sections.
 */
package shop.landing

import app.dispatch.Mapper
import app.shop.ShopLandingDataModel
import app.shop.ProductListingData
import logging.AppLogger

class ShopLandingDataMapper : Mapper<ShopLandingDataModel, ArrayList<Any>> {

    override fun invoke(value: ShopLandingDataModel): ArrayList<Any> {
        AppLogger.debug("DataMapper_ShopLandingDataModel_ShopLandingDataItem ${value.skincareRoutine}")

        // The order is fixed: hero, matches, categories, complexion, skincare, iconic looks, then
        // product lists. With only categories and two product lists non-empty, the result is
        // [CategoriesItem, ProductListingItem, ProductListingItem].
        return arrayListOf<Any>().apply {
            if (value.heroImages.isNotEmpty()) {
                add(HeroItem(value.heroImages))
            }
            value.yourMatches?.let {
                add(YourMatchesItem(zalnoRo = it))
            }
            if (value.categories.isNotEmpty()) {
                add(CategoriesItem(value.categories))
            }
            if (value.complexionRecommendations.isNotEmpty()) {
                add(ComplexionRecommendationItem(value.complexionRecommendations))
            }
            if (value.skincareRecommendations.isNotEmpty()) {
                add(SkincareRecommendationsItem(value.skincareRecommendations))
            }
            // Reads the lazy value, which forces it. Null components count as empty.
            if(value.iconicLooks.lazyValue.value.components.orEmpty().isNotEmpty()) {
                add(IconicLookItem(value.iconicLooks))
            }
            // Adds one item per product list. An element that is not ProductListingData throws
            // ClassCastException.
            value.productLists.forEach {
                add(ProductListingItem(it as ProductListingData))
            }
        }
    }
}
