// Stands in for kotlinx.serialization's plugin-support internals (served) under the obfuscated package
// Qi the hand-copied serializers call: D_2 is GeneratedSerializer (its member extensions give the
// decoders' and encoders' members their obfuscated names inside the serializers that implement it),
// f0_2 PluginGeneratedSerialDescriptor, d0_2 the plugin helper functions, and the built-in String,
// Int and Long serializers. Each hands on to the real one.
@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_SUPER_CLASS")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package Qi

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

interface D_2<T> : GeneratedSerializer<T> {
    /** Decoder.beginStructure */
    fun Decoder.b(descriptor: SerialDescriptor): CompositeDecoder = beginStructure(descriptor)

    /** Encoder.beginStructure */
    fun Encoder.b(descriptor: SerialDescriptor): CompositeEncoder = beginStructure(descriptor)

    /** CompositeDecoder.decodeElementIndex */
    fun CompositeDecoder.y(descriptor: SerialDescriptor): Int = decodeElementIndex(descriptor)

    /** CompositeDecoder.decodeNullableSerializableElement */
    fun <V : Any> CompositeDecoder.g(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<V?>,
        previousValue: V?,
    ): V? = decodeNullableSerializableElement(descriptor, index, deserializer, previousValue)

    /** CompositeDecoder.decodeSerializableElement */
    fun <V> CompositeDecoder.k(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<V>,
        previousValue: V?,
    ): V = decodeSerializableElement(descriptor, index, deserializer, previousValue)

    /** CompositeDecoder.decodeStringElement */
    fun CompositeDecoder.n(descriptor: SerialDescriptor, index: Int): String = decodeStringElement(descriptor, index)

    /** CompositeDecoder.decodeBooleanElement */
    fun CompositeDecoder.x(descriptor: SerialDescriptor, index: Int): Boolean = decodeBooleanElement(descriptor, index)

    /** CompositeDecoder.endStructure */
    fun CompositeDecoder.c(descriptor: SerialDescriptor) = endStructure(descriptor)

    /** CompositeEncoder.endStructure */
    fun CompositeEncoder.c(descriptor: SerialDescriptor) = endStructure(descriptor)

    /** CompositeEncoder.encodeBooleanElement */
    fun CompositeEncoder.f(descriptor: SerialDescriptor, index: Int, value: Boolean) =
        encodeBooleanElement(descriptor, index, value)

    /** CompositeEncoder.encodeLongElement */
    fun CompositeEncoder.s(descriptor: SerialDescriptor, index: Int, value: Long) =
        encodeLongElement(descriptor, index, value)

    /** CompositeEncoder.encodeSerializableElement */
    fun <V> CompositeEncoder.t(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<V>, value: V) =
        encodeSerializableElement(descriptor, index, serializer, value)

    /** CompositeEncoder.encodeNullableSerializableElement */
    fun <V : Any> CompositeEncoder.v(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<V>, value: V?) =
        encodeNullableSerializableElement(descriptor, index, serializer, value)

    /** CompositeEncoder.encodeStringElement */
    fun CompositeEncoder.w(descriptor: SerialDescriptor, index: Int, value: String) =
        encodeStringElement(descriptor, index, value)

    /**
     * CompositeEncoder.shouldEncodeElementDefault. The serializers call it with the descriptor alone;
     * the formats served here (Json) decide by their configuration, not by the index.
     */
    fun CompositeEncoder.z(descriptor: SerialDescriptor, index: Int = 0): Boolean =
        shouldEncodeElementDefault(descriptor, index)
}

/** PluginGeneratedSerialDescriptor; b(name, optional) is addElement. */
open class f0_2(serialName: String, generatedSerializer: GeneratedSerializer<*>?, elementsCount: Int) :
    PluginGeneratedSerialDescriptor(serialName, generatedSerializer, elementsCount) {
    fun b(name: String, isOptional: Boolean) = addElement(name, isOptional)
}

/** The plugin helper functions: b is EMPTY_SERIALIZER_ARRAY, e createMarkedEnumSerializer. */
object d0_2 {
    @JvmField
    val b: Array<KSerializer<*>> = kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY

    @JvmStatic
    fun <T : Enum<T>> e(
        serialName: String,
        values: Array<T>,
        names: Array<String?>,
        annotations: Array<Array<Annotation>?>,
    ): KSerializer<T> = kotlinx.serialization.internal.createMarkedEnumSerializer(serialName, values, names, annotations)
}

/** The built-in String serializer: usable itself, or through its instance field a. */
object s0_2 : KSerializer<String> by String.serializer() {
    @JvmField
    val a: KSerializer<String> = String.serializer()
}

/** The built-in Int serializer (instance field a). */
object K_2 {
    @JvmField
    val a: KSerializer<Int> = Int.serializer()
}

/** The built-in Long serializer (instance field a). */
object Q_2 {
    @JvmField
    val a: KSerializer<Long> = Long.serializer()
}

/** The built-in Boolean serializer. */
object g_2 : KSerializer<Boolean> by Boolean.serializer()
