/*
 * Converts PurchaseEvent to and from a six-element structure with snake_case keys, and hands the
 * items list to the ListSerializer stored in PurchaseEvent.fieldSerializers. Every element is
 * optional and every property defaults to null, so decoding keeps no presence bitmask and leaves
 * unread elements null. Encoding writes an element only when it is non-null or the format asks for
 * defaults. The descriptor, childSerializers, deserialize and serialize all use element indices 0
 * to 5, so reordering one means reordering all.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.analytics.purchase

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PurchaseEventSerializer : GeneratedSerializer<PurchaseEvent> {
    /**
     * All six elements are passed true for optional, so the input needs none of these keys.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.example.magic.analytics.firebase.events.PurchaseEvent", this, 6).apply {
        addElement("transaction_id", true)
        addElement("currency", true)
        addElement("value", true)
        addElement("tax", true)
        addElement("shipping", true)
        addElement("items", true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Reading this starts PurchaseEvent's companion initialization, whose init block fills
        // index 5 before this array can be seen.
        val serializers = PurchaseEvent.fieldSerializers
        val stringSerializer = String.serializer()
        val transactionIdSerializer = stringSerializer.nullable
        val currencySerializer = stringSerializer.nullable
        val doubleSerializer = Double.serializer()
        // The order follows the descriptor, and the items entry is wrapped with nullable because
        // the property is a nullable list.
        return arrayOf(
            transactionIdSerializer, currencySerializer, doubleSerializer.nullable, doubleSerializer.nullable,
            doubleSerializer.nullable, (serializers[5] as KSerializer<Any>).nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PurchaseEvent {
        val struct: CompositeDecoder = decoder.beginStructure(descriptor)
        val serializers = PurchaseEvent.fieldSerializers
        var transactionId: String? = null
        var currency: String? = null
        var value: Double? = null
        var tax: Double? = null
        var shipping: Double? = null
        var items: List<PurchaseEventItem>? = null
        // Each pass reads one element by index until decodeElementIndex returns -1, and any index
        // outside 0 to 5 raises UnknownFieldException.
        var loop = true // Loop until all fields are read
        while (loop) {
            val index = struct.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    transactionId = struct.decodeNullableSerializableElement(descriptor, 0, String.serializer(), transactionId)
                }
                1 -> {
                    currency = struct.decodeNullableSerializableElement(descriptor, 1, String.serializer(), currency)
                }
                2 -> {
                    value = struct.decodeNullableSerializableElement(descriptor, 2, Double.serializer(), value)
                }
                3 -> {
                    tax = struct.decodeNullableSerializableElement(descriptor, 3, Double.serializer(), tax)
                }
                4 -> {
                    shipping = struct.decodeNullableSerializableElement(descriptor, 4, Double.serializer(), shipping)
                }
                5 -> {
                    // Decoded with the shared ListSerializer(ItemSerializer), so each item goes
                    // through ItemSerializer, and the whole event fails if any item lacks
                    // item_category.
                    items = struct.decodeNullableSerializableElement(descriptor, 5, serializers[5] as KSerializer<List<PurchaseEventItem>>, items)
                }
                -1 -> {
                    loop = false
                } // Exit loop when no more fields
                else -> throw UnknownFieldException(index)
            }
        }
        // Elements absent from the input are still null here, matching the constructor defaults.
        struct.endStructure(descriptor)
        return PurchaseEvent(transactionId, currency, value, tax, shipping, items)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: PurchaseEvent) {
        val struct = encoder.beginStructure(descriptor)
        // For example, with transactionId null and a format that does not encode defaults,
        // transaction_id is left out entirely rather than written as null.
        if (struct.shouldEncodeElementDefault(descriptor, 0) || value.transactionId != null) {
            struct.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.transactionId)
        }
        if (struct.shouldEncodeElementDefault(descriptor, 1) || value.currency != null) {
            struct.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.currency)
        }
        if (struct.shouldEncodeElementDefault(descriptor, 2) || value.value != null) {
            struct.encodeNullableSerializableElement(descriptor, 2, Double.serializer(), value.value)
        }
        if (struct.shouldEncodeElementDefault(descriptor, 3) || value.tax != null) {
            struct.encodeNullableSerializableElement(descriptor, 3, Double.serializer(), value.tax)
        }
        if (struct.shouldEncodeElementDefault(descriptor, 4) || value.shipping != null) {
            struct.encodeNullableSerializableElement(descriptor, 4, Double.serializer(), value.shipping)
        }
        if (struct.shouldEncodeElementDefault(descriptor, 5) || value.items != null) {
            // Uses the same list serializer entry as deserialize, so encoded and decoded item
            // lists share one element format.
            struct.encodeNullableSerializableElement(descriptor, 5, PurchaseEvent.fieldSerializers[5] as KSerializer<List<PurchaseEventItem>>, value.items)
        }
        struct.endStructure(descriptor)
    }

    /**
     * PurchaseEvent is not generic, so it has no type-parameter serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
