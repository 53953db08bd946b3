// Stands in for kotlinx.serialization's TripleSerializer (internal in the served library) under the
// obfuscated name Qi.t0_2: a, b and c are the serializers of first, second and third.
@file:Suppress("ClassName")

package Qi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.SerializationException

class t0_2<A, B, C>(
    @JvmField val a: KSerializer<A>,
    @JvmField val b: KSerializer<B>,
    @JvmField val c: KSerializer<C>,
) : KSerializer<Triple<A, B, C>> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("kotlin.Triple") {
        element("first", a.descriptor)
        element("second", b.descriptor)
        element("third", c.descriptor)
    }

    override fun serialize(encoder: Encoder, value: Triple<A, B, C>) {
        val out = encoder.beginStructure(descriptor)
        out.encodeSerializableElement(descriptor, 0, a, value.first)
        out.encodeSerializableElement(descriptor, 1, b, value.second)
        out.encodeSerializableElement(descriptor, 2, c, value.third)
        out.endStructure(descriptor)
    }

    /**
     * Unlike the library's TripleSerializer, this stub has no sequential-decoding shortcut, so
     * every format goes through the indexed loop, and a missing element gives one combined message
     * instead of naming the first missing element.
     */
    override fun deserialize(decoder: Decoder): Triple<A, B, C> {
        val input = decoder.beginStructure(descriptor)
        var first: Any? = null
        var second: Any? = null
        var third: Any? = null
        var seen = 0
        while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> { first = input.decodeSerializableElement(descriptor, 0, a); seen = seen or 1 }
                1 -> { second = input.decodeSerializableElement(descriptor, 1, b); seen = seen or 2 }
                2 -> { third = input.decodeSerializableElement(descriptor, 2, c); seen = seen or 4 }
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        input.endStructure(descriptor)
        if (seen != 7) throw SerializationException("Element 'first', 'second' or 'third' is missing")
        @Suppress("UNCHECKED_CAST")
        return Triple(first as A, second as B, third as C)
    }
}
