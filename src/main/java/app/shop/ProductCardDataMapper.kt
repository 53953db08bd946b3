/*
 * Converts product domain models into ProductCardDataModel values for product cards, replacing
 * each missing field with an empty or zero default. map casts its input to BaseModel and hands it
 * to toProductCardDataModel, which branches on StandardProduct and FragranceProduct and returns a
 * default card for any other subtype. The lateinit source must be assigned before the first
 * mapping, because both branches read it.
 */
package app.shop

import android.content.Context
import app.mapper.Mapper
import app.shop.product.BaseModel
import app.shop.product.FragranceProduct
import app.shop.product.StandardProduct
import com.elvalin.common.domain.shop.product.ProductAvailability
import com.elvalin.common.domain.shop.product.ProductAvailability.Availability.COMING_SOON
import com.elvalin.common.domain.shop.product.ProductAvailability.Availability.DISCONTINUED
import com.elvalin.common.domain.shop.product.ProductAvailability.Availability.OUT_OF_STOCK
import com.elvalin.common.domain.shop.product.ProductPrice
import com.elvalin.common.domain.shop.product.ProductType
import com.elvalin.magic.R
import com.elvalin.magic.shop.data.ProductCardDataModel
import com.elvalin.magic.shop.data.Source
import app.ui.button.ButtonState

class ProductCardDataMapper(val context: Context?) : Mapper<Any?, Any?> {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var source: Source
    /**
     * Out-of-stock and discontinued products get an INVALID button; every other status, including
     * a missing availability, gets ENABLED.
     */
    private val unavailableStatuses = listOf(OUT_OF_STOCK, DISCONTINUED)

    /**
     * A null input or one that is not a BaseModel throws on the cast.
     */
    override fun map(input: Any?) = toProductCardDataModel(input as BaseModel)

    fun toProductCardDataModel(value: BaseModel): ProductCardDataModel {
        return when (value) {
            is StandardProduct -> {
                val productType = value.type ?: ProductType.Simple("")
                // Virtual products show their formatted duration instead of the subtitle,
                // truncated to whole units (45.9 becomes 45); a null duration or context leaves
                // the subtitle empty.
                val productDescription = if (productType is ProductType.Virtual) {
                    val duration = productType.virtualServiceInfo?.duration
                    duration?.let { context?.getString(R.string.product_virtual_service_length, duration.toInt()) }
                } else
                    value.subtitle
                with(value) {
                    // A missing price becomes zero with an empty currency and a missing
                    // availability becomes COMING_SOON with 0, but the button state uses the raw
                    // availability, so a missing one still gives ENABLED.
                    ProductCardDataModel(
                        _source = source,
                        _id = productId ?: "",
                        _type = productType,
                        _badge = badge ?: "",
                        _title = title ?: "",
                        _subTitle = productDescription ?: "",
                        _sku = sku ?: "",
                        _category = category ?: "",
                        _link = hrefData,
                        _price = price ?: ProductPrice(0.0, "", 0.0),
                        _availability = availability ?: ProductAvailability(COMING_SOON, 0),
                        _image = image,
                        _isChecked = isOnWishList ?: false,
                        _btnStatus = if (availability?.availability in unavailableStatuses) ButtonState.INVALID else ButtonState.ENABLED
                    )
                }
            }
            is FragranceProduct -> {
                with(value){
                // Fragrance cards always carry a zero price and take their prices from priceRange
                // cast to a pair; the subtitle is used as is, with no virtual-duration handling,
                // and the review is passed through.
                ProductCardDataModel(
                    _source = source,
                    _id = productId?:"",
                    _type = type ?: ProductType.Simple(""),
                    _badge = badge ?: "",
                    _title = title ?: "",
                    _subTitle = subtitle ?: "",
                    _sku = sku ?: "",
                    _category = category ?: "",
                    _link = hrefData,
                    _price = ProductPrice(0.0, "", 0.0),
                    _priceRange = priceRange as Pair<ProductPrice, ProductPrice>?,
                    _availability = availability ?:  ProductAvailability(COMING_SOON, 0),
                    _image = image,
                    _isChecked = isOnWishList ?: false,
                    _btnStatus = if (availability?.availability in unavailableStatuses) ButtonState.INVALID else ButtonState.ENABLED,
                    _review = productReview
                )
                }
            }
            else -> ProductCardDataModel()
        }
    }

}
