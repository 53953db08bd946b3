package app.contentcards2

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import app.shop.ProductListingData
import app.shop.product.BaseModel
import app.shop.search.ShopPresenter
import app.ui.shared.ProductRow
import com.elvalin.common.domain.shop.ProductCard
import com.elvalin.magic.R
import com.elvalin.magic.shop.data.ProductCategoriesDataModel
import com.elvalin.magic.shop.data.Source
import herocarousel.HeroCarousel
import imagestyle.CarouselImageStyle
import shop.landing.CarouselItemLambda
import shop.landing.ViewAllListener
import shopdata.TypeShopLandingCategory

// The shop landing's sections and their pieces as the compiled list builder (ContentCardsScreenLambda
// kind 2) names them: the landing's items, the services the hero carousel takes (ContentTracker) and the
// presenter whose card actions the product rows use (RecommendationHandler).
typealias HeroItem = shop.landing.HeroItem
typealias IconicLookItem = shop.landing.IconicLookItem
typealias CategoriesItem = shop.landing.CategoriesItem
typealias ComplexionRecommendationItem = shop.landing.ComplexionRecommendationItem
typealias SkincareRecommendationsItem = shop.landing.SkincareRecommendationsItem
typealias ContentTracker = services.AppServices
typealias RecommendationHandler = ShopPresenter

/** The content type of a list entry: the same for every entry (IndexGetter). */
typealias ListContentType = IndexGetter

/** The "your matches" section: the products matched to the user. */
class YourMatchesItem(val products: List<*>)

/** A product listing section: its lead card and its related products. */
class ProductListingItem(val listing: ProductListingSection)

class ProductListingSection(val card: ProductCard, val relatedProducts: State<*>)

/** A product section's texts and products. */
class ProductSectionData(val title: String, val subtitle: String, val description: String?, val products: List<*>)

/** The hero section: its images in the hero carousel, a tap going to [onHeroClick]. */
class HeroContent(val item: HeroItem, val onHeroClick: Function1<*, *>, val tracker: ContentTracker, val kind: Int) :
    (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        HeroCarousel.render(Modifier, onHeroClick, item.heroImages, tracker, CarouselImageStyle(2131166130, 2), p2, 0)
        return Unit
    }
}

/** One category chip of the categories section: a tap opens the category ([onCategoryClick]). */
class CategoryRowContent(
    val categories: List<*>,
    val tracker: ContentTracker,
    val onCategoryClick: Function1<*, *>,
    val items: List<*>,
    val extra: Any?,
    val listState: LazyListState,
) : (Any?, Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val model = items[(p2 as Number).toInt()] as ProductCategoriesDataModel
        Text(model.title, Modifier.testTag("category_chip").clickable { (onCategoryClick as (Any?) -> Any?)(model) })
        return Unit
    }
}

/** The iconic looks section: their products in a carousel, "view all" from [onItemClick]'s listener. */
class IconicLookContent(val kind: Int, val item: IconicLookItem, val onItemClick: Function1<*, *>) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val context: Context = LocalContext.current
        val products = item.iconicLooks.lazyValue.value.components
        val carousel = ProductListingData(context.getString(R.string.iconic_looks), "", null, products)
        CarouselItemLambda(null, carousel, onItemClick as Function1<TypeShopLandingCategory, Any?>, Modifier, 0).invoke(null, p2, 0)
        return Unit
    }
}

/** The complexion recommendations section: its products in a carousel with [recommendations]' card actions. */
class ComplexionContent(
    val item: ComplexionRecommendationItem,
    val recommendations: RecommendationHandler,
    val onItemClick: Function1<*, *>,
    val modifier: Modifier,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val context: Context = LocalContext.current
        val products = item.complexionRecommendation.filterIsInstance<BaseModel>()
        val carousel = ProductListingData(context.getString(R.string.complexion_edit), "", null, products)
        CarouselItemLambda(recommendations, carousel, onItemClick as Function1<TypeShopLandingCategory, Any?>, modifier, 1).invoke(null, p2, 0)
        return Unit
    }
}

/**
 * A product section (kind 0 a listing, 1 your matches, 2 skincare): its title, subtitle and products with
 * [recommendations]' card actions, and "view all" from the listener [onItemClick] gives for its category.
 */
class ProductSectionContent(
    val recommendations: RecommendationHandler,
    val section: ProductSectionData,
    val onItemClick: Function1<*, *>,
    val modifier: Modifier,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val category = when (kind) {
            0 -> TypeShopLandingCategory.LISTING_TYPE
            1 -> TypeShopLandingCategory.YOUR_MATCHES
            else -> TypeShopLandingCategory.SKIN_CARE_ROUTINE
        }
        val viewAll = (onItemClick as (Any?) -> Any?)(category) as ViewAllListener?
        val actions = ShopPresenter.createProductCardPresenter(recommendations, Source(section.title, "carousel", 4), 2)
        val listing = ProductListingData(section.title, "", section.subtitle.ifEmpty { null }, section.products.filterIsInstance<BaseModel>())
        ProductRow(modifier, actions, viewAll, listing, 8, p2 as Composer?, 0)
        return Unit
    }
}
