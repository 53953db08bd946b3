// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.solrorex

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Maps WebEventPayload to a JSON object with a required "items" list and delegates the list itself
 * to the first entry of WebEventPayload.serializers.
 */
@OptIn(InternalSerializationApi::class)
object WebEventPayloadSerializer : GeneratedSerializer<WebEventPayload> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.elvalin.magic.shop.presentation.view.web.WebEventPayload", this, 1).apply {
            // The element is marked required, but no presence bit is kept, unlike
            // ProductItemSerializer.
            addElement("items", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(WebEventPayload.serializers[0])

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: WebEventPayload) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeSerializableElement(desc, 0,
            WebEventPayload.serializers[0] as KSerializer<List<ProductItem>>, value.items)
        output.endStructure(desc)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): WebEventPayload {
        var items: List<ProductItem>? = null
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var decoding: Boolean = true
        while (decoding) {
            when (val idx = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                // Each item in the list is decoded by ProductItemSerializer, so an item without
                // "item_id" fails the whole payload.
                0 -> items = input.decodeSerializableElement(desc, 0,
                    WebEventPayload.serializers[0] as KSerializer<List<ProductItem>>, items)
                else -> throw UnknownFieldException(idx)
            }
        }
        input.endStructure(desc)
        // If "items" never appeared, this non-null assertion throws NullPointerException rather
        // than a missing-field exception.
        return WebEventPayload(items = items!!)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
