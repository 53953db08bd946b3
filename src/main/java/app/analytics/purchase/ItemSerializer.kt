/*
 * Converts PurchaseEventItem to and from a five-element structure with snake_case keys. The
 * descriptor fixes each element's index, and childSerializers, deserialize and serialize all use
 * those same indices, so all four must change together. Decoding gathers values into locals,
 * records in a bitmask which indices arrived, and fails if item_category never appeared. Encoding
 * leaves out null optional elements but always writes the category.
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
import kotlinx.serialization.internal.throwMissingFieldException

object ItemSerializer : GeneratedSerializer<PurchaseEventItem> {
    /**
     * The boolean passed to addElement marks an element optional, so only item_category at index 1
     * is required, matching the one constructor parameter without a default.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.example.magic.analytics.firebase.events.PurchaseEvent.Item", this, 5).apply {
            addElement("item_name", true)
            addElement("item_category", false)
            addElement("item_id", true)
            addElement("price", true)
            addElement("quantity", true)
        }
    /**
     * Returned in descriptor index order, and every entry is nullable because every property type
     * is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(stringSerializer.nullable, stringSerializer.nullable,
            stringSerializer.nullable, Double.serializer().nullable, Int.serializer().nullable)
    }
    override fun deserialize(decoder: Decoder): PurchaseEventItem {
        var index: Int
        // Bit 1 shl i is set when element i is decoded; for example, reading only item_name and
        // price gives 1 or 8 = 9.
        var bitmask = 0
        val s : CompositeDecoder = decoder.beginStructure(descriptor)
        var name: String? = null
        var category: String? = null
        var id: String? = null
        var price: Double? = null
        var quantity: Int? = null
        loop@ while (true) {
            // Returns the next element's descriptor index, or -1 (CompositeDecoder.DECODE_DONE)
            // when the structure has no more elements.
            index = s.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break@loop
                0 -> {
                    // The current value is passed as the previous value, so a repeated key is
                    // decoded again over what was read before.
                    name = s.decodeNullableSerializableElement(descriptor, 0, String.serializer(), name)
                    bitmask = bitmask or 1
                }
                1 -> {
                    category = s.decodeNullableSerializableElement(descriptor, 1, String.serializer(), category)
                    bitmask = bitmask or 2
                }
                2 -> {
                    id = s.decodeNullableSerializableElement(descriptor, 2, String.serializer(), id)
                    bitmask = bitmask or 4
                }
                3 -> {
                    price = s.decodeNullableSerializableElement(descriptor, 3, Double.serializer(), price)
                    bitmask = bitmask or 8
                }
                4 -> {
                    quantity = s.decodeNullableSerializableElement(descriptor, 4, Int.serializer(), quantity)
                    bitmask = bitmask or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }
        s.endStructure(descriptor)
        // item_category has no default and must have been read
        if (2 != (bitmask and 2)) {
            // With bitmask 9 from the example above, 9 and 2 is 0, so this throws; 2 is the mask
            // of required bits, and the descriptor supplies the element names.
            throwMissingFieldException(bitmask, 2, descriptor)
        }
        // Optional elements that never appeared stay null, the same as the constructor defaults.
        return PurchaseEventItem(name, category, id, price, quantity)
    }
    override fun serialize(encoder: Encoder, value: PurchaseEventItem) {
        val struct = encoder.beginStructure(descriptor)
        // An optional element is skipped when null unless the format asks for defaults through
        // shouldEncodeElementDefault.
        if (struct.shouldEncodeElementDefault(descriptor, 0) || value.name != null) {
            struct.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.name)
        }
        // Written even when null, because item_category is required and deserialize throws if it
        // is absent.
        struct.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.category)
        if (struct.shouldEncodeElementDefault(descriptor, 2) || value.id != null) {
            struct.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.id)
        }
        if (struct.shouldEncodeElementDefault(descriptor, 3) || value.price != null) {
            struct.encodeNullableSerializableElement(descriptor, 3, Double.serializer(), value.price)
        }
        if (struct.shouldEncodeElementDefault(descriptor, 4) || value.quantity != null) {
            struct.encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.quantity)
        }
        struct.endStructure(descriptor)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
