// Stands in for kotlinx.serialization's ObjectSerializer (internal in the served library) under the
// obfuscated name Mi.b_2: the serializer of a Kotlin object, c its class annotations, which the
// descriptor carries.
@file:Suppress("ClassName")

package Mi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
class b_2(private val serialName: String, private val objectInstance: Any) : KSerializer<Any> {
    @JvmField
    var c: List<Annotation> = emptyList()

    override val descriptor: SerialDescriptor by lazy {
        buildSerialDescriptor(serialName, StructureKind.OBJECT) { annotations = c }
    }

    override fun serialize(encoder: Encoder, value: Any) {
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Any {
        val composite = decoder.beginStructure(descriptor)
        val index = composite.decodeElementIndex(descriptor)
        if (index != kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE) {
            throw SerializationException("Unexpected index $index")
        }
        composite.endStructure(descriptor)
        return objectInstance
    }
}
