// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.deeplink2

import com.elvalin.magic.deeplinking.domain.DeepLinkBase
import com.elvalin.magic.deeplinking.domain.DeepLinkShop
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object DeepLinkShopSerializer : GeneratedSerializer<DeepLinkShop> {
    /**
     * Element indices 0 to 4 here must match those used in deserialize and serialize. shopType is
     * the only element added with the optional flag false.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.elvalin.magic.deeplinking.domain.DeepLinkShop", this, 5).apply {
        addElement("storeCode", true)
        addElement("uriQueryParameters", true)
        addElement("uriFragment", true)
        addElement("shopType", false)
        addElement("details", true)
    }

    /**
     * Entries follow the descriptor's element order. Element 1 reuses DeepLinkShop's own
     * serializer for that slot and is cast only so it can be made nullable.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        (DeepLinkShop.elementSerializers[1] as KSerializer<Any>).nullable,
        String.serializer().nullable,
        String.serializer(),
        String.serializer(),
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): DeepLinkShop {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val kSerializers = DeepLinkShop.elementSerializers
        // One bit per element that was present in the input
        var seen1 = 0
        var obj: String? = null
        var obj2: Map<String, String>? = null
        var obj3: String? = null
        var obj4: String? = null
        var obj5: String? = null
        var parseDone = false
        // Reads element indices until the decoder reports -1 for the end of the structure. An
        // index outside 0 to 4 throws UnknownFieldException.
        while (!parseDone) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> parseDone = true
                0 -> {
                    // Each branch passes the value decoded so far as the previous value and sets
                    // its own bit. Example: input holding only storeCode and shopType leaves seen1
                    // = 1 or 8 = 9.
                    obj = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), obj) as String?
                    seen1 = seen1 or 1
                }

                1 -> {
                    obj2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, kSerializers[1], obj2) as Map<String, String>?
                    seen1 = seen1 or 2
                }

                2 -> {
                    obj3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), obj3) as String?
                    seen1 = seen1 or 4
                }

                3 -> {
                    // shopType and details are read as plain strings, not through a nullable
                    // serializer.
                    obj4 = compositeDecoder.decodeStringElement(descriptor, 3)
                    seen1 = seen1 or 8
                }

                4 -> {
                    obj5 = compositeDecoder.decodeStringElement(descriptor, 4)
                    seen1 = seen1 or 16
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure after the loop and before the object is built, so the decoder
        // finishes its input first.
        compositeDecoder.endStructure(descriptor)
        // Elements missing from the input are still null here. The mask tells the DeepLinkShop
        // constructor which of them were actually read.
        return DeepLinkShop(seen1, obj, obj2, obj3, obj4, obj5)
    }

    override fun serialize(encoder: Encoder, value: DeepLinkShop) {
        val compositeDecoder = encoder.beginStructure(descriptor)
        // Writes the shared elements through the same composite encoder before elements 3 and 4,
        // so they come first in the output.
        DeepLinkBase.writeSelf(value, compositeDecoder, descriptor)
        compositeDecoder.encodeStringElement(descriptor, 3, value.shopType)
        // "details" is written only when it differs from its default or defaults are forced
        val shouldEncode = compositeDecoder.shouldEncodeElementDefault(descriptor, 4)
        // Example: details "" with defaults not forced writes nothing for element 4. Decoding that
        // output leaves bit 16 of seen1 unset.
        if (shouldEncode || value.details != "") {
            compositeDecoder.encodeStringElement(descriptor, 4, value.details)
        }
        compositeDecoder.endStructure(descriptor)
    }
}
