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
@Serializer(forClass = AddToBagRegions::class)
object AddToBagRegionsSerializer : GeneratedSerializer<AddToBagRegions> {
  /**
   * Two required elements, id at index 0 and data at index 1; the count 2 must match the
   * addElement calls.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.example.magic.vto.data.AddToBagRegions", this, 2
  ).apply  {
    addElement("id", isOptional = false)
    addElement("data", isOptional = false)
  }

  /**
   * Entries follow element indices: String for id, AddToBagRegionsDataSerializer for the nested
   * data.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), AddToBagRegionsDataSerializer)

  override fun serialize(encoder: Encoder, value: AddToBagRegions) {
    val structEncoder = encoder.beginStructure(descriptor)

    structEncoder.encodeStringElement(descriptor, 0, value.id)
    // The nested data is written through its own serializer as element 1, after the id string.
    structEncoder.encodeSerializableElement(descriptor, 1, AddToBagRegionsDataSerializer, value.data)

    structEncoder.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): AddToBagRegions {
    val structDecoder = decoder.beginStructure(descriptor)
    var id: String? = null
    var data: AddToBagRegionsData? = null

    var bitMask = 0

    var done = false

    // Loops until the decoder returns DECODE_DONE, so elements may arrive in any order the format
    // yields.
    while (!done) {
      when (val index = structDecoder.decodeElementIndex(descriptor)) {
        0 -> {
          id = structDecoder.decodeStringElement(descriptor, 0)
          bitMask = bitMask or 1
        }
        1 -> {
          // For a repeated data key, the earlier value is passed as the old value to the nested
          // serializer.
          data = structDecoder.decodeSerializableElement(descriptor, 1, AddToBagRegionsDataSerializer, data)
          bitMask = bitMask or 2
        }
        CompositeDecoder.DECODE_DONE -> done = true
        else -> throw UnknownFieldException(index)
      }
    }

    structDecoder.endStructure(descriptor)
    // Every element is required
    if ((bitMask and 3) != 3) {
      // Bit 1 is id and bit 2 is data; a region with only id gives bitMask 1, fails the check
      // against 3, and reports data missing.
      throwMissingFieldException(bitMask, 3, descriptor)
    }
    // The mask check proves both locals are assigned before the !! run.
    return AddToBagRegions(
        id!!, data!!
    )
  }

}
