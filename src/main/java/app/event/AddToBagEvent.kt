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
     * Computed once on first access from toString, which covers message and data.
     */
    val derivedFirst by lazy {
        this.toString()
    }

    val derivedSecond by lazy {
        this.toString()
    }
}
