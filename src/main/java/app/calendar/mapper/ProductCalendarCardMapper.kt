/*
 * Builds a product calendar model. The nested product, if there is one, is converted by a
 * ProductCardDataMapper that is given this mapper's single Source before each conversion. The
 * badge is taken from the product's name.
 */
package app.calendar.mapper

import core.Mapper
import android.content.Context
import app.calendar.cards.ProductCalendarCard
import app.shop.ProductCardDataMapper
import app.shop.product.ProductDetails
import com.elvalin.magic.home.data.calendar.ProductCalendarCardDataModel
import com.elvalin.magic.shop.data.Source

class ProductCalendarCardMapper(context: Context) : Mapper<ProductCalendarCard, ProductCalendarCardDataModel> {

    private val source = Source()
    private val productCardMapper = ProductCardDataMapper(context)

    fun toProductCalendarCard(value: ProductCalendarCard): ProductCalendarCardDataModel {
        // A card with no productCard skips conversion and yields a null productCardDataModel.
        val productCard = value.productCard?.let {
            // The same Source instance is assigned again before every conversion.
            productCardMapper.source = source
            productCardMapper.toProductCardDataModel(it)
        }

        // The badge is "" unless the product is a ProductDetails with a non-null name.
        val badge = (value.productCard as? ProductDetails)?.name ?: ""
        return ProductCalendarCardDataModel(
            id = value.id,
            type = value.type,
            badge = badge,
            productCardDataModel = productCard
        )
    }

    override fun map(value: ProductCalendarCard): ProductCalendarCardDataModel {
        return toProductCalendarCard(value)
    }
}
