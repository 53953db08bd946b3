// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.event

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Serializer(forClass = AddToBagRegionsDataIdentifier::class)
object AddToBagRegionsDataIdentifierSerializer : GeneratedSerializer<AddToBagRegionsDataIdentifier> {
  /**
   * Two required string elements, key at index 0 and value at index 1; the count 2 must match the
   * addElement calls.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.example.magic.vto.data.AddToBagRegionsDataIdentifier", this, 2
  ).apply  {
    addElement("key", isOptional = false)
    addElement("value", isOptional = false)
  }

  /**
   * Both children are String serializers, in element order, so the descriptor reports key and
   * value as strings.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

  override fun serialize(encoder: Encoder, value: AddToBagRegionsDataIdentifier) {
    val structEncoder = encoder.beginStructure(descriptor)

    // Both fields are plain strings and are written directly, key first.
    structEncoder.encodeStringElement(descriptor, 0, value.key)
    structEncoder.encodeStringElement(descriptor, 1, value.value)

    structEncoder.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): AddToBagRegionsDataIdentifier {
    val structDecoder = decoder.beginStructure(descriptor)
    var key: String? = null
    var value: String? = null

    var bitMask = 0

    var done = false

    while (!done) {
      // Any index other than 0, 1 or DECODE_DONE throws UnknownFieldException with that index.
      when (val index = structDecoder.decodeElementIndex(descriptor)) {
        0 -> {
          // A repeated key field overwrites the earlier string, and the bit stays set.
          key = structDecoder.decodeStringElement(descriptor, 0)
          bitMask = bitMask or 1
        }
        1 -> {
          // The same holds for value: the last occurrence wins.
          value = structDecoder.decodeStringElement(descriptor, 1)
          bitMask = bitMask or 2
        }
        CompositeDecoder.DECODE_DONE -> done = true
        else -> throw UnknownFieldException(index)
      }
    }

    structDecoder.endStructure(descriptor)
    // Every element is required
    if ((bitMask and 3) != 3) {
      // Bit 1 is key and bit 2 is value; an identifier with only key gives bitMask 1 and reports
      // value missing.
      throwMissingFieldException(bitMask, 3, descriptor)
    }
    // Reaching here means the mask check saw both bits, so each !! finds an assigned string.
    return AddToBagRegionsDataIdentifier(
        key!!, value!!
    )
  }

}
