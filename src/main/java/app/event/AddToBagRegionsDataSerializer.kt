// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.event

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Serializer(forClass = AddToBagRegionsData::class)
object AddToBagRegionsDataSerializer : GeneratedSerializer<AddToBagRegionsData> {
  /**
   * One required element, identifiers at index 0; the count 1 must match the single addElement
   * call.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.example.magic.vto.data.AddToBagRegionsData", this, 1
  ).apply  {
    addElement("identifiers", isOptional = false)
  }

  /**
   * Built once and shared by childSerializers, serialize and deserialize; each list entry goes
   * through AddToBagRegionsDataIdentifierSerializer.
   */
  private val identifiersSerializer = ListSerializer(AddToBagRegionsDataIdentifierSerializer)

  /**
   * The single entry at index 0 matches identifiers.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(identifiersSerializer)

  override fun serialize(encoder: Encoder, value: AddToBagRegionsData) {
    val structEncoder = encoder.beginStructure(descriptor)

    // The whole list is one element, and an empty list is written as an empty collection.
    structEncoder.encodeSerializableElement(descriptor, 0, identifiersSerializer, value.identifiers)

    structEncoder.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): AddToBagRegionsData {
    val structDecoder = decoder.beginStructure(descriptor)
    var identifiers: List<AddToBagRegionsDataIdentifier>? = null

    var bitMask = 0

    var done = false

    while (!done) {
      // The when handles only index 0 and DECODE_DONE; anything else throws UnknownFieldException.
      when (val index = structDecoder.decodeElementIndex(descriptor)) {
        0 -> {
          // A repeated identifiers key passes the earlier list as the old value to the list
          // serializer.
          identifiers = structDecoder.decodeSerializableElement(descriptor, 0, identifiersSerializer, identifiers)
          bitMask = bitMask or 1
        }
        CompositeDecoder.DECODE_DONE -> done = true
        else -> throw UnknownFieldException(index)
      }
    }

    structDecoder.endStructure(descriptor)
    // Every element is required
    if ((bitMask and 1) != 1) {
      // Input lacking identifiers leaves bitMask 0, which fails the check against 1 and reports
      // identifiers missing.
      throwMissingFieldException(bitMask, 1, descriptor)
    }
    // The mask check proves identifiers was assigned; an empty list still passes and gives
    // AddToBagProduct's lookups nothing to match.
    return AddToBagRegionsData(
        identifiers!!
    )
  }

}
