// InlineClassDescriptor is internal to kotlinx.serialization; the suppression allows using it directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor

/**
 * Encodes InsideBoundingBoxStringValue as an inline wrapper, so its single string is written
 * directly rather than as an object with a value field.
 */
@OptIn(InternalSerializationApi::class)
internal object InsideBoundingBoxStringValueSerializer : GeneratedSerializer<InsideBoundingBoxStringValue> {
    override val descriptor: SerialDescriptor = InlineClassDescriptor(
        "com.algolia.client.model.search.InsideBoundingBox.StringValue",
        InsideBoundingBoxStringValueSerializer
    ).apply {
        // This is the one required element, and it lines up with the single String serializer that
        // childSerializers returns.
        addElement("value", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }

    override fun deserialize(decoder: Decoder): InsideBoundingBoxStringValue {
        // decodeInline hands back a decoder for the wrapped element, which is read as a plain
        // string and then rewrapped.
        val value = decoder.decodeInline(descriptor).decodeString()

        return InsideBoundingBoxStringValue(value)
    }

    override fun serialize(encoder: Encoder, value: InsideBoundingBoxStringValue) {
        val stringValue = value.value
        // The safe call means nothing is written when encodeInline returns null.
        encoder.encodeInline(descriptor)?.run {
            encodeString(stringValue)
        }
    }

    /**
     * The wrapper has no type parameters, so there are none to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
