// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.solrorex

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Maps RedirectTo to a JSON object with one optional, nullable "redirectUrl" key; no field is
 * required, so an empty object decodes to a null url.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object RedirectToSerializer : GeneratedSerializer<RedirectTo> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.elvalin.magic.shop.presentation.view.web.RedirectTo", this, 1).apply {
            // True marks the element optional, which matches the null default of url.
            addElement("redirectUrl", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(String.serializer().nullable)

    override fun serialize(encoder: Encoder, value: RedirectTo) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // Writes the key when the format asks for defaults or url is non-null; for example, url =
        // null without default encoding gives an empty object.
        if (output.shouldEncodeElementDefault(desc, 0) || value.url != null)
            output.encodeNullableSerializableElement(desc, 0, String.serializer(), value.url)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): RedirectTo {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var url: String? = null
        var decoding: Boolean = true
        while (decoding) {
            val idx = input.decodeElementIndex(desc)
            when (idx) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                // The current url is passed as the previous value, and an explicit JSON null for
                // the key leaves url null.
                0 -> url = input.decodeNullableSerializableElement(desc, 0, String.serializer(), url)
                else -> throw UnknownFieldException(idx)
            }
        }
        input.endStructure(desc)
        // There is no presence check here, so a missing key just keeps the null default.
        return RedirectTo(url = url)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
