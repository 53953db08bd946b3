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
import kotlinx.serialization.json.JsonClassDiscriminator

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Serializer(forClass = AddToBagEvent::class)
object AddToBagEventSerializer : GeneratedSerializer<AddToBagEvent> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "shop_add_product_click", this, 2
  ).apply  {
    // Indices follow call order: message is 0 and data is 1, as serialize and deserialize assume.
    addElement("message", isOptional = false)
    addElement("data", isOptional = false)
    // Polymorphic JSON tells the events apart by their "message" field
    pushClassAnnotation(JsonClassDiscriminator("message"))
  }

  /**
   * Entries follow the element indices: String for message, AddToBagDataSerializer for data.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), AddToBagDataSerializer)

  override fun serialize(encoder: Encoder, value: AddToBagEvent) {
    val structEncoder = encoder.beginStructure(descriptor)

    // Elements are written in index order, message first and then the nested data object.
    structEncoder.encodeStringElement(descriptor, 0, value.message)
    structEncoder.encodeSerializableElement(descriptor, 1, AddToBagDataSerializer, value.data)

    structEncoder.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): AddToBagEvent {
    val structDecoder = decoder.beginStructure(descriptor)
    var message: String? = null
    var data: AddToBagData? = null

    var bitMask = 0

    var done = false

    while (!done) {
      when (val index = structDecoder.decodeElementIndex(descriptor)) {
        0 -> {
          // A repeated message key overwrites the earlier string and sets the same bit again.
          message = structDecoder.decodeStringElement(descriptor, 0)
          bitMask = bitMask or 1
        }
        1 -> {
          // The previously decoded data, or null, is passed as the old value for a repeated key.
          data = structDecoder.decodeSerializableElement(descriptor, 1, AddToBagDataSerializer, data)
          bitMask = bitMask or 2
        }
        CompositeDecoder.DECODE_DONE -> done = true
        else -> throw UnknownFieldException(index)
      }
    }

    structDecoder.endStructure(descriptor)
    // Every element is required
    if ((bitMask and 3) != 3) {
      // Bit 1 marks message and bit 2 marks data, so 3 means both were seen; input with only
      // message gives bitMask 1, so data is reported missing.
      throwMissingFieldException(bitMask, 3, descriptor)
    }
    // Both !! are reached only after the mask check proves each local was assigned.
    return AddToBagEvent(
        message!!, data!!
    )
  }

}
