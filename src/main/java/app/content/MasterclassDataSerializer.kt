/*
 * Reads and writes MasterclassData by hand as a four-field structure through the serialization
 * runtime's internal generated-serializer API. The descriptor fixes the field names and indices 0
 * to 3, and childSerializers lists their serializers in that same order. Both deserialize and
 * serialize address fields by those indices, so reordering one without the others mismatches
 * fields. Every field is optional on read, and a field is written only when it is non-null unless
 * the format encodes defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.content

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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

// Built on the serialization runtime's internal API, hence the suppressions above.
@OptIn(InternalSerializationApi::class)
object MasterclassDataSerializer : GeneratedSerializer<MasterclassData> {
    /**
     * The 4 is the element count and must equal the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.elvalin.magic.calendar.domain.MasterclassData.Data", this, 4).apply {
        // Passing true marks each element optional, so input missing a key still decodes and
        // leaves that field null.
        addElement("title", true)
        addElement("masterclassUrl", true)
        addElement("startDateTime", true)
        addElement("duration", true)
    }

    /**
     * These are nullable serializers in descriptor index order: String for 0 and 1, Long for 2,
     * Int for 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable,
        LongSerializer.nullable,
        IntSerializer.nullable)

    override fun deserialize(decoder: Decoder): MasterclassData {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var flag = true
        var index = 0
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: Long? = null
        var local3: Int? = null
        // Loops over the keys the format reports, in whatever order they arrive, until
        // DECODE_DONE. Fields never reported stay null.
        while (flag) {
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                DECODE_DONE -> flag = false
                0 -> {
                    // A repeated key simply overwrites the earlier value, so the last occurrence
                    // wins.
                    local0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, local0)
                    // Each branch ORs a distinct bit (1, 2, 4, 8) into bitMask0. For example,
                    // input holding only title and duration ends with 9.
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    local1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, local1)
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    local2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, LongSerializer, local2)
                    bitMask0 = bitMask0 or 4
                }

                3 -> {
                    local3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, IntSerializer, local3)
                    bitMask0 = bitMask0 or 8
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must follow the loop so the format can finish reading the object.
        compositeDecoder.endStructure(descriptor)
        // The arguments are positional, so their order must match the constructor: title,
        // masterclassUrl, startDateTime, duration.
        return MasterclassData(local0, local1, local2, local3)
    }

    override fun serialize(encoder: Encoder, obj: MasterclassData) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // A field is written if it is non-null or the format asks for defaults. For example, with
        // duration null and defaults off, the duration key is omitted entirely.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || obj.title != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer, obj.title)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || obj.masterclassUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, obj.masterclassUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || obj.startDateTime != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, LongSerializer, obj.startDateTime)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || obj.duration != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, IntSerializer, obj.duration)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

}
