/*
 * Describes one purchase with optional totals and a list of items; every property defaults to
 * null, and PurchaseEventSerializer encodes it.
 */
package app.analytics.purchase

import com.braze.ui.inappmessage.views.a_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(PurchaseEventSerializer::class)
data class PurchaseEvent(
    val transactionId: String? = null,
    val currency: String? = null,
    val value: Double? = null,
    val tax: Double? = null,
    val shipping: Double? = null,
    val items: List<PurchaseEventItem>? = null
) {

    companion object {
        // Per-field serializers indexed like the descriptor; only items needs one
        val fieldSerializers = arrayOfNulls<KSerializer<*>>(6)
        init {
            // Index 5 matches the items element in PurchaseEventSerializer's descriptor, which
            // casts and reads this entry.
            fieldSerializers[5] = ListSerializer(ItemSerializer)
        }
        val serializerLazy = lazy(a_2(21))
    }
}
