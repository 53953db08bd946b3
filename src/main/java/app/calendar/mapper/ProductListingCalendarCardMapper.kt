/*
 * Builds a product-listing calendar model. Each listing entry is converted in order by one shared
 * ProductCardDataMapper, which is handed this mapper's Source first.
 */
package app.calendar.mapper

import core.Mapper
import android.content.Context
import app.calendar.cards.ProductListingCalendarCard
import app.shop.ProductCardDataMapper
import app.shop.product.BaseModel
import com.elvalin.magic.home.data.calendar.ProductListingCalendarCardDataModel
import com.elvalin.magic.shop.data.Source

class ProductListingCalendarCardMapper(context: Context) :
    Mapper<ProductListingCalendarCard, ProductListingCalendarCardDataModel> {

    private val source = Source()
    private val productCardMapper = ProductCardDataMapper(context)

    fun toProductListingCalendarCard(value: ProductListingCalendarCard):ProductListingCalendarCardDataModel {
        // An empty listing produces an empty list. Each entry is cast to BaseModel before mapping,
        // so an entry of another type throws.
        val productCardList = buildList {
            value.productListing.forEach {
                productCardMapper.source = source
                add(productCardMapper.toProductCardDataModel(it as BaseModel))
            }
        }

        // The arguments are positional. A null title becomes "", and the two nulls fill the
        // parameters between title and slug.
        return ProductListingCalendarCardDataModel(
            value.id,
            value.type,
            value.title ?: "",
            null,
            null,
            value.slug,
            productCardList
        )
    }

    override fun map(value: ProductListingCalendarCard): ProductListingCalendarCardDataModel {
        return toProductListingCalendarCard(value)
    }
}
