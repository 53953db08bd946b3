/*
 * Holds one purchased item; only category has no default, which is why ItemSerializer requires
 * item_category when decoding.
 */
package app.analytics.purchase

import kotlinx.serialization.Serializable

@Serializable(ItemSerializer::class)
data class PurchaseEventItem (
    val name : String? = null,
    val category : String?,
    val id : String? = null,
    val price : Double? = null,
    val quantity : Int? = null
) {
    override fun toString(): String =
        "Item(name=$name, category=$category, id=$id, price=$price, quantity=$quantity)"
}
