package app.event

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * An event the virtual makeup studio page sends to the app; its "message" field names the kind
 * (shop_add_product_click, shop_add_all_products_click, anything else decodes to the default).
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@SerialName("com.elvalin.magic.vto.data.BeautyCreatorEvent")
@JsonClassDiscriminator("message")
sealed class BeautyCreatorEvent

/** The compiled name of [BeautyCreatorEvent] that AddToBagEvent and BagEventHandler use. */
typealias InAppMessage = BeautyCreatorEvent
