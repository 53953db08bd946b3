// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package account.model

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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CustomerAttributesSerializer : GeneratedSerializer<CustomerAttributes> {

  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    serialName = "com.example.magic.account.domain.UserAccount.Data.CustomerAttributes",
    generatedSerializer = this,
    elementsCount = 2,
  ).apply {
    // The true flag marks each element optional, so input missing "key" or "value" still decodes
    // instead of failing.
    addElement("key", true)
    addElement("value", true)
  }

  /**
   * Entries follow element order: index 0 is key and index 1 is value, both nullable strings.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
      String.serializer().nullable,
      String.serializer().nullable,
    )
  }

  override fun deserialize(decoder: Decoder): CustomerAttributes {
    // Bit i of seen0 marks element i as present in the input.
    var seen0 = 0
    var key: String? = null
    var value: String? = null

    val compositeDecoder = decoder.beginStructure(descriptor)
    control@ while (true) {
      // Indices arrive in whatever order the input has them, and any index other than 0 or 1
      // throws UnknownFieldException.
      when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@control
        0 -> {
          key = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), key)
          seen0 = (seen0 or (1 shl 0))
        }
        1 -> {
          value = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), value)
          seen0 = (seen0 or (1 shl 1))
        }

        else -> throw UnknownFieldException(index)
      }
    }
    // Pairs with beginStructure above and runs only after DECODE_DONE has ended the loop.
    compositeDecoder.endStructure(descriptor)

    // The mask records which keys were present: input {"value":"x"} gives seen0 = 2, so bit 0 is
    // clear and key stays null.
    return CustomerAttributes(
      seen0 = seen0,
      key = key,
      value = value,
    )
  }

  override fun serialize(
    encoder: Encoder,
    value: CustomerAttributes,
  ) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    // A null key is left out unless the encoder asks for default values, as Json does with
    // encodeDefaults; a non-null key is always written.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.key != null) {
      compositeEncoder.encodeNullableSerializableElement(
        descriptor,
        0,
        String.serializer(),
        value.key,
      )
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.value != null) {
      compositeEncoder.encodeNullableSerializableElement(
        descriptor,
        1,
        String.serializer(),
        value.value,
      )
    }
    compositeEncoder.endStructure(descriptor)
  }

  /**
   * Empty because CustomerAttributes takes no type parameters.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> {
    return emptyArray()
  }
}
