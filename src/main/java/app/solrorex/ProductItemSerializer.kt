// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.solrorex

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Maps ProductItem to a one-field JSON object whose "item_id" key carries the sku, and the field
 * is required when decoding.
 */
@OptIn(InternalSerializationApi::class)
object ProductItemSerializer : GeneratedSerializer<ProductItem> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.elvalin.magic.shop.presentation.view.web.WebEventPayload.ProductItem", this, 1).apply {
            // The false flag marks the element as not optional, so a missing "item_id" makes
            // decoding fail instead of taking a default.
            addElement("item_id", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(String.serializer())

    override fun serialize(encoder: Encoder, value: ProductItem) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.sku)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): ProductItem {
        // Bit 0 records whether element 0 was read; the check after the loop uses it to detect a
        // missing "item_id".
        var bitMask: Int = 0
        var sku: String? = null
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var decoding: Boolean = true
        while (decoding) {
            when (val idx = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                // Example: {"item_id":"A1"} returns index 0 once, which sets sku to "A1" and
                // bitMask to 1, and the next call returns DECODE_DONE.
                0 -> { sku = input.decodeStringElement(desc, 0); bitMask = bitMask or 0x0001 }
                else -> throw UnknownFieldException(idx)
            }
        }
        input.endStructure(desc)
        // "item_id" is required
        if ((bitMask and 0x0001) != 0x0001) throwMissingFieldException(bitMask, 0x0001, desc)
        // The non-null assertion cannot fail here, because bit 0 is only set after element 0 was
        // decoded.
        return ProductItem(sku = sku!!)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
