// Stand-in for the Zendesk core EnumIgnoreUnknownSerializer: an enum serializer by serial name that
// reads names it does not know as the default value.
package zendesk.core.android.internal.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

open class EnumIgnoreUnknownSerializer<T : Enum<T>>(values: Array<out T>, private val defaultValue: T) : KSerializer<T> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(values.first().declaringJavaClass.name, PrimitiveKind.STRING)

    private val names: Map<T, String> = values.associateWith { serialName(it) }
    private val byName: Map<String, T> = values.associateBy { serialName(it) }

    private fun serialName(value: T): String =
        value.declaringJavaClass.getField(value.name).getAnnotation(SerialName::class.java)?.value ?: value.name

    override fun serialize(encoder: Encoder, value: T) = encoder.encodeString(names.getValue(value))

    override fun deserialize(decoder: Decoder): T = byName[decoder.decodeString()] ?: defaultValue
}
