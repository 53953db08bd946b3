package app.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = AddToBagEventSerializer::class)
@SerialName("shop_add_product_click")
data class AddToBagEvent(
    val message: String,
    val data: AddToBagData
) : InAppMessage() {

    /**
     * The product's SKU (its first "SKU" identifier), computed once on first access.
     */
    val derivedFirst by lazy {
        data.product.sku
    }

    /**
     * The product's handle (its id), computed once on first access.
     */
    val derivedSecond by lazy {
        data.product.id
    }
}
