package shopscreen

import android.content.Context
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import app.shop.ProductListingData
import androidx.compose.ui.platform.testTag
import herocarousel.HeroCarousel
import imagestyle.CarouselImageStyle
import services.AppServices
import shop.landing.CarouselSection
import shop.landing.ShopLandingController

/**
 * The shop landing list in the decompiled call form (context, sections, list state, controller,
 * on hero image click, services, view-all listener factory, on category click, composer, changed):
 * the sections one under another in [listState]; a hero carousel section draws its images, whose
 * taps go to [onHeroImageClicked], the categories their chips (taps to [onCategoryClicked]), a
 * product list its title, its products and its "view all" (the listener [createListener] makes), and
 * the iconic looks and recommendations their carousels (shop.landing.CarouselItemLambda).
 */
object ShopLandingScreen {
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun render(
        context: Context,
        sections: List<*>,
        listState: LazyListState,
        controller: ShopLandingController,
        onHeroImageClicked: Function1<*, *>,
        services: AppServices,
        createListener: Function1<*, *>,
        onCategoryClicked: Function1<*, *>,
        composer: Any?,
        changed: Int,
    ) {
        LazyColumn(Modifier.testTag("shop_landing"), state = listState) {
            items(sections.size) { index ->
                val section = sections[index]
                if (section is CarouselSection) {
                    HeroCarousel.render(Modifier, onHeroImageClicked, section.items, services, CarouselImageStyle(2131166130, 2), composer, 0)
                } else if (section is shop.landing.HeroItem) {
                    HeroCarousel.render(Modifier, onHeroImageClicked, section.heroImages, services, CarouselImageStyle(2131166130, 2), composer, 0)
                } else if (section is shop.landing.CategoriesItem) {
                    // The category chips: a tap opens the category (onCategoryClicked).
                    androidx.compose.foundation.layout.Row(Modifier.testTag("category_chips")) {
                        for (category in section.categories) {
                            val model = category as com.elvalin.magic.shop.data.ProductCategoriesDataModel
                            Text(model.title, Modifier.testTag("category_chip").clickable { (onCategoryClicked as (Any?) -> Any?)(model) })
                        }
                    }
                } else if (section is shop.landing.IconicLookItem || section is shop.landing.ComplexionRecommendationItem || section is shop.landing.SkincareRecommendationsItem) {
                    // A recommendation carousel (iconic looks 0, complexion 1, skincare 2), titled, with its products.
                    val (title, products, kind) = when (section) {
                        is shop.landing.IconicLookItem -> Triple(com.elvalin.magic.R.string.iconic_looks, section.iconicLooks.lazyValue.value.components, 0)
                        is shop.landing.ComplexionRecommendationItem -> Triple(com.elvalin.magic.R.string.complexion_edit, section.complexionRecommendation, 1)
                        else -> Triple(com.elvalin.magic.R.string.skincare_recommendations_title, (section as shop.landing.SkincareRecommendationsItem).skincareRecommendations, 2)
                    }
                    val carousel = ProductListingData(context.getString(title), "", null, products?.filterIsInstance<app.shop.product.BaseModel>())
                    shop.landing.CarouselItemLambda(controller, carousel, createListener as Function1<shopdata.TypeShopLandingCategory, Any?>, Modifier, kind).invoke(null, composer, 0)
                } else if (section is ProductListingData || section is shop.landing.ProductListingItem) {
                    val listing = section as? ProductListingData ?: (section as shop.landing.ProductListingItem).productListing
                    // A product carousel: its title, its products, and "view all" to its listing.
                    Text(listing.title, Modifier.testTag("product_list"))
                    for (product in listing.list.orEmpty()) {
                        Text((product as? app.shop.product.StandardProduct)?.title.orEmpty(), Modifier.testTag("product_card"))
                    }
                    val viewAll = (createListener as (Any?) -> Any?)(shopdata.TypeShopLandingCategory.LISTING_TYPE) as shop.landing.ViewAllListener
                    Text(context.getString(com.elvalin.magic.R.string.read_more), Modifier.testTag("view_all").clickable { viewAll.onViewAllClicked(listing.title, listing.slug) })
                }
            }
        }
    }
}
