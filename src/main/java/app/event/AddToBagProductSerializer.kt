// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.event

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Serializer(forClass = AddToBagProduct::class)
object AddToBagProductSerializer : GeneratedSerializer<AddToBagProduct> {
  /**
   * Two elements, id then regions; the count must match the addElement calls and the indices used
   * below.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.example.magic.vto.data.AddToBagProduct", this, 2
  ).apply  {
    addElement("id", isOptional = false)
    addElement("regions", isOptional = false)
  }

  /**
   * One list serializer of AddToBagRegionsSerializer is built once and shared by childSerializers,
   * serialize and deserialize, so all three describe regions the same way.
   */
  private val regionsSerializer = ListSerializer(AddToBagRegionsSerializer)

  /**
   * Entry order follows element indices: String for id at 0, the regions list at 1.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), regionsSerializer)

  override fun serialize(encoder: Encoder, value: AddToBagProduct) {
    val structEncoder = encoder.beginStructure(descriptor)

    structEncoder.encodeStringElement(descriptor, 0, value.id)
    // The list is written as one element, and each region goes through AddToBagRegionsSerializer.
    structEncoder.encodeSerializableElement(descriptor, 1, regionsSerializer, value.regions)

    structEncoder.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): AddToBagProduct {
    val structDecoder = decoder.beginStructure(descriptor)
    var id: String? = null
    var regions: List<AddToBagRegions>? = null

    var bitMask = 0

    var done = false

    while (!done) {
      when (val index = structDecoder.decodeElementIndex(descriptor)) {
        0 -> {
          id = structDecoder.decodeStringElement(descriptor, 0)
          bitMask = bitMask or 1
        }
        1 -> {
          // A repeated regions key hands the earlier list to the list serializer as its old value.
          regions = structDecoder.decodeSerializableElement(descriptor, 1, regionsSerializer, regions)
          bitMask = bitMask or 2
        }
        CompositeDecoder.DECODE_DONE -> done = true
        else -> throw UnknownFieldException(index)
      }
    }

    structDecoder.endStructure(descriptor)
    // Every element is required
    if ((bitMask and 3) != 3) {
      // Mask 3 needs both bits, 1 for id and 2 for regions; input with only regions gives 2 and
      // reports id missing.
      throwMissingFieldException(bitMask, 3, descriptor)
    }
    // The !! cannot fail here because the mask check proved both locals were assigned; an empty
    // regions list still passes.
    return AddToBagProduct(
        id!!, regions!!
    )
  }

}
