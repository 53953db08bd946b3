/*
 * Extends ProductCardDataModel with a secondary image and an optional option list exposed as
 * swatches, and passes every other field to the parent with a null price range. It replaces the
 * availability label for available products and includes its two extra fields in equality and
 * hashing.
 */
package app.shop

import app.ui.button.ButtonState
import com.elvalin.common.domain.ImageData
import com.elvalin.common.domain.shop.product.ProductAvailability
import com.elvalin.common.domain.shop.product.ProductAvailability.Availability.AVAILABLE
import com.elvalin.common.domain.shop.product.ProductAvailability.Availability.COMING_SOON
import com.elvalin.common.domain.shop.product.ProductPrice
import com.elvalin.common.domain.shop.product.ProductType
import com.elvalin.magic.R
import com.elvalin.magic.shop.data.ProductCardDataModel
import com.elvalin.magic.shop.data.Source
import com.elvalin.utils.magic.HrefTarget
import java.util.Objects

class ProductCardModel(
    _source: Source = Source(),
    _id: String = "",
    _type: ProductType = ProductType.Simple(""),
    _badge: String = "",
    _title: String ="",
    _subTitle: String = "",
    _sku: String = "",
    _category: String = "",
    hrefData: HrefTarget? = null,
    _price: ProductPrice = ProductPrice(0.0, "", 0.0),
    _availability: ProductAvailability = ProductAvailability(COMING_SOON, 0),
    mainImage: ImageData? = null,
    val secondaryImage: ImageData? = null,
    val options: List<Any>? = null,
    _btnStatus: ButtonState = ButtonState.ENABLED,
    onWishList: Boolean = false
) : ProductCardDataModel(
    _source, _id, _type, _badge, _title, _subTitle, _sku, _category, hrefData, _price, null, _availability, mainImage, _btnStatus,
    onWishList
) {
    /**
     * Available virtual products get the book-again label and other available products the
     * add-to-bag label; any other availability uses the parent's label.
     */
    override fun getAvailabilityLabelRes(): Int {
        return if (availabilityRef.availability == AVAILABLE) {
            if (productTypeRef is ProductType.Virtual) R.string.account_content_book_again
            else R.string.product_add_to_bag
        } else {
            super.getAvailabilityLabelRes()
        }
    }

    /**
     * A null list and an empty list both give false.
     */
    fun hasOptions() = options?.isNotEmpty() ?: false

    // The names the product tile (app.scaffold.ScaffoldLambda) reads: the shade swatches.
    val swatches get() = options
    fun showsSwatches() = hasOptions()


    /**
     * Against another ProductCardModel the secondary image and options must also match; against
     * any other object the result is the parent's equals alone.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is ProductCardModel) {
            super.equals(other)
                    && secondaryImage == other.secondaryImage
                    && options == other.options
        } else
            super.equals(other)
    }

    /**
     * Mixes the parent's hash with the two extra fields, so two ProductCardModel instances that
     * are equal also hash alike.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            super.hashCode(),
            secondaryImage,
            options
        )
    }

}
