/*
 * Reads and writes ThemeSuccess as a two-field structure, a nullable name and a required
 * ThemeData, using the serialization runtime's internal generated-serializer API. The themeData
 * field is delegated to ThemeData's own serializer. Unlike the masterclass serializer, this one
 * always writes both fields, including a null name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.content

import com.elvalin.common.domain.content.ThemeData
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/** ThemeData's generated serializer (the serialization plugin's ThemeData.$serializer). */
private val ThemeDataSerializer = ThemeData.serializer()

// Built on the serialization runtime's internal API, hence the suppressions above.
@OptIn(InternalSerializationApi::class)
object ThemeSettingsSerializer : GeneratedSerializer<ThemeSuccess> {
    // Passing false marks both elements non-optional in the descriptor. This decoder itself
    // enforces only themeData's presence, through the !! below.
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.elvalin.magic.calendar.domain.ThemeSettings.Data", this, 2).apply {
        addElement("name", false)
        addElement("themeData", false)
    }

    // The order must match the descriptor indices: a nullable String for name, then ThemeData's
    // serializer for themeData.
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        ThemeDataSerializer)

    override fun deserialize(decoder: Decoder): ThemeSuccess {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var flag = true
        var index = 0
        var bitMask0 = 0
        var local0: String? = null
        var local1: ThemeData? = null
        while (flag) {
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                DECODE_DONE -> flag = false
                0 -> {
                    // A missing name key leaves name null.
                    local0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, local0)
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    // Decoded with ThemeData's own serializer, and a repeated key overwrites the
                    // earlier value.
                    local1 = compositeDecoder.decodeSerializableElement(descriptor, 1, ThemeDataSerializer, local1)
                    bitMask0 = bitMask0 or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // If the input never contained themeData, local1 is still null, and !! throws
        // NullPointerException rather than a serialization exception.
        return ThemeSuccess(local0, local1!!)
    }

    override fun serialize(encoder: Encoder, obj: ThemeSuccess) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // name is written even when null, unlike the skip-if-null rule in
        // MasterclassDataSerializer.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer, obj.name)
        compositeEncoder.encodeSerializableElement(descriptor, 1, ThemeDataSerializer, obj.themeData)
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

}
