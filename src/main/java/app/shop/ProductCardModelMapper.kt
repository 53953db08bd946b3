/*
 * Converts product domain models into ProductCardModel values, the card type with a secondary
 * image and swatch options, replacing missing fields with empty or zero defaults. map casts its
 * input to BaseModel and hands it to toProductCard, which branches on ProductItem and
 * ShadedProduct and returns a default card for any other subtype. source starts as a fresh Source
 * and is read at mapping time, so assigning it affects only later mappings.
 */
package app.shop

import android.content.Context
import app.mapper.Mapper
import app.shop.product.BaseModel
import app.shop.product.ProductItem
import app.shop.product.ShadedProduct
import app.ui.button.ButtonState
import com.elvalin.common.domain.shop.product.ProductAvailability
import com.elvalin.common.domain.shop.product.ProductAvailability.Availability.COMING_SOON
import com.elvalin.common.domain.shop.product.ProductAvailability.Availability.DISCONTINUED
import com.elvalin.common.domain.shop.product.ProductAvailability.Availability.OUT_OF_STOCK
import com.elvalin.common.domain.shop.product.ProductPrice
import com.elvalin.common.domain.shop.product.ProductType
import com.elvalin.magic.R
import com.elvalin.magic.shop.data.Source
import java.util.TreeMap

class ProductCardModelMapper(val context: Context?) : Mapper<Any?, Any?> {

    /**
     * Out-of-stock and discontinued products get an INVALID button; any other status, including a
     * missing availability, gets ENABLED.
     */
    private val unavailableStatuses = listOf(OUT_OF_STOCK, DISCONTINUED)
    var source: Source = Source()

    /**
     * A null input or one that is not a BaseModel throws on the cast.
     */
    override fun map(input: Any?) = toProductCard(input as BaseModel)

    fun toProductCard(value: BaseModel): ProductCardModel {
        return when (value) {
            is ProductItem -> {
                val productType = value.type ?: ProductType.Simple("")
                // Virtual products show their formatted duration truncated to whole units instead
                // of the subtitle; a null duration or context leaves it empty.
                val productDescription = if (productType is ProductType.Virtual) {
                    val duration = productType.virtualServiceInfo?.duration
                    duration?.let { context?.getString(R.string.product_virtual_service_length, duration.toInt()) }
                } else
                    value.subtitle
                with(value) {
                    // The first image becomes the main image and the second the secondary one: a
                    // one-image list gives a main image and a null secondary, and a null or empty
                    // list leaves both null.
                    ProductCardModel(
                            _source = source,
                            _id = productId ?: "",
                            _type = productType,
                            _badge = badge ?: "",
                            _title = title ?: "",
                            _subTitle = productDescription ?: "",
                            _sku = sku ?: "",
                            _category = category ?: "",
                            hrefData = hrefData,
                            _price = price ?: ProductPrice(0.0, "", 0.0),
                            _availability = availability ?: ProductAvailability(COMING_SOON, 0),
                            mainImage = images?.takeIf { it.isNotEmpty() }?.get(0),
                            secondaryImage = images?.takeIf { it.size > 1 }?.get(1),
                            onWishList = isOnWishList ?: false,
                            _btnStatus = if (availability?.availability in unavailableStatuses) ButtonState.INVALID else ButtonState.ENABLED
                    )

                }
            }
            is ShadedProduct -> {
                // Same description rule as for ProductItem: virtual products show their duration,
                // and all other products show the subtitle.
                val productType = value.type ?: ProductType.Simple("")
                val productDescription = if (productType is ProductType.Virtual) {
                    val duration = productType.virtualServiceInfo?.duration
                    duration?.let { context?.getString(R.string.product_virtual_service_length, duration.toInt()) }
                } else
                    value.subtitle
                with(value) {
                    // Shaded cards always carry a zero price. Shades are copied into a TreeMap, so
                    // options follow the sorted key order (keys "b" and "a" yield the value for
                    // "a" first); a null key or keys that cannot be compared make the copy throw.
                    ProductCardModel(
                            _source = source,
                            _id = productId ?: "",
                            _type = productType,
                            _badge = badge ?: "",
                            _title = title ?: "",
                            _subTitle = productDescription ?: "",
                            _sku = sku ?: "",
                            _category = category ?: "",
                            hrefData = hrefData,
                            _price = ProductPrice(0.0, "", 0.0),
                            _availability = availability ?: ProductAvailability(COMING_SOON, 0),
                            mainImage = images?.takeIf { it.isNotEmpty() }?.get(0),
                            secondaryImage = images?.takeIf { it.size > 1 }?.get(1),
                            options = shades?.let { TreeMap(it) }?.values?.toList() as List<Any>?,
                            onWishList = isOnWishList ?: false,
                            _btnStatus = if (availability?.availability in unavailableStatuses) ButtonState.INVALID else ButtonState.ENABLED
                    )
                }
            }
            else -> ProductCardModel()
        }
    }

}
